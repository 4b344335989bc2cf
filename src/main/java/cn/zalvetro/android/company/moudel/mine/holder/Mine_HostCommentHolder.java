/*
 * Renders one reply of a dynamic post as a single coloured line in a multitype list.
 * onCreateViewHolder inflates the comment row, and HostCommentHolder binds its TextView.
 * onBindViewHolder builds a SpannableString from the reply's nickname, optional replied-to user
 * and content, or shows a prompt to view all comments when the content is empty. A binder instance
 * is built for one DynamicBean and position, and every row it binds reports those two values, not
 * its own reply, through the listener set by setOnCommentItemClickListener.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean;
import cn.zalvetro.android.company.moudel.mine.impl.OnDynamicBodyItemClickListener;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Mine_HostCommentHolder extends ItemViewBinder<Mine_HostBean.DynamicBean.ReplyBean, Mine_HostCommentHolder.HostCommentHolder> {

    private Context mContext;
    private OnDynamicBodyItemClickListener mBodyItemClickListener;
    private Mine_HostBean.DynamicBean itembean;
    private int mPosition;
    private int mActivityPage = -1;

    public Mine_HostCommentHolder(Context context, Mine_HostBean.DynamicBean bean, int position, int activityPage){
        mContext = context;
        itembean = bean;
        mPosition = position;
        mActivityPage = activityPage;
    }

    @NonNull
    @Override
    protected HostCommentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View commentItemView = inflater.inflate(R.layout.mine_host_item_dynamic_comment, parent, false);
        return new HostCommentHolder(commentItemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull HostCommentHolder holder, @NonNull Mine_HostBean.DynamicBean.ReplyBean item) {
        if(!TextUtils.isEmpty(item.getContent())){
            SpannableString msp;
            if(!TextUtils.isEmpty(item.getReply_user())){
                // The text is nickname + 回复 ("reply") + replied-to user + ':' + content. With
                // nickname "Ann", reply user "Bo" and content "hi" it is "Ann回复Bo:hi", and the
                // four spans below cover [0,3), [3,5), [5,7) and [7,10), so the last span takes in
                // the colon. The offset 2 is the length of 回复.
                msp = new SpannableString(item.getNickname() + "回复" + item.getReply_user() + ":" + item.getContent());
                msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_000000)), 0, item.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_666666)), item.getNickname().length(), item.getNickname().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_000000)), item.getNickname().length() + 2, item.getNickname().length() + 2 + item.getReply_user().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_666666)), item.getNickname().length() + 2 + item.getReply_user().length(), msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                // Without a replied-to user the text is nickname + ':' + content. The second span
                // starts at nickname length + 1, so for "Ann:hi" the colon at index 3 gets no span
                // and keeps the TextView's own colour.
                msp = new SpannableString(item.getNickname() + ":" + item.getContent());
                msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_000000)), 0, item.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_666666)), item.getNickname().length() + 1, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            holder.tvComment.setText(msp);
        }else{
            // Empty content shows the fixed text meaning "view all comments" instead of a reply.
            holder.tvComment.setText("查看全部评论");
        }

        // The listener field must be set through setOnCommentItemClickListener before a row is
        // clicked, because onClick calls it without a check.
        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBodyItemClickListener.bodyItemClickListener(mPosition, itembean);
            }
        });
    }

    public void setOnCommentItemClickListener(OnDynamicBodyItemClickListener listener){
        mBodyItemClickListener = listener;
    }

    class HostCommentHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mine_host_item_dynamic_comment_tv)
        TextView tvComment;
        public HostCommentHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
