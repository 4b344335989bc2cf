/*
 * Renders a page-position item as a row that shows the current page and the total.
 * onCreateViewHolder inflates the row layout and wraps it in PageNumHolder, whose constructor
 * scales the view and binds its two text fields. onBindViewHolder then fills those fields from
 * each item, so it relies on a holder already built by onCreateViewHolder.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType_PageNum;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class ColumnTypePageNumHolder extends ItemViewBinder<ColumnType_PageNum,ColumnTypePageNumHolder.PageNumHolder> {
    @NonNull
    @Override
    protected PageNumHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.column_detail_type_page_number,parent,false);
        return new PageNumHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull PageNumHolder holder, @NonNull ColumnType_PageNum item) {
        holder.tvNowNum.setText(item.getCurrentPage());
        // The total is shown with a leading slash, so a total of 12 reads "/12" beside the current
        // page.
        holder.tvTotalNum.setText("/"+item.getTotalPage());
    }

    class PageNumHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.column_detail_bottom_page_num_now)TextView tvNowNum;
        @BindView(R.id.column_detail_bottom_page_num_sum)TextView tvTotalNum;

        public PageNumHolder(View itemView) {
            super(itemView);
            // Sizing and field lookup run once per created holder, not on every bind, so a
            // recycled holder keeps the same view references.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
