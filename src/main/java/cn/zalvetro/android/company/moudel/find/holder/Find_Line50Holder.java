/*
 * Supplies a fixed spacer row for FindLine50 items from the find_line_50px layout.
 * Find_ColumnClassifyHolder registers it in its nested horizontal adapter, and binding ignores the
 * data object, whose type alone selects this binder.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.bean.FindLine50;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 画横线的空item（高度50px）
 */
public class Find_Line50Holder extends ItemViewBinder<FindLine50, Find_Line50Holder.Line50ViewHolder> {

    @NonNull
    @Override
    protected Line50ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.find_line_50px, parent, false);
        return new Line50ViewHolder(root);
    }

    /**
     * Nothing to bind: each FindLine50 instance produces the same row.
     */
    @Override
    protected void onBindViewHolder(@NonNull Line50ViewHolder holder, @NonNull FindLine50 data) {

    }

    static class Line50ViewHolder extends RecyclerView.ViewHolder {
        Line50ViewHolder(View itemView) {
            super(itemView);
            // Sizes from the layout are rescaled once, when the row is created.
            AutoUtils.autoSize(itemView);
        }
    }
}
