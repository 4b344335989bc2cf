package cn.zalvetro.android.company.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.autolayout.utils.AutoLayoutHelper;

/**
 * A CardView that scales its children's px values from layout XML like the Auto* layouts do:
 * size and margins when their params are read, padding and text size when they are added.
 */
public class ZalvetroCardView extends CardView {

    public ZalvetroCardView(Context context) {
        this(context, null);
    }

    public ZalvetroCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZalvetroCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AutoLayoutConifg.getInstance().init(context);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoFrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        AutoLayoutHelper.applyPending(child);
    }
}
