/*
 * Shows a bottom-anchored comment sheet with a star rating and a text box, and hands the rating
 * and the text to a commit listener. A Builder creates the dialog in its constructor and keeps
 * that one instance, so setCommitListener, build and show all act on it. onCreateDialog sets the
 * window animation. onCreateView sizes the window to full width at the bottom, binds the views,
 * and wires the rating, text and commit listeners. It also attaches a layout listener that scrolls
 * the content above the soft keyboard.
 */
package cn.zalvetro.android.company.moudel.column.fragment;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.impl.OnEvaluateCommitClickListener;
import cn.zalvetro.android.company.view.ZalvetroRatingBar;

import com.brisanex.android.frame.utils.common.KeyBoardUtils;

/**
 * 评价Dialog
 */
public class Column_ContentEvaluateDialog extends DialogFragment {

    @BindView(R.id.column_content_evaluate_content_root)
    ViewGroup contentRoot;
    @BindView(R.id.column_content_evaluate_commit_btn)
    Button commitBtn;
    @BindView(R.id.column_content_evaluate_cancle_tv)
    TextView tvCancle;
    @BindView(R.id.column_content_evaluate_rating_bar)
    ZalvetroRatingBar srbRatinBar;
    @BindView(R.id.column_content_evaluate_tv)
    TextView tvRatingBar;
    @BindView(R.id.column_content_evaluate_et)
    EditText etComment;

    private String strComment;
    /**
     * Kept as a float because the rating bar reports floats. It is cast to an int only when passed
     * to the listener, so a reported 4.5 would be sent as 4.
     */
    private float ratingCount = 5;
    /**
     * Set only through the Builder. While it is null, pressing commit does nothing and the typed
     * text stays.
     */
    private OnEvaluateCommitClickListener clickListener;


    /**
     * Non-null only for instances made by Builder; onCreateDialog treats null as a
     * system-recreated dialog.
     */
    private Builder mBuilder;

    /**
     * Private so that instances come only from Builder. Nothing is put into arguments, so a
     * recreated copy has no builder.
     */
    private static Column_ContentEvaluateDialog getInstance(Builder builder) {
        Column_ContentEvaluateDialog dialog = new Column_ContentEvaluateDialog();
        dialog.mBuilder = builder;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Recreated by the system (a turned screen, a restored process), it has no builder and
        // no commit listener, so it closes at once; its screen opens its own one again.
        if (mBuilder == null) {
            dismissAllowingStateLoss();
        }
        dialog.getWindow().getAttributes().windowAnimations = R.style.ColumnDetailContentDialogAnimation;
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
        // Works here because DialogFragment attaches the returned view to the dialog only after
        // onCreateView returns; requesting a window feature after content is set throws.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//没有标题
        View view = inflater.inflate(R.layout.column_content_evaluate_dialog, container, false);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);//透明背景
        // Clearing the decor padding together with a MATCH_PARENT width lets the sheet span the
        // whole screen width at the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

        // Binding must come before initData and addLayoutListener, which both read the bound
        // views.
        initView(view);
        initData();

        setCancelable(true);//允许通过返回键关闭dialog

        // contentRoot is the view that scrolls, and the commit button is the view kept above the
        // keyboard.
        addLayoutListener(contentRoot, commitBtn);

        return view;
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
    }

    private void initData() {

        // The bar and ratingCount are both reset to 5, so the value sent on commit matches what is
        // shown even if the bar is never touched.
        srbRatinBar.setStar(5);
        ratingCount = 5;
        srbRatinBar.setOnRatingChangeListener(new ZalvetroRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                ratingCount = RatingCount;
                // The comparisons are exact, so a value above 3 that is neither 4 nor 5, such as
                // 3.5, leaves the label text unchanged.
                if (RatingCount <= 3) {  //三星及以下
                    tvRatingBar.setText("有待改进哦~");
                } else if (RatingCount == 4) {  //四星
                    tvRatingBar.setText("不错，很有帮助");
                } else if (RatingCount == 5) {  //五星
                    tvRatingBar.setText("非常棒，甚是满意");
                }
            }
        });


        // Editext的监听
        KeyBoardUtils.openKeyboard(getActivity(), etComment);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                strComment = s.toString();
                // Empty text disables the button. The first typed character enables it, and
                // clearing the box disables it again.
                if (s.length() > 0) {
                    commitBtn.setEnabled(true);
                    commitBtn.setClickable(true);
                } else {
                    commitBtn.setEnabled(false);
                    commitBtn.setClickable(false);
                }
            }
        });
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The text is read from the EditText, not from strComment.
                    clickListener.commitEvaluateListener((int) ratingCount, etComment.getText().toString());
                    // Clearing the box fires afterTextChanged with empty text, which disables the
                    // commit button until something new is typed. The dialog itself stays open.
                    etComment.setText("");
                    KeyBoardUtils.closeKeyboard(getActivity());
                }
            }
        });
    }


    private void setOnEvaluateCommitListener(OnEvaluateCommitClickListener listener) {
        clickListener = listener;
    }

    @OnClick(R.id.column_content_evaluate_cancle_tv)
    public void closeThisDialog() {
        this.dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Exceptions from DialogFragment.show, such as one thrown after the host state was saved,
        // are printed and swallowed, so the caller gets no error.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each builder holds exactly one dialog, created in its constructor, and calling show again on
     * the same builder reuses that instance.
     */
    public static class Builder {

        Column_ContentEvaluateDialog dialog;

        public Builder() {
            dialog = Column_ContentEvaluateDialog.getInstance(this);
        }

        public Builder setCommitListener(OnEvaluateCommitClickListener clickListener) {
            dialog.setOnEvaluateCommitListener(clickListener);
            return this;
        }

        public Column_ContentEvaluateDialog build() {
            return dialog;
        }

        public Column_ContentEvaluateDialog show(FragmentManager manager, String tag) {
            dialog.show(manager, tag);
            return dialog;
        }
    }

    //  key 盘适配

    public void addLayoutListener(final View rootView, final View bottomView) {
        // Runs on every layout pass of rootView, so it reacts both when the keyboard opens and
        // when it closes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        rootView.getWindowVisibleDisplayFrame(rect);

                        // 根视图高度与可见区域底部的差值
                        int heightDiff = rootView.getRootView().getHeight() - rect.bottom;
                        // 差值超过阈值视为软键盘弹出，将底部控件滚动到键盘上方
                        if (heightDiff > 150) {
                            // Example: a root height of 1920 and a visible bottom of 1100 give a
                            // difference of 820, which is above 150. With the button at y 1000 and
                            // 150 tall, scrollHeight is 1000 + 150 - 1100 = 50, so the content
                            // scrolls up by 50.
                            int[] bottomPosition = new int[2];
                            bottomView.getLocationInWindow(bottomPosition);
                            int scrollHeight =
                                    bottomPosition[1] + bottomView.getHeight() - rect.bottom;
                            // Zero means the button's bottom already meets the visible bottom, so
                            // no scroll is issued. A negative value scrolls the content back down.
                            if (scrollHeight != 0) {
                                rootView.scrollBy(0, scrollHeight);
                            }
                        } else {
                            // A difference of 150 or less counts as a closed keyboard, and any
                            // earlier scroll is undone.
                            rootView.scrollTo(0, 0);
                        }
                    }
                });
    }
}
