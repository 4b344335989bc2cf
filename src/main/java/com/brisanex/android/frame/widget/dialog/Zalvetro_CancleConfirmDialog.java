package com.brisanex.android.frame.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brisanex.android.R;

/**
 * Two-button (cancel / confirm) sibling of DF_ConfirmDialog: an optional title, a content text and
 * the two buttons. Values set before the first show() are stored and applied by show().
 */
public class Zalvetro_CancleConfirmDialog extends Dialog {

    private String title;
    private String content = "";
    private String mCancle = "";
    private String mConfirm = "";
    private Button mCancleButton;
    private Button mConfirmButton;
    private TextView mContent;
    private TextView mTitle;
    private View.OnClickListener mCancleListener;
    private View.OnClickListener mConfirmListener;

    public Zalvetro_CancleConfirmDialog(Context context) {
        super(context, R.style.dialog_nor);
    }

    /**
     * An empty or null text keeps the layout's button text. Without a listener the cancel button
     * just dismisses the dialog.
     */
    public void setCancleButtonClickListener(String cancle, View.OnClickListener listener) {
        this.mCancle = cancle;
        this.mCancleListener = listener;
    }

    /**
     * An empty or null text keeps the layout's button text.
     */
    public void setConfirmButtonClickListener(String confirm, View.OnClickListener listener) {
        this.mConfirm = confirm;
        this.mConfirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As DF_ConfirmDialog: back presses and outside touches never close this dialog.
        setCancelable(false);
        setContentView(R.layout.default_dialog_cancle_confirm);
        mTitle = (TextView) findViewById(R.id.zc_c_tv_dialog_title);
        mContent = (TextView) findViewById(R.id.zc_c_tv_dialog_content);
        mCancleButton = (Button) findViewById(R.id.zc_c_btn_cancle);
        mConfirmButton = (Button) findViewById(R.id.zc_c_btn_confirm);

        getWindow().setGravity(Gravity.CENTER);
        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth() - 128; // 屏幕宽度减去128px
        getWindow().setAttributes(lp);
    }

    /**
     * A null or empty title hides the title line.
     */
    public void setTitle(String title) {
        this.title = title;
        if (isShowing()) {
            applyTitle();
        }
    }

    public void setContent(String content) {
        this.content = content;
        if (isShowing()) {
            mContent.setText(content);
        }
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, which looks up the views used below.
        super.show();
        applyTitle();
        mContent.setText(content);
        if (!TextUtils.isEmpty(mCancle)) {
            mCancleButton.setText(mCancle);
        }
        if (!TextUtils.isEmpty(mConfirm)) {
            mConfirmButton.setText(mConfirm);
        }
        if (mCancleListener != null) {
            mCancleButton.setOnClickListener(mCancleListener);
        } else {
            mCancleButton.setOnClickListener(mDismissListener);
        }
        if (mConfirmListener != null) {
            mConfirmButton.setOnClickListener(mConfirmListener);
        }
    }

    private void applyTitle() {
        if (TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        }
    }

    private View.OnClickListener mDismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
}
