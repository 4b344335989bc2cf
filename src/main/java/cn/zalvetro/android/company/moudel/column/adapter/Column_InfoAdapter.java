/*
 * Shows one column introduction as the first row with its comments below, and supports appending
 * more comments and replacing one row in place. The constructor binds the adapter's items to
 * itemDatas, so every edit to that list is what the view draws.
 */
package cn.zalvetro.android.company.moudel.column.adapter;

import android.content.Context;

import cn.zalvetro.android.company.moudel.column.bean.Column_IntroduceBean;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Column_InfoAdapter extends MultiTypeAdapter {
    private Context mContext;
    private Items itemDatas;


    public Column_InfoAdapter(Context context, Items dataList) {
        mContext = context;
        itemDatas = dataList == null ? new Items() : dataList;
        setItems(itemDatas);
    }


    /**
     * 根据数据更新页面
     */
    public void updateAllData(Column_IntroduceBean introduceBean) {
        if (introduceBean == null) return;
        // After this, index 0 holds the introduction, so the comment at index k of getComment()
        // sits at adapter position k + 1.
        itemDatas.clear();
        itemDatas.add(introduceBean);

        //添加留言数据
        List<Column_IntroduceBean.CommentBean> commentBean = introduceBean.getComment();
        for (int i = 0; i < commentBean.size(); i++) {
            Column_IntroduceBean.CommentBean bean = commentBean.get(i);
            itemDatas.add(bean);
        }
        setItems(itemDatas);
        notifyDataSetChanged();
    }


    /**
     * 添加更多的评论
     *
     * @param listCommentBean
     */
    public void loadMoreData(List<Column_IntroduceBean.CommentBean> listCommentBean) {
        if (listCommentBean == null) return;
        // The new comments go after the existing rows, and a full redraw is requested rather than
        // an insert range.
        itemDatas.addAll(listCommentBean);
        notifyDataSetChanged();
    }


    /**
     * 更新评论指定位置的数据
     *
     * @param position
     * @param commentBean
     */
    public void updateCommentByPosition(int position, Column_IntroduceBean.CommentBean commentBean) {
        // A position at or past the end is ignored. Positions count the introduction row, so
        // position 0 would replace the introduction itself.
        if (position < itemDatas.size()) {
            itemDatas.set(position, commentBean);
            notifyItemChanged(position);
        }
    }

}
