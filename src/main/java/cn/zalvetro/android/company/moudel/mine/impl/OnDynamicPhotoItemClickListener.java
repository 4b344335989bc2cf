package cn.zalvetro.android.company.moudel.mine.impl;

import android.widget.ImageView;

import java.util.ArrayList;

/**
 * item图片点击监听
 */
public interface OnDynamicPhotoItemClickListener {

    /**
     * item点击
     *
     * @param position 位置
     */
    void dynamicPhotoItemClickListener(ImageView[] ivs, ArrayList<String> imgList, int position, String url, boolean unClip);
}
