package cn.zalvetro.android.company.moudel.mine.impl;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 发表多媒体展示view 删除点击监听
 */
public interface OnPostDeleteIvItemClickListener {
    /**
     * 删除点击 点击
     *
     * @param position 位置
     * @param media    media
     */
    void deleteIvItemClickListener(int position, LocalMedia media);
}
