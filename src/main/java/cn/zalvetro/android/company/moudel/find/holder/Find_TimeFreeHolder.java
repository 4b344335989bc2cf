/*
 * Shows one limited-time-free course of the find page as a RecyclerView row: onBindViewHolder
 * loads its picture and fills in the title, the section and subscriber counts, the comment count
 * and a star rating. A tap anywhere on the content area opens Column_InfoActivity for that course,
 * started from the Context given to the constructor. The price view exists in the layout but is
 * hidden for every row.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.activity.Column_InfoActivity;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.view.ZalvetroRatingBar;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Find_TimeFreeHolder extends ItemViewBinder<Zalvetro_FindBean.TimefreeBean, Find_TimeFreeHolder.ViewHolder> {

    private View.OnClickListener onClickListener;

    private Context mContext;

    public Find_TimeFreeHolder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.find_nick_limited_time_free, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Zalvetro_FindBean.TimefreeBean item) {
        ImageLoadProvider.loadStringRes(holder.ivFree,
                item.getPic(),
                AllImageConfig.getMoudleImageConfig(),
                null);

        holder.tvTitle.setText(item.getTitle());
        // Joins the section count and the subscriber count into one line; for example 12 and 300
        // give "12篇文章  •  300人已订阅".
        holder.tvInfo.setText(item.getSections() + "篇文章  •  " + item.getSubscribed() + "人已订阅");
        holder.tvNum.setText(item.getComments());
        // avgstar holds the rating as text, e.g. "4" or "4.3"; it is rounded to whole stars, and
        // text that is not a number shows no stars.
        holder.ratingBarStar.setStarCount(parseStarCount(item.getAvgstar()));

        // Set again on each bind, so a recycled row opens the course it now shows and not an
        // earlier one.
        holder.vgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // The course id is the only value handed to the started activity, under the key
                // str_course_id.
                mBundle.putString("str_course_id", item.getCourse_id());
                ActivitySkipUtil.skipActivity(mContext, Column_InfoActivity.class, mBundle);
            }
        });
    }

    /**
     * Math.round rounds halves up: "4.5" gives 5, "4.49" gives 4, and "abc" lands in the catch and
     * gives 0.
     */
    private static int parseStarCount(String avgstar) {
        try {
            return Math.round(Float.parseFloat(avgstar));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.find_nick_limited_time_free_content)
        ViewGroup vgContent;
        @BindView(R.id.find_nick_limited_time_free_iv)
        ImageView ivFree;
        @BindView(R.id.find_nick_limited_time_free_title_tv)
        TextView tvTitle;
        @BindView(R.id.find_nick_limited_time_free_money_tv)
        TextView tvMoney;
        @BindView(R.id.find_nick_limited_time_free_info_tv)
        TextView tvInfo;
        @BindView(R.id.find_nick_limited_time_free_num_tv)
        TextView tvNum;
        @BindView(R.id.find_nick_limited_time_free_grade_of_star)
        ZalvetroRatingBar ratingBarStar;

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // Must run before tvMoney is used below, because this call is what assigns it through
            // Find_TimeFreeHolder$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

            // Hidden once, when the holder is created; onBindViewHolder never shows it, so it
            // stays hidden after the row is recycled.
            tvMoney.setVisibility(View.GONE);
        }
    }
}
