/*
 * Supplies the footer of the pull-to-page reading view: a grey label filling the footer with its
 * text centred. Every pull and animation callback is empty, so the label stays the same whatever
 * the drag distance.
 */
package cn.zalvetro.android.company.moudel.column.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.columnview.view.IBottomView;

/**
 * 阅读页底部的翻页提示：上拉时显示，松手翻到下一页
 */
public class BottomView extends FrameLayout implements IBottomView {

    public BottomView(Context context) {
        super(context);
        TextView tvInfo = new TextView(context);
        tvInfo.setGravity(Gravity.CENTER);
        tvInfo.setTextColor(ContextCompat.getColor(context, R.color.zalvetro_999999));
        tvInfo.setText("查看下一页");
        // MATCH_PARENT in both directions makes the label fill the footer. Gravity.CENTER then
        // centres the text across the whole area.
        addView(tvInfo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getView() {
        // Returns this FrameLayout itself rather than a wrapper view.
        return this;
    }

    @Override
    public void onPullingUp(float dis, float rate, float offset) {
    }

    @Override
    public void onPullReleasing(float dis, float rate, float offset) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void startAnim(float dis, float max) {
    }
}
