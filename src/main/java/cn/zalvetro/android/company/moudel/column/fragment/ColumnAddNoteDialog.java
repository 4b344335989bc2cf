/*
 * Bottom-anchored dialog where the user writes a note and switches it between public and private.
 * It is created only through Builder, which makes the instance up front and attaches the listener.
 * onCreateView styles the window, binds the views, runs initData to wire the controls and open the
 * keyboard, then adds a layout listener that scrolls the content so the confirm view stays above
 * the keyboard. When confirm is pressed with non-empty text, the listener gets the visibility flag
 * and the text. That path clears the field but does not call dismiss.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.impl.OnAddNoteListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.utils.common.KeyBoardUtils;

public class ColumnAddNoteDialog extends DialogFragment {

    @BindView(R.id.column_content_add_note_content)
    ViewGroup vgContent;

    @BindView(R.id.column_content_add_note_operate_iv)
    ImageView ivOperate;

    @BindView(R.id.column_content_add_note_operate_tv)
    TextView tvOperate;

    @BindView(R.id.column_content_add_note_et)
    EditText etNote;

    @BindView(R.id.column_content_add_note_close_tv)
    ZalvetroTextView tvClose;

    @BindView(R.id.column_content_add_note_confirm_tv)
    TextView btnConfirm;


    private Builder mBuilder;
    private OnAddNoteListener addNoteListener;
    private String strNote;
    // "1" = public note, "0" = private note
    private String isPublic = "1";


    /**
     * Private on purpose. Only Builder's constructor calls it, so every instance has its builder
     * reference set.
     */
    private static ColumnAddNoteDialog getInstance(Builder builder) {

        ColumnAddNoteDialog dialog = new ColumnAddNoteDialog();
        dialog.mBuilder = builder;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The exit and enter animation is set on the window attributes here, before the dialog is
        // shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.ColumnDetailContentDialogAnimation;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        // This works only because DialogFragment sets the dialog's content after onCreateView
        // returns. Requesting a window feature after content exists would throw.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.column_content_add_note_dialog, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Bottom gravity, full width and wrap-content height together make the window a strip
        // along the screen's bottom edge.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        // The bound view fields stay null until this call, so initData and addLayoutListener must
        // run after it.
        ButterKnife.bind(this, rootView);

        initData();

        setCancelable(true);

        // vgContent is the view that gets scrolled. btnConfirm is the view kept visible above the
        // keyboard.
        addLayoutListener(vgContent, btnConfirm);
        return rootView;
    }

    private void initData() {
        KeyBoardUtils.openKeyboard(getActivity(), etNote);
        etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The latest text is copied on every edit. Confirm still reads etNote directly.
                strNote = s.toString();
                if (s.length() > 0) {
                }
            }
        });
        ivOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This toggles between "1" and "0". The field starts at "1", so the first tap
                // takes the else branch and sets "0", the close icon and the 私密 label. A second
                // tap brings back "1", the open icon and 公开.
                if ("0".equals(isPublic)) {
                    isPublic = "1";
                    ImageLoadProvider.loadResId(ivOperate, R.mipmap.column_content_add_note_open_ic, AllImageConfig.getMoudleImageConfig(), null);
                    tvOperate.setText("公开");
                } else {
                    isPublic = "0";
                    ImageLoadProvider.loadResId(ivOperate, R.mipmap.column_content_add_note_close_ic, AllImageConfig.getMoudleImageConfig(), null);
                    tvOperate.setText("私密");
                }
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then clears the text and hides the keyboard. The text is
                // cleared, but isPublic keeps whatever was last chosen.
                dismiss();
                etNote.setText("");
                KeyBoardUtils.closeKeyboard(getActivity());
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so "  " has length 2, passes this check and is sent as
                // is.
                if (TextUtils.isEmpty(etNote.getText().toString())) {
                    Toast.makeText(getContext(), "笔记内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // With no listener attached, confirm does nothing: the text stays and the
                    // keyboard stays open.
                    if (addNoteListener != null) {
                        addNoteListener.addNoteListener(isPublic, etNote.getText().toString());
                        etNote.setText("");
                        KeyBoardUtils.closeKeyboard(getActivity());
                    }
                }
            }
        });
    }

    private void setOnEvaluateCommitListener(OnAddNoteListener listener) {
        this.addNoteListener = listener;
    }

    /**
     * On each layout pass, this measures how much of the screen is covered below the visible
     * frame. Any gap over 150 px is taken to mean the keyboard is up. Example: root height 1920,
     * visible bottom 1100, gap 820. If the confirm view's bottom is at 1300, the view scrolls by
     * 200. On the next pass the bottom lines up with 1100, the difference is 0 and nothing moves.
     * When the gap drops to 150 or less, the scroll resets to 0.
     */
    public void addLayoutListener(final View rootView, final View bottomView) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int rootInvisibleHeight = rootView.getRootView().getHeight() - rect.bottom;
                if (rootInvisibleHeight > 150) {
                    int[] temp = new int[2];
                    bottomView.getLocationInWindow(temp);
                    int currentBottom = temp[1] + bottomView.getHeight();
                    int scroolDisY = currentBottom - rect.bottom;
                    if (scroolDisY != 0) {
                        rootView.scrollBy(0, scroolDisY);
                    }
                } else {
                    rootView.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Its constructor creates the dialog at once, so one Builder stands for one dialog. build and
     * show return that same instance every time.
     */
    public static class Builder {
        ColumnAddNoteDialog dialog;

        public Builder() {
            this.dialog = ColumnAddNoteDialog.getInstance(this);
        }

        /**
         * Must be called before the user confirms. The listener is only read at confirm time.
         */
        public Builder setCommitListener(OnAddNoteListener listener) {
            dialog.setOnEvaluateCommitListener(listener);
            return this;
        }

        public ColumnAddNoteDialog build() {

            return dialog;
        }

        public ColumnAddNoteDialog show(FragmentManager fragmentManager, String tag) {
            dialog.show(fragmentManager, tag);
            return dialog;
        }
    }
}
