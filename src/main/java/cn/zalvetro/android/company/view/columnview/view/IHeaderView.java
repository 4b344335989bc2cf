package cn.zalvetro.android.company.view.columnview.view;

import android.view.View;

import cn.zalvetro.android.company.view.columnview.impl.OnAnimEndListener;

/**
 * 下拉刷新的接口，所有会下拉刷新的都必须实现的接口
 */

public interface IHeaderView {
    /**
     * 头部View的生成，如果需要自定义View，请直接new一个
     */
    View getView();

    /**
     * 用户继续下拉会回调
     */
    void onPullingDown(float dis, float max, float offset);

    /**
     * 释放的时候，回弹到正在加载的动画
     */
    void onPullReleasing(float dis, float max, float offset);

    /**
     * 在reset的时候回调
     */
    void reset();

    /**
     * 在setFooterResId()和onFinish()之间回调
     */
    void startAnim(float dis, float max);

    /**
     * 刷新动画结束（即头部回弹到顶部后）回调
     */
    void onFinish(OnAnimEndListener listener);

}
