/*
 * Renders the search title row of a MultiType list: it inflates a fixed layout, binds its content
 * view by id, and turns a tap on that view into a call to the search-title listener. The bound
 * item itself is not read.
 */
package cn.zalvetro.android.company.moudel.subscribe.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeSearchTitle;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSearchTitleClickListener;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 搜索Holder
 */

public class SubscribeSearchTitleHolder extends ItemViewBinder<SubscribeSearchTitle, SubscribeSearchTitleHolder.SearchTitleHolder> {

    /**
     * May stay null, in which case taps do nothing; it is read at tap time, so it can be set after
     * rows are bound.
     */
    private OnSearchTitleClickListener titleClickListener;

    @NonNull
    @Override
    protected SearchTitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View titlerView = inflater.inflate(R.layout.find_search_title_view, parent, false);
        return new SearchTitleHolder(titlerView);
    }

    @Override
    protected void onBindViewHolder(@NonNull SearchTitleHolder holder, @NonNull SubscribeSearchTitle item) {
        // The listener is set anew on every bind, replacing the one on a recycled row.
        holder.vgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleClickListener != null) {
                    titleClickListener.searchTitleClickListener();
                }
            }
        });
    }

    public void setOnSearchTitleClickListener(OnSearchTitleClickListener clickListener){
        this.titleClickListener = clickListener;
    }

    class SearchTitleHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.find_search_title_content)
        ViewGroup vgContent;

        public SearchTitleHolder(View itemView) {
            super(itemView);
            // Scales the row for the screen, then bind fills vgContent.
            AutoUtils.autoSize(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
