/*
 * Shows a centered one-button confirmation dialog whose title, message, text size and button label
 * are kept in fields and pushed into the views in show(). The setters store values, and setTitle,
 * setContent and setContentSize also update the views at once while the dialog is showing.
 * setFailCase and setSuccessCase choose which of two title views is visible on the next show(),
 * and getCase reports true for success. onCreate inflates the layout and binds the views.
 */
package com.brisanex.android.frame.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brisanex.android.R;

/**
 * 封装确定Dialog，其中标题是提交成功，内容可更换
 */
public class DF_ConfirmDialog extends Dialog {


    private String title = "提交成功";
    private String content = "内容";
    /**
     * Zero means keep the text size defined by the layout.
     */
    private int contentSize = 0;
    private String mConfirm = "确定";
    private Button mConfirmButton;
    private TextView mContent;
    private TextView mTitle;
    private TextView mTitleFail;
    private Context mContext;
    /**
     * By default back presses and outside touches do not close the dialog.
     */
    private boolean mIsCanCancel = false;
    private View.OnClickListener mConfirmListerer;
    private boolean isFail = false;

    public DF_ConfirmDialog(Context context) {
        super(context, R.style.dialog_nor);
        this.mContext = context;
    }

    public DF_ConfirmDialog(Context context, boolean ifCanCancel) {
        super(context, R.style.dialog_nor);
        this.mContext = context;
        this.mIsCanCancel = ifCanCancel;
    }

    public void setConfirmButtonClickListener(String confirm, View.OnClickListener listener) {
        this.mConfirm = confirm;
        mConfirmListerer = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches close this dialog only when it was made cancelable.
        setCancelable(mIsCanCancel);
        setContentView(R.layout.default_dialog_confirm_onebtn);
        mConfirmButton = (Button) findViewById(R.id.df_c_btn_conform);
        mContent = (TextView) findViewById(R.id.df_c_tv_dialog_cotent);
        mTitle = (TextView) findViewById(R.id.df_c_tv_dialog_title);
        mTitleFail = (TextView) findViewById(R.id.df_c_tv_dialog_title_fail);


        getWindow().setGravity(Gravity.CENTER); // 设置窗口的显示位置
        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // For example, a 1080px-wide display gives a 952px dialog.
        lp.width = display.getWidth() - 128; // 设置dialog宽度为屏幕宽度减去128px
        getWindow().setAttributes(lp);

    }


    public void setTitle(String title) {
        this.title = title;
        // The views are bound only after onCreate has run, so they are touched only while showing;
        // otherwise the stored value is applied by the next show().
        if (isShowing()) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        }
    }

    /**
     * Only the stored state changes here; the title swap happens in show().
     */
    public void setFailCase(String msg) {
        this.isFail = true;
        this.content = msg;
    }

    public void setSuccessCase(String msg) {
        this.isFail = false;
        this.content = msg;
    }

    public boolean getCase() {
        return !isFail;
    }

    public void setContent(String content) {
        this.content = content;
        if (isShowing()) {
            mContent.setText(content);
        }
    }

    public void setContentSize(int s) {
        contentSize = s;
        if (isShowing() && s != 0) {
            // TextView.setTextSize(float) treats the value as sp.
            mContent.setTextSize(s);
        }
    }

    @Override
    public void show() {
        // super.show() comes first because the first show triggers onCreate, which binds the views
        // used below.
        super.show();

        if (contentSize != 0) {
            mContent.setTextSize(contentSize);
        }
        mContent.setText(content);
        if (isFail) {
            mTitle.setVisibility(View.GONE);
            mTitleFail.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitleFail.setVisibility(View.GONE);
        }
        this.mTitle.setText(title);
        if (this.mConfirmListerer != null) {
            this.mConfirmButton.setOnClickListener(mConfirmListerer);
        }
        // An empty label leaves the button text from the layout in place.
        if (!"".equals(mConfirm) && !mConfirm.isEmpty()) {
            this.mConfirmButton.setText(mConfirm);
        }

    }

    /**
     * 单击"退出"按钮事件的处理
     */
    private View.OnClickListener mCancleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();

        }
    };


}
