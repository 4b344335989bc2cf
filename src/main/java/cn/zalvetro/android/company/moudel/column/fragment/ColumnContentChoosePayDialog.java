/*
 * Bottom sheet offering two ways to pay, the WeChat row and the balance row. ChooseBuilder copies
 * its settings into the dialog through a private constructor. onCreateView styles the window,
 * finds the four views, makes the balance row clickable or not based on isRemainPayCando, hooks up
 * the WeChat row, and marks the starting choice with choosePayWay. Both listeners receive the
 * dialog itself, so the caller decides what happens next.
 */
package cn.zalvetro.android.company.moudel.column.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;

import com.brisanex.android.frame.utils.logger.L;

public class ColumnContentChoosePayDialog extends BottomSheetDialogFragment {
    public static final String TAG = "BottomDialogFrag";
    protected Context mContext;
    protected View rootView;
    protected Dialog dialog;

    /**
     * These are the only two values choosePayWay recognises. They are private, so callers of
     * setCurrentPay must pass the same literal text.
     */
    private final String PAY_WE_CHAT = "pay_for_we_chat";
    private final String PAY_COIN = "pay_for_coin";

    ViewGroup vgWechatPay;
    ImageView ivWechatDo;

    ViewGroup vgRemainPay;
    ImageView ivRemainDo;

    //判断能否享受余额支付
    private boolean isRemainPayCando;

    private String currentPayWay;

    private OnItemClickListener weChatPayListener;

    private OnItemClickListener remainPayListener;

    /**
     * The framework uses this constructor when it re-creates the fragment. Built this way, every
     * builder-supplied field keeps its default: false for the flag and null for the rest.
     */
    public ColumnContentChoosePayDialog() {

    }

    /**
     * Lint warns about fragments with non-default constructors; the warning is suppressed here so
     * the builder can hand its values in directly.
     */
    @SuppressLint("ValidFragment")
    private ColumnContentChoosePayDialog(ChooseBuilder builder) {
        this.isRemainPayCando = builder.isRemainPayCanDo;
        this.weChatPayListener = builder.weChatPayListener;
        this.remainPayListener = builder.remainPayListener;
        this.currentPayWay = builder.currentPay;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ColumnDetailContentDialogAnimation;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sets the fullscreen flag on the dialog window, on top of the bottom, full-width layout
        // set below.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        rootView = inflater.inflate(R.layout.column_content_choose_pay_way, container, false);
        vgWechatPay = ButterKnife.findById(rootView, R.id.column_content_choose_pay_we_chat_content);
        ivWechatDo = ButterKnife.findById(rootView, R.id.column_content_choose_pay_we_chat_iv);
        vgRemainPay = ButterKnife.findById(rootView, R.id.column_content_choose_pay_remain_content);
        ivRemainDo = ButterKnife.findById(rootView, R.id.column_content_choose_pay_remain_iv);

        // When the balance row is allowed, it shows the selectable-but-not-chosen image and gets a
        // click handler. Otherwise it shows the disabled image and ignores clicks.
        if (isRemainPayCando) {
            ivRemainDo.setImageResource(R.mipmap.column_content_pay_for_choose_cant_choosed);
            vgRemainPay.setClickable(true);
            vgRemainPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (remainPayListener != null) {
                        // Unlike the WeChat row, this click does not call choosePayWay. The images
                        // stay the same unless the listener changes them.
                        remainPayListener.OnClick(ColumnContentChoosePayDialog.this);
                    }
                }
            });
        } else {
            ivRemainDo.setImageResource(R.mipmap.column_content_pay_for_choose_cant_do);
            vgRemainPay.setClickable(false);
        }

        vgWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection images are updated before the listener runs, so the listener sees
                // WeChat already marked.
                choosePayWay(PAY_WE_CHAT);
                if (weChatPayListener != null) {
                    weChatPayListener.OnClick(ColumnContentChoosePayDialog.this);
                }
            }
        });
        // Applies the builder's starting choice after both rows are set up. This can override the
        // balance image set above.
        choosePayWay(currentPayWay);
        return rootView;
    }

    /**
     * Switches on the string value. PAY_WE_CHAT marks WeChat as chosen and puts the balance image
     * back to selectable or disabled. PAY_COIN marks balance as chosen whatever isRemainPayCando
     * says. Any other value matches no case and changes nothing.
     */
    private void choosePayWay(String payWay) {
        switch (payWay) {
            case PAY_WE_CHAT:
                ivWechatDo.setImageResource(R.mipmap.column_content_pay_for_choose_choosed);
                if (isRemainPayCando) {
                    ivRemainDo.setImageResource(R.mipmap.column_content_pay_for_choose_cant_choosed);
                } else {
                    ivRemainDo.setImageResource(R.mipmap.column_content_pay_for_choose_cant_do);
                }
                break;
            case PAY_COIN:
                ivWechatDo.setImageResource(R.mipmap.column_content_pay_for_choose_cant_choosed);
                ivRemainDo.setImageResource(R.mipmap.column_content_pay_for_choose_choosed);
                break;
        }
    }

    /**
     * isRemainPayCanDo starts true and currentPay starts null. Every setter returns this, so the
     * calls can be chained before build.
     */
    public static class ChooseBuilder {
        private String currentPay;
        //判断能否享受余额支付
        private boolean isRemainPayCanDo = true;

        private OnItemClickListener weChatPayListener;

        private OnItemClickListener remainPayListener;

        public ColumnContentChoosePayDialog build() {
            // Missing listeners are only logged. The dialog is still built, and a click with a
            // null listener does nothing.
            if (weChatPayListener == null || remainPayListener == null) {
                L.e("can not empty listeners");
            }
            return new ColumnContentChoosePayDialog(this);
        }

        public ChooseBuilder setRemainPayCanDo(boolean canDo) {
            this.isRemainPayCanDo = canDo;
            return this;
        }

        public ChooseBuilder setCurrentPay(String payWay) {
            this.currentPay = payWay;
            return this;
        }


        public ChooseBuilder setWechatPayListener(OnItemClickListener clickListener) {
            this.weChatPayListener = clickListener;
            return this;
        }

        public ChooseBuilder setRemainPayListener(OnItemClickListener clickListener) {
            this.remainPayListener = clickListener;
            return this;
        }
    }

    /**
     * Called with the dialog that was clicked, so the handler can dismiss it or read its state.
     */
    public interface OnItemClickListener {
        void OnClick(ColumnContentChoosePayDialog dialog);
    }
}
