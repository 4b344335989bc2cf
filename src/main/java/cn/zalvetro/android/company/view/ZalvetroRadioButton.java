package cn.zalvetro.android.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * The app's RadioButton, used inside RadioGroups (its id is what the group reports).
 */
public class ZalvetroRadioButton extends RadioButton {

    public ZalvetroRadioButton(Context context) {
        super(context);
    }

    public ZalvetroRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZalvetroRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
