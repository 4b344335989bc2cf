/*
 * Backs a MultiType list whose rows mix one dynamic post bean with its comment beans, and shows an
 * empty-state bean when a refresh finds no comments. commentItemsDatas is the row list given to
 * setItems after every change. datas starts as the list given to the constructor and is then
 * reused as a per-call buffer that gathers the rows to append. updateAllData appends the post
 * bean, updateAllCommentData replaces or appends comments, and the two position methods request
 * partial rebinds with a payload.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_DynamicDetailCommentBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostDynamicEmptyBean;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DynamicVideoAdapter extends MultiTypeAdapter{

    /**
     * Row list the adapter reads after each update; a null constructor argument gives a fresh
     * empty Items, so the update methods never see null here.
     */
    private Items commentItemsDatas;
    private List datas = new ArrayList();
    public DynamicVideoAdapter(Context context, Items allItems,@Nullable List<?> items) {
        super(items == null ? new ArrayList() : items);
        this.commentItemsDatas = (allItems == null) ? new Items() : allItems;
        // When items is non-null, datas and the superclass get the same list object; when it is
        // null, each gets its own new ArrayList.
        this.datas = (items == null) ? new ArrayList() : items;
    }

    /**
     * A refresh replaces the comments; other calls append, so rows build up. A refresh with
     * a null or empty list appends one empty-state bean. A null list without refresh appends
     * nothing.
     */
    public void updateAllCommentData(List<Mine_DynamicDetailCommentBean.CommentBean> allDatas, boolean isRefresh){
        if (allDatas == null){
            datas.clear();
            if (isRefresh){
                datas.add(new Mine_HostDynamicEmptyBean(-1,-1));
            }
        }else {
            datas.clear();
            if (isRefresh){
                if (allDatas.size() == 0){
                    datas.add(new Mine_HostDynamicEmptyBean(-1,-1));
                }else {
                    // The placeholder goes first, so an empty-state row never sits beside real
                    // comments.
                    Iterator<Object> iterator = commentItemsDatas.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next() instanceof Mine_HostDynamicEmptyBean) {
                            iterator.remove();
                        }
                    }
                    datas.addAll(allDatas);
                }
            }else {
                // On append, any placeholder left by an earlier empty refresh is removed; this
                // runs even for an empty list, so an empty load-more also drops the placeholder.
                Iterator<Object> iterator = commentItemsDatas.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() instanceof Mine_HostDynamicEmptyBean) {
                        iterator.remove();
                    }
                }
                datas.addAll(allDatas);
            }
        }
        // On refresh the earlier comments and placeholders are dropped first; otherwise only this
        // call's batch is appended and earlier rows stay.
        if (isRefresh) {
            Iterator<Object> oldIterator = commentItemsDatas.iterator();
            while (oldIterator.hasNext()) {
                Object old = oldIterator.next();
                if (old instanceof Mine_DynamicDetailCommentBean.CommentBean || old instanceof Mine_HostDynamicEmptyBean) {
                    oldIterator.remove();
                }
            }
        }
        // datas holds only this call's rows: e.g. a refresh with 3 comments on rows [post, c1, c2]
        // sweeps down to [post] and ends as [post, n1, n2, n3].
        commentItemsDatas.addAll(datas);
        // The same list is handed over again, so the adapter reads from commentItemsDatas rather
        // than the constructor list.
        setItems(commentItemsDatas);
        notifyDataSetChanged();
    }

    /**
     * Appends the post bean after whatever rows already exist; a null bean changes nothing.
     */
    public void updateAllData(SubscribeDynamicBean.DynamicBean allDatas) {
        if (allDatas != null){
            commentItemsDatas.add(allDatas);
            setItems(commentItemsDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * Writes the bean into row 0 and notifies mMaterListPosition with payload 1; isRefresh is not
     * read. A null bean or a position at or past getItemCount changes nothing.
     */
    public void updateDynamicByPosition(int mMaterListPosition, SubscribeDynamicBean.DynamicBean dynamicBean, boolean isRefresh) {
        if (dynamicBean != null && mMaterListPosition < getItemCount()) {
            commentItemsDatas.set(0,dynamicBean);
            notifyItemChanged(mMaterListPosition,1);
        }
    }

    /**
     * No stored row changes: the comment is sent only as the notify payload, so the change shows
     * only through a binder that reads it; isLike is not read.
     */
    public void updateCommentByPosition(int mMaterPosition, Mine_DynamicDetailCommentBean.CommentBean loadComment, boolean isLike) {
        if (loadComment != null && mMaterPosition < getItemCount()) {
            notifyItemChanged(mMaterPosition,loadComment);
        }
    }
}
