/*
 * Shows a bottom-anchored payment sheet that displays a price and closes from its close view. A
 * Builder collects the price and other settings. Each create makes a new dialog that keeps a
 * reference to the builder and also copies the price into its arguments. initView takes the price
 * from the builder when there is one, and otherwise from the arguments, which is all a
 * system-recreated dialog has.
 */
package cn.zalvetro.android.company.moudel.column.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;

/**
 * 课程付费Dialog
 */

public class Column_PaySubscribeDialog extends DialogFragment {

    @BindView(R.id.column_content_pay_for_subscribe_money_tv)
    TextView tvMoney;
    @BindView(R.id.column_content_pay_for_subscribe_close)
    ViewGroup vgClose;
    @BindView(R.id.column_content_pay_for_subscribe_choose_pay_way_content)
    ViewGroup vgPayWay;
    @BindView(R.id.column_content_pay_for_subscribe_commit_btn)
    Button btnCommit;


    private View rootView;

    /**
     * Null in a recreated instance, so nothing here may assume it is set.
     */
    private Builder mBuilder;

    private static Column_PaySubscribeDialog getInstance(Builder builder) {
        Column_PaySubscribeDialog dialog = new Column_PaySubscribeDialog();
        dialog.mBuilder = builder;
        Bundle args = new Bundle();
        // Copying the price into arguments lets it survive recreation, since the system restores
        // arguments but not the builder reference.
        args.putString("money", builder.money);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//没有标题

        rootView = inflater.inflate(R.layout.column_content_pay_for_subscribe_dialog, container, false);
        // Binding precedes initView, which writes into tvMoney.
        ButterKnife.bind(this, rootView);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);//透明背景
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);//允许通过返回键关闭dialog
        initView();
        return rootView;
    }

    @OnClick(R.id.column_content_pay_for_subscribe_close)
    public void closeDialog() {
        this.dismiss();
    }

    private void initView() {
        Bundle args = getArguments();
        // The builder wins over the arguments: if the builder's money changed after create, the
        // new value is shown while the arguments keep the old one.
        String money = mBuilder != null ? mBuilder.money : (args != null ? args.getString("money") : null);
        // Null or empty leaves the text from the layout; otherwise a money of 9.90 shows as ¥9.90.
        if (!TextUtils.isEmpty(money)) {
            tvMoney.setText("¥" + money);
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The same animation style as the evaluate dialog is used for entering and leaving.
        dialog.getWindow().getAttributes().windowAnimations = R.style.ColumnDetailContentDialogAnimation;
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Exceptions from super.show are printed and not rethrown, so the caller cannot tell
            // that showing failed.
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static class Builder {
        private int mLineColor;
        private String[] mDataArray;
        /**
         * Read by getInstance and initView. It may stay null, and then the price text is left as
         * laid out.
         */
        private String money;
        private String courseId;
        private SparseIntArray mColorArray = new SparseIntArray();
        private boolean mIsCallBackDismiss = false;
        private int mBackgroundShadowColor = R.color.transparent_black;

        public Builder setDialogData(String[] array) {
            mDataArray = array;
            return this;
        }

        public Builder setDialogMoney(String money) {
            this.money = money;
            return this;
        }


        public Builder setColumnCourseId(String courseId) {
            this.courseId = courseId;
            return this;
        }

        public Builder setItemTextColor(int position, int color) {
            mColorArray.put(position, color);
            return this;
        }

        public Builder setItemLineColor(int color) {
            mLineColor = color;
            return this;
        }

        public Builder setBackgroundShadowColor(int color) {
            mBackgroundShadowColor = color;
            return this;
        }


        /**
         * Each call makes a new dialog from the current builder values.
         */
        public Column_PaySubscribeDialog create() {
            return Column_PaySubscribeDialog.getInstance(this);
        }

        public Column_PaySubscribeDialog show(FragmentManager fragmentManager, String tag) {
            // Because show calls create, every show produces a new dialog instance instead of
            // reusing one.
            Column_PaySubscribeDialog actionSheetDialog = create();
            actionSheetDialog.show(fragmentManager, tag);
            return actionSheetDialog;
        }


    }

}
