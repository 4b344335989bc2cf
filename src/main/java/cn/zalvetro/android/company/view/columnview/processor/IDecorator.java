package cn.zalvetro.android.company.view.columnview.processor;

import android.view.MotionEvent;

/**
 * 装饰模式的父类
 */
public interface IDecorator {

    /**
     * Called first for every event, and onFingerDown comes after it. Once dealTouchEvent returns
     * true, later events go only to that view, which must then handle them.
     */
    boolean dispatchTouchEvent(MotionEvent ev);

    /**
     * @return false，则表示不拦截
     */
    boolean interceptTouchEvent(MotionEvent ev);

    /**
     * 如果触摸事件还没有结束，则一直持续传递直到收到{@link #onFingerUp(MotionEvent, boolean)}
     * 如果返回true，则接下来的事件只会传给该view，同时，该view必须要处理
     *
     * @return false时表示未处理，不需要再处理了
     */
    boolean dealTouchEvent(MotionEvent ev);

    /**
     * 触摸事件结束时的回调
     *
     * @param triggerFling 手指抬起时是否合适触发fling操作，在某些情况下，此变量为
     *                     false,同时要销毁{@Link scroller}的滑动
     */
    void onFingerUp(MotionEvent ev, boolean triggerFling);

    /**
     * 按下时的回调，在{@link #dispatchTouchEvent(MotionEvent)}后回调
     */
    void onFingerDown(MotionEvent ev);

    /**
     * 滑动时的回调
     *
     * @param eDown 按下时的事件
     * @param eMove 移动时的事件
     */
    void onFingerScroll(MotionEvent eDown, MotionEvent eMove, float dx,
                        float dy, float absX, float absY);

    /**
     * 快速滑动抬起时会触发
     */
    void onFingerFling(MotionEvent eDown, MotionEvent eUp, float x,
                       float y);

}
