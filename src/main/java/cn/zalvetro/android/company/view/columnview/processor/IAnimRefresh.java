package cn.zalvetro.android.company.view.columnview.processor;

/**
 * 实现HeaderLayout和FooterLayout在移动后回弹的动画
 */
public interface IAnimRefresh {
    /**
     * 快速滑动结束时，头部的Header的动画
     *
     * @param vy 速度
     */
    void animHeadHideByVy(int vy);

    /**
     * 快速滑动结束时，尾部的Footer的动画
     *
     * @param vy 速度
     */
    void animBottomHideByVy(int vy);

    /**
     * @param moveY 请注意此moveY的正负是和正常的Y轴方向是相反的
     */
    void scrollHeadByMove(float moveY);

    /**
     * @param moveY 请注意此moveY的正负是和正常的Y轴方向是相反的
     */
    void scrollBottomByMove(float moveY);

    /**
     * Footer和Header无论怎么滑动都要最终回弹
     *
     * @param smooth    是否顺滑地回弹
     */
    void animHeadBack(boolean smooth);

    /**
     * @param smooth    是否顺滑回弹
     */
    void animBottomBack(boolean smooth);
}
