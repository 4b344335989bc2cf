package cn.zalvetro.android.company.view.columnview.processor;

/**
 * 实现滑动到底部或顶部时无法滑动时的动画
 */
public interface IAnimOverScroll {
    /**
     * 触顶的回弹动画
     *
     * @param action  初始速度
     * @param tension 衰减系数
     */
    void animOverScrollTop(float action, int tension);

    /**
     * 触底的回弹动画
     *
     * @param action  初始速度
     * @param tension 衰减系数
     */
    void animOverScrollBottom(float action, int tension);
}
