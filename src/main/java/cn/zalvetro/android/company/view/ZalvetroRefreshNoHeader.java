package cn.zalvetro.android.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * Header for layouts whose pull-down does nothing visible: the header area stays empty.
 */
public class ZalvetroRefreshNoHeader extends View implements IHeaderView {

    public ZalvetroRefreshNoHeader(Context context) {
        this(context, null);
    }

    public ZalvetroRefreshNoHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZalvetroRefreshNoHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        // This view draws nothing, so it can be shown as it is.
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
    }
}
