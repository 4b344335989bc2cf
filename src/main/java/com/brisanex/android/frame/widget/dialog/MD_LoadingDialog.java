/*
 * A modal loading dialog that shows either a spinner or an ok, info or error icon with a message,
 * and can close itself after a countdown. Callers use show(type, desc, counter, errorDesc). The
 * type picks the look, and a non-zero counter starts a TimeCounter. Near its end the timer
 * switches to the error look, then dismisses the dialog, notifies the listener and resets the
 * views. Views are looked up in onCreate, which super.show runs on the first showing, so the show
 * methods call super.show before touching any view.
 */
package com.brisanex.android.frame.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brisanex.android.R;

/**
 * MD风格的加载提示框
 */
public class MD_LoadingDialog extends Dialog {
    /**
     * Countdown length in seconds. TIME_NERVER_DIS (0) means no timer, and any other value runs
     * counter * 1000 ms, so 2 behaves exactly like the default branch.
     */
    public static final int TIME_DEFAULT_DIS = 2;
    public static final int TIME_NERVER_DIS = 0;


    Context context;

    /**
     * Type codes for show. Any value not listed here falls through to reset.
     */
    public static final int SHOW_OK_TYPE = 22;
    public static final int SHOW_INFO_TYPE = 23;
    public static final int SHOW_ERROR_TYPE = 21;
    public static final int DEFAULT_TYPE = -1;


    ImageView ivShow;
    ProgressBar progressShow;
    TextView tvDesc;
    int counter = -1;

    String tip = null;
    private OnLoadingFinishedListener mLoadingFinishedListener;
    private TimeCounter mTimeCounter;

    /**
     * 自动取消监听接口
     *
     */
    public interface OnLoadingFinishedListener {
        public void loadingFinished();
    }

    public MD_LoadingDialog(Context context) {
        super(context, R.style.dialog_nor);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so these calls come before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.PROGRESS_VISIBILITY_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_zalvetro_mdloading);
        setCanceledOnTouchOutside(false);// 禁止点击外部取消
        // Together with onKeyDown this keeps the back key from closing the dialog, leaving dismiss
        // or the timer as the ways out.
        setCancelable(false);
        initView();
    }

    protected void initView() {
        progressShow = (ProgressBar) findViewById(R.id.default_dialog_md_progress);
        ivShow = (ImageView) findViewById(R.id.default_dialog_md_iv);
        tvDesc = (TextView) findViewById(R.id.dialog_loading_prompt);
    }

    @Override
    public void show() {
        super.show();
        // The default showing uses the spinner and a fixed message, and passes 5, which hits the
        // default branch and runs a 5000 ms timer with a failure text.
        show(DEFAULT_TYPE, "加载数据中...", 5, "加载失败");
    }

    public void show(int type, String desc, int counter, String errorDesc) {
        // The first super.show runs onCreate, which finds tvDesc and the other views, so it must
        // come before the setText calls below.
        super.show();
        if (desc != null && !desc.isEmpty()) {
            tip = desc;
            tvDesc.setText(tip);
        } else {
            tvDesc.setText("数据加载中");
        }

        // For ok, info and error, the chosen method sets the text to desc again, even when desc is
        // null or empty, which replaces the fallback text. An unknown type calls reset, which
        // overwrites the text with its own loading message.
        switch (type) {
            case SHOW_OK_TYPE:
                showOk(desc);
                break;
            case SHOW_INFO_TYPE:
                showExclamation(desc);
                break;
            case SHOW_ERROR_TYPE:
                showError(desc);
                break;
            case DEFAULT_TYPE:
                showDefault();
                break;
            default:
                reset();
                break;

        }
        // Any value other than 0 starts its own timer of counter seconds. A timer from an earlier
        // call is cancelled first, so it cannot close a later showing.
        if (mTimeCounter != null) {
            mTimeCounter.cancel();
            mTimeCounter = null;
        }
        switch (counter) {
            case TIME_NERVER_DIS:
                // 不自动关闭
                break;
            case TIME_DEFAULT_DIS:
                TimeCounter timeCounter = new TimeCounter(TIME_DEFAULT_DIS * 1000, 1000, errorDesc);
                mTimeCounter = timeCounter;
                timeCounter.start();
                break;
            default:
                // For example, counter 5 gives 5000 ms with ticks every 1000 ms.
                TimeCounter tc = new TimeCounter(counter * 1000, 1000, errorDesc);
                mTimeCounter = tc;
                tc.start();
                break;

        }

    }

    class TimeCounter extends CountDownTimer {
        private String errorDesc;

        public TimeCounter(long millisInFuture, long countDownInterval, String error) {
            super(millisInFuture, countDownInterval);
            errorDesc = error;
        }

        @Override
        public void onFinish() {
            // The listener is told after dismiss. Then reset restores the spinner and the loading
            // text, so the next show starts from the loading look.
            dismiss();
            if (null != mLoadingFinishedListener) {
                mLoadingFinishedListener.loadingFinished();
            }

            reset();
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division means 999 ms left gives 0, so the error look appears only on a tick
            // with under a second remaining. A null or empty errorDesc falls back to a timeout
            // message.
            long finishSeconds = millisUntilFinished / 1000;
            if (0 == finishSeconds) {
                if (TextUtils.isEmpty(errorDesc)) {
                    showError("加载数据超时");
                } else {
                    showError(errorDesc);
                }

            }

        }

    }

    private void showDefault() {
        progressShow.setVisibility(View.VISIBLE);
        ivShow.setVisibility(View.GONE);
    }

    private void reset() {
        progressShow.setVisibility(View.VISIBLE);
        ivShow.setVisibility(View.GONE);
        // Unlike showDefault, this also replaces the message text.
        tvDesc.setText("数据加载中...");
    }

    private void showError(String desc) {
        progressShow.setVisibility(View.GONE);


        ivShow.setVisibility(View.VISIBLE);
        ivShow.setImageResource(R.drawable.zalvetro_md_loading_no_ic);
        tvDesc.setText(desc);
    }

    private void showOk(String desc) {
        progressShow.setVisibility(View.GONE);

        ivShow.setVisibility(View.VISIBLE);
        ivShow.setImageResource(R.drawable.zalvetro_md_loading_ok_ic);
        tvDesc.setText(desc);

    }

    private void showExclamation(String desc) {


        progressShow.setVisibility(View.GONE);
        ivShow.setVisibility(View.VISIBLE);
        ivShow.setImageResource(R.drawable.zalvetro_md_loading_exclamation_ic);
        tvDesc.setText(desc);
    }

    /**
     * Only stores the values in fields. Nothing changes on screen until show is called.
     */
    public void setTip(String tip, int time) {
        this.tip = tip;
        this.counter = time;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key. Other keys return false without reaching Dialog's
        // own handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }


    /**
     * 设置加载结束（自动关闭）时的监听接口
     *
     */
    public void setOnLoadingFinishedListener(OnLoadingFinishedListener listener) {
        // The listener is called only from TimeCounter.onFinish, so it never fires when show was
        // given a counter of 0.
        this.mLoadingFinishedListener = listener;
    }
}
