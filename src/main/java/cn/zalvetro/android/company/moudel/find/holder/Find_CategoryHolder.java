/*
 * Binds a Zalvetro_FindCategory into a header row with a title and an optional subtitle. The
 * holder looks up both TextViews once by id, so binding only sets text and visibility.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindCategory;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Find_CategoryHolder extends ItemViewBinder<Zalvetro_FindCategory, Find_CategoryHolder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.find_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Zalvetro_FindCategory category) {
        holder.categoryTitle.setText(category.getCategoryTitle());
        holder.subTitle.setText(category.getSubCategoryTitle());
        // TextUtils.isEmpty treats null and "" alike. GONE rather than INVISIBLE removes the
        // subtitle's space, so a header without one collapses to the title alone. Visibility is
        // set on every bind because a recycled row keeps its previous state.
        holder.subTitle.setVisibility(TextUtils.isEmpty(category.getSubCategoryTitle()) ? View.GONE : View.VISIBLE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final TextView categoryTitle;
        @NonNull
        private final TextView subTitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Scaling runs before the lookups; the final fields are set once per inflated row.
            AutoUtils.autoSize(itemView);
            this.categoryTitle = itemView.findViewById(R.id.find_category_tv);
            this.subTitle = itemView.findViewById(R.id.find_category_sub_tv);
        }
    }
}
