/*
 * Builds a dialog from the setting_dialog_select_sex layout with the dialog_nor style, shown at
 * the bottom edge across the full screen width; the cancel button only dismisses it.
 */
package cn.zalvetro.android.company.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;

/**
 * 底部弹出的选择性别对话框：男、女、取消
 */
public class BottomPopUpDialog extends Dialog {

    Button mCancel;
    Button man;
    Button female;

    public BottomPopUpDialog(Context context) {
        super(context, R.style.dialog_nor);
        View view = LayoutInflater.from(context).inflate(R.layout.setting_dialog_select_sex, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Pins the window to the bottom edge, spanning the full width and only as tall as its
        // content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
