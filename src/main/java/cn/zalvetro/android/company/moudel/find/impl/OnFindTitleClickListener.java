/*
 * Callback that Find_SlideHolder calls with the slideshow entry whose image was tapped.
 */
package cn.zalvetro.android.company.moudel.find.impl;

import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;

public interface OnFindTitleClickListener {
    void titleClickListener(Zalvetro_FindBean.SlideshowBean bannerShowItem);
}
