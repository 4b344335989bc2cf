/*
 * Supplies the one-pixel divider row for a multi-type RecyclerView list: each FindLine1 item is
 * shown by inflating find_line_1px, and the holder scales that view to the screen once, when it is
 * created.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.bean.FindLine1;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Find_LineHolder extends ItemViewBinder<FindLine1, Find_LineHolder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.find_line_1px, parent, false);
        return new ViewHolder(root);
    }

    /**
     * Nothing is bound per item, so the row's look comes only from its layout and every FindLine1
     * renders the same.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FindLine1 item) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
