package cn.zalvetro.android.company.view.remove.impl;

import android.view.View;

/**
 * Taps on an ItemRemoveRecyclerView: on a closed row, or on the delete button of the open row.
 */
public interface OnRemoveItemClickListener {

    void onItemClick(View view, int position);

    void onDeleteClick(int position);
}
