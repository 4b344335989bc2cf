/*
 * Shows a fixed empty-state row for a Purse_EmptyBean entry in a multitype list. The layout is
 * inflated once per holder and nothing in it depends on the item, so onBindViewHolder has no work
 * to do.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.Purse_EmptyBean;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Purse_EmptyHolder extends ItemViewBinder<Purse_EmptyBean, Purse_EmptyHolder.EmptyHolder> {
    private Context mContext;

    public Purse_EmptyHolder(Context context) {
        mContext = context;
    }

    @Override
    @NonNull
    protected EmptyHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View titleView = inflater.inflate(R.layout.purse_rv_item_empty_view, parent, false);
        return new EmptyHolder(titleView);
    }

    @Override
    protected void onBindViewHolder(@NonNull EmptyHolder holder, @NonNull Purse_EmptyBean item) {

    }

    class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);

            // Scales the static layout's dimensions to the screen once, when the holder is
            // created.
            AutoUtils.autoSize(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
