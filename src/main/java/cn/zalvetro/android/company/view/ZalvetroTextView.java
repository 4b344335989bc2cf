package cn.zalvetro.android.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's TextView. ZalvetroDrawableChange recognises it and sets its compound icons.
 */
public class ZalvetroTextView extends TextView {

    public ZalvetroTextView(Context context) {
        super(context);
    }

    public ZalvetroTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZalvetroTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
