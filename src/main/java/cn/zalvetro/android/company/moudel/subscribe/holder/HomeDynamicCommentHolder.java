/*
 * Renders one reply under a subscribed dynamic as a single styled line in a list built with the
 * multitype library. onCreateViewHolder inflates the row and binds its text view, then
 * onBindViewHolder builds a SpannableString whose name segments are bold, colored and tappable to
 * open a user's dynamic page, or shows a grey prompt when the reply has no content. The parent
 * dynamic, its position and the click listener are held per binder instance, so every row this
 * binder binds reports the same dynamic when its text is tapped.
 */
package cn.zalvetro.android.company.moudel.subscribe.holder;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSubscribeDynamicListener;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class HomeDynamicCommentHolder extends ItemViewBinder<SubscribeDynamicBean.DynamicBean.ReplyBean,HomeDynamicCommentHolder.HostCommentHolder> {

    private Context mContext;
    private OnSubscribeDynamicListener mBodyItemClickListener;
    /**
     * Fixed at construction and handed to the listener on a tap of any row's text, whatever reply
     * that row shows.
     */
    private SubscribeDynamicBean.DynamicBean itembean;
    private int mPosition;
    public HomeDynamicCommentHolder(Context context,SubscribeDynamicBean.DynamicBean bean,int position){
        mContext=context;
        itembean=bean;
        mPosition=position;
    }
    @Override
    @NonNull
    protected HostCommentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View commentItemView = inflater.inflate(R.layout.mine_host_item_dynamic_comment,parent,false);
        return new HostCommentHolder(commentItemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull HostCommentHolder holder, @NonNull final SubscribeDynamicBean.DynamicBean.ReplyBean item) {
        //设置条目中的各个控件对应的值
        if (!TextUtils.isEmpty(item.getContent())) {
            SpannableString msp = null;
            // With a reply target the text reads nickname, the two-character 回复, target name, a
            // colon, then content, and every offset below counts from that layout: nickname "Ann"
            // and target "Bo" give "Ann回复Bo:hi" with spans 0–3, 3–5, 5–7 and 7 to the end.
            if (!TextUtils.isEmpty(item.getReply_user())){
                msp = new SpannableString(item.getNickname()+"回复"+item.getReply_user()+":"+item.getContent());
                msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_333333)),0,item.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new StyleSpan(Typeface.BOLD),0,item.getNickname().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Tapping the nickname opens that author's dynamic page; mContext must be an
                // Activity, and any exception from the cast or the launch is dropped.
                msp.setSpan(new MyClickText() {
                    @Override
                    public void onClick(View widget) {
                        try {
                            MineHostDynamic1Activity.startHostDynamicAc((Activity) mContext, item.getUser_id());
                        } catch (Exception e) {
                        }
                    }
                },0,item.getNickname().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_999999)),item.getNickname().length(),item.getNickname().length()+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//回复
                msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_333333)),item.getNickname().length()+2,item.getNickname().length()+2+item.getReply_user().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new StyleSpan(Typeface.BOLD),item.getNickname().length()+2,item.getNickname().length()+2+item.getReply_user().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This range starts at the colon, so the colon is colored along with the content.
                msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_222222)),item.getNickname().length()+2+item.getReply_user().length(),msp.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//：后面的内容
                // The second tappable span covers only the target name and opens that user's page
                // by reply_user_id.
                msp.setSpan(new MyClickText() {
                    @Override
                    public void onClick(View widget) {
                        try {
                            MineHostDynamic1Activity.startHostDynamicAc((Activity) mContext, item.getReply_user_id());
                        } catch (Exception e) {
                        }
                    }
                },item.getNickname().length()+2,item.getNickname().length()+2+item.getReply_user().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                // Without a reply target the text is nickname, colon, space, content; for "Ann:
                // hi" the bold tappable name spans 0–3 and the content color starts at 4, leaving
                // the colon at index 3 in the view's own text color.
                msp = new SpannableString(item.getNickname() + ": " + item.getContent());
                msp.setSpan(new MyClickText() {
                    @Override
                    public void onClick(View widget) {
                        try {
                            MineHostDynamic1Activity.startHostDynamicAc((Activity) mContext, item.getUser_id());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 0, item.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_333333)), 0,item.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new StyleSpan(Typeface.BOLD), 0, item.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zalvetro_222222)), item.getNickname().length() + 1, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod routes touches to the ClickableSpans; without it the names would
            // not respond to taps.
            holder.tvComment.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tvComment.setHighlightColor(Color.parseColor("#abc123"));
            // Restores the view's original colors, since a recycled holder may still carry the
            // grey set by the empty-content branch.
            holder.tvComment.setTextColor(holder.defaultTextColors);
            holder.tvComment.setText(msp);
        } else {
            // Empty content shows a prompt to view all comments, in grey, instead of a reply.
            holder.tvComment.setText("查看全部评论");
            holder.tvComment.setTextColor(ContextCompat.getColor(mContext,R.color.zalvetro_9c9c9c));
        }

        // A fresh listener is attached on each bind; it passes the binder's stored position and
        // dynamic, and does nothing until a listener has been set.
        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBodyItemClickListener!=null){
                    mBodyItemClickListener.subscribeDynamicListener(mPosition,itembean);
                }
            }
        });
    }
    class HostCommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_host_item_dynamic_comment_tv)
        TextView tvComment;
        /**
         * Captured once, after ButterKnife has bound tvComment, so later binds can undo a color
         * change.
         */
        ColorStateList defaultTextColors;

        public HostCommentHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
            defaultTextColors = tvComment.getTextColors();
        }
    }

    /**
     * Base for the tappable name spans: draws them in the 000000 color resource with no underline.
     */
    abstract  class MyClickText extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(mContext,R.color.zalvetro_000000));
            ds.setUnderlineText(false);
        }
    }

    /**
     * The tap handler reads this field at click time, so it can be set before or after rows are
     * bound.
     */
    public void setOnCommentItemClickListener(OnSubscribeDynamicListener listener){
        mBodyItemClickListener=listener;
    }
    public void setOnCommnetUserClickListener(){

    }
}
