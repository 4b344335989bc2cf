package cn.zalvetro.android.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * Footer for layouts whose pull-up does nothing visible: the footer area stays empty.
 */
public class ZalvetroRefreshNoFooter extends View implements IBottomView {

    public ZalvetroRefreshNoFooter(Context context) {
        this(context, null);
    }

    public ZalvetroRefreshNoFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZalvetroRefreshNoFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        // This view draws nothing, so it can be shown as it is.
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void reset() {
    }
}
