/*
 * Supplies the header of the pull-to-page reading view: a centred grey label whose text can be
 * replaced through setText. The pull callbacks do nothing. onFinish calls its listener at once, so
 * no closing animation runs before the listener's callback.
 */
package cn.zalvetro.android.company.moudel.column.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.columnview.impl.OnAnimEndListener;
import cn.zalvetro.android.company.view.columnview.view.IHeaderView;

/**
 * 阅读页顶部的翻页提示：下拉时显示，松手翻到上一页
 */
public class HeaderView extends FrameLayout implements IHeaderView {

    /**
     * Kept as a field, unlike BottomView's local label, so setText can change it after
     * construction.
     */
    private final TextView tvInfo;

    public HeaderView(Context context) {
        super(context);
        tvInfo = new TextView(context);
        tvInfo.setGravity(Gravity.CENTER);
        tvInfo.setTextColor(ContextCompat.getColor(context, R.color.zalvetro_999999));
        tvInfo.setText("查看上一页");
        addView(tvInfo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the default label text.
     */
    public void setText(String text) {
        tvInfo.setText(text);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float dis, float max, float offset) {
    }

    @Override
    public void onPullReleasing(float dis, float max, float offset) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void startAnim(float dis, float max) {
    }

    /**
     * onAnimEnd runs synchronously inside this call, before onFinish returns. A null listener
     * throws NullPointerException.
     */
    @Override
    public void onFinish(OnAnimEndListener listener) {
        listener.onAnimEnd();
    }
}
