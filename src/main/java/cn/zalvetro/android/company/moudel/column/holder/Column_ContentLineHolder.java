/*
 * Renders a fixed row layout for line items whose data is never displayed. onCreateViewHolder
 * inflates the layout, LineHolder scales it once, and onBindViewHolder does nothing, so every row
 * looks the same whatever the item holds.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.Column_LineBean;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Column_ContentLineHolder extends ItemViewBinder<Column_LineBean,Column_ContentLineHolder.LineHolder> {

    @NonNull
    @Override
    protected LineHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.column_content_item_line,parent,false);
        return new LineHolder(view);
    }

    /**
     * Nothing is read from the item, so rebinding a recycled holder leaves its view unchanged.
     */
    @Override
    protected void onBindViewHolder(@NonNull LineHolder holder, @NonNull Column_LineBean item) {

    }

    class LineHolder extends RecyclerView.ViewHolder {
        public LineHolder(View itemView) {
            super(itemView);
            // Scaling is the only setup here; no child views are looked up or bound.
            AutoUtils.autoSize(itemView);
        }
    }
}
