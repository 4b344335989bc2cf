/*
 * Supplies a fixed spacer row for FindLine40 items. The find_line_40px layout alone decides its
 * look, and binding does nothing with the data object, whose type only selects this binder.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.bean.FindLine40;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 画横线的空item（高度40px）
 */
public class Find_Line40Holder extends ItemViewBinder<FindLine40, Find_Line40Holder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.find_line_40px, parent, false);
        return new ViewHolder(root);
    }

    /**
     * Left empty because the row holds no data-dependent views.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FindLine40 data) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
            // Scaling is the holder's only work; it has no fields to bind.
            AutoUtils.autoSize(itemView);
        }
    }
}
