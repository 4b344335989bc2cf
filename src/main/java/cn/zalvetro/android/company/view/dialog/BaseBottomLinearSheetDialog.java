/*
 * Builds a bottom sheet in code: one white row for each appended title, then a cancel row set
 * apart by a wider grey gap. BottomSheetBuilder copies title and listener pairs into a new dialog,
 * and onCreateView reads both lists by the same index. A tap on an item passes the dialog to that
 * item's listener, and only the cancel row dismisses the sheet by itself.
 */
package cn.zalvetro.android.company.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvetro.android.company.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet listing text items one under another, followed by a "取消" row that closes it.
 * Built with BottomSheetBuilder; shown with show(FragmentManager, tag). A tap on an item calls
 * its listener with the dialog; the listener decides whether to dismiss it.
 */
public class BaseBottomLinearSheetDialog extends BottomSheetDialogFragment {

    /**
     * Parallel to mListeners: the title at index i belongs to the row whose tap calls the listener
     * at index i. Only BottomSheetBuilder.build fills the two lists, so they always have equal
     * length.
     */
    private final List<String> mTitles = new ArrayList<>();
    private final List<OnItemClickListener> mListeners = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.zalvetro_efefef));
        for (int i = 0; i < mTitles.size(); i++) {
            // Captured per row so each click handler keeps its own listener. If the listener is
            // null, the row still shows but ignores taps.
            final OnItemClickListener listener = mListeners.get(i);
            TextView item = addRow(content, mTitles.get(i), i > 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnClick(BaseBottomLinearSheetDialog.this);
                    }
                }
            });
        }
        // The next line sets the cancel row's top margin to 8dp whether or not items come before
        // it, which leaves a wider grey band than the 1dp gap between items. The cast is valid
        // because addRow added the row with LinearLayout.LayoutParams.
        TextView cancel = addRow(content, "取消", !mTitles.isEmpty());
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = dp(8);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return content;
    }

    /** A white, centred, 50dp row; a 1dp gap (the grey background) above it unless it is first. */
    private TextView addRow(LinearLayout content, String title, boolean gapAbove) {
        TextView row = new TextView(getContext());
        row.setText(title);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(ContextCompat.getColor(getContext(), R.color.zalvetro_333333));
        row.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        params.topMargin = gapAbove ? dp(1) : 0;
        content.addView(row, params);
        return row;
    }

    private int dp(int value) {
        // Converts dp to whole pixels using the screen density, rounding to the nearest pixel. At
        // density 1.5, dp(1) is 1.5, rounded to 2 px, and dp(50) is 75 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Whether the sheet is on screen now. */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public interface OnItemClickListener {
        void OnClick(BaseBottomLinearSheetDialog dialog);
    }

    /**
     * Collects the items in the order they are appended.
     */
    public static class BottomSheetBuilder {
        private final List<String> titles = new ArrayList<>();
        private final List<OnItemClickListener> listeners = new ArrayList<>();

        public BottomSheetBuilder appendItem(String title, OnItemClickListener listener) {
            titles.add(title);
            listeners.add(listener);
            return this;
        }

        /**
         * Each build makes a new dialog holding copies of the pairs appended so far, so items
         * appended later never reach a dialog that is already built.
         */
        public BaseBottomLinearSheetDialog build() {
            BaseBottomLinearSheetDialog dialog = new BaseBottomLinearSheetDialog();
            dialog.mTitles.addAll(titles);
            dialog.mListeners.addAll(listeners);
            return dialog;
        }
    }
}
