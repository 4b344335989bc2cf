/*
 * Keeps the rows for a detail screen, a dynamic entry followed by its comments, in a
 * MultiTypeAdapter. updateAllData appends the dynamic entry to commentItemsDatas.
 * updateAllCommentData then either replaces the comments on refresh or appends a new page of them.
 * A refresh with no comments shows a Mine_HostDynamicEmptyBean placeholder instead. Each update
 * passes commentItemsDatas to setItems and redraws the whole list, so that list is the shared
 * source of rows for these methods.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_DynamicDetailCommentBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostDynamicEmptyBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Mine_DynamicDetailAdapter extends MultiTypeAdapter {

    private Items commentItemsDatas;
    /**
     * Scratch list for the batch being added. It is cleared at the start of every
     * updateAllCommentData call, and its contents are then copied into commentItemsDatas.
     */
    private List datas = new ArrayList();

    public Mine_DynamicDetailAdapter(Context mContext, Items datas, @Nullable List<?> items) {
        super(items == null ? new ArrayList<>() : items);
        this.commentItemsDatas = datas == null ? new Items() : datas;
        // When items is non-null, datas is the same list handed to the superclass, so clearing it
        // in updateAllCommentData also empties the adapter's initial items.
        this.datas = items == null ? new ArrayList<>() : items;
    }

    public void updateAllCommentData(List<Mine_DynamicDetailCommentBean.CommentBean> dataList, boolean isRefresh) {
        if (dataList == null) {
            this.datas.clear();
            if (isRefresh) {
                // A null list on refresh still shows the empty placeholder. A null list without
                // refresh adds nothing and leaves the existing rows as they are.
                datas.add(new Mine_HostDynamicEmptyBean(-1, -1));
            }
        } else {
            this.datas.clear();
            if (isRefresh) {//下拉刷新
                if (dataList.size() == 0) {
                    datas.add(new Mine_HostDynamicEmptyBean(-1, -1));
                } else {
                    //说明不为空评论
                    Iterator<Object> iterator = commentItemsDatas.iterator();
                    // Drops any earlier placeholder so it does not stay above the comments being
                    // added.
                    while (iterator.hasNext()) {
                        if (iterator.next() instanceof Mine_HostDynamicEmptyBean) {
                            iterator.remove();
                        }
                    }
                    datas.addAll(dataList);
                }
            } else {
                Iterator<Object> iterator = commentItemsDatas.iterator();
                // On a load-more the placeholder is removed before appending, so [dynamic,
                // placeholder] plus two comments becomes [dynamic, c1, c2].
                while (iterator.hasNext()) {
                    if (iterator.next() instanceof Mine_HostDynamicEmptyBean) {
                        iterator.remove();
                    }
                }
                datas.addAll(dataList);
            }
        }
        // On refresh the earlier comments and placeholders are dropped first; otherwise the new
        // batch is appended after the entries already in commentItemsDatas.
        if (isRefresh) {
            Iterator<Object> oldIterator = commentItemsDatas.iterator();
            while (oldIterator.hasNext()) {
                Object old = oldIterator.next();
                if (old instanceof Mine_DynamicDetailCommentBean.CommentBean || old instanceof Mine_HostDynamicEmptyBean) {
                    oldIterator.remove();
                }
            }
        }
        commentItemsDatas.addAll(this.datas);
        this.setItems(commentItemsDatas);
        notifyDataSetChanged();
    }

    public void updateAllData(Mine_HostBean.DynamicBean data) {
        if (data != null) {
            this.commentItemsDatas.add(data);
            this.setItems(commentItemsDatas);
            notifyDataSetChanged();
        }
    }

    public void updateDynamicByPosition(int position, Mine_HostBean.DynamicBean bean, boolean isLike) {
        if (bean != null && position < this.getItemCount()) {
            this.commentItemsDatas.set(0, bean);
            notifyItemChanged(position);
        }
    }

    /**
     * 更新单个item  -- 只更新点赞
     */
    public void updateCommentByPosition(int position, Mine_DynamicDetailCommentBean.CommentBean bean, boolean isAgree) {
        if (bean != null && position < this.getItemCount()) {
            // The row's data is not replaced here. bean is only passed as the change payload, so a
            // binder that reads payloads can redraw part of the row without a full rebind.
            notifyItemChanged(position, bean);
        }
    }
}
