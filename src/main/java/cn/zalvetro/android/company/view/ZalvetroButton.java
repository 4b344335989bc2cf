package cn.zalvetro.android.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's Button. ZalvetroDrawableChange recognises it and sets its compound icons.
 */
public class ZalvetroButton extends Button {

    public ZalvetroButton(Context context) {
        super(context);
    }

    public ZalvetroButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZalvetroButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
