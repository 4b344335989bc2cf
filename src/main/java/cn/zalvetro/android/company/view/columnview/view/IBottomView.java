package cn.zalvetro.android.company.view.columnview.view;

import android.view.View;

/**
 * 底部的接口，所有会下拉刷新的都必须实现的接口
 */

public interface IBottomView {
    /**
     * 头部View的生成，如果需要自定义View，请直接new一个
     */
    View getView();

    /**
     * 用户继续下拉会回调
     *
     * @param dis  下拉距离，正值
     * @param rate dis/maxHeight
     */
    void onPullingUp(float dis, float rate, float offset);

    /**
     * 当手指松开的时候回调
     *
     * @param dis  下拉距离，正值
     * @param rate dis/maxHeight
     */
    void onPullReleasing(float dis, float rate, float offset);

    /**
     * 在reset的时候回调
     */
    void reset();

    /**
     * 用户回弹动画，将要结束时回调
     */
    void onFinish();

    /**
     * 在setFooterResId()和onFinish()之间回调
     */
    void startAnim(float dis, float max);
}
