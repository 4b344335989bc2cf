/*
 * Binds a CoursesBeanX into a course card below the list, showing a picture, a title, a line with
 * article and subscriber counts, and a price. It also reports taps on the card to an optional
 * listener. onCreateViewHolder inflates the shared find_nick_limited_time_free layout, the
 * ViewHolder rescales it and ButterKnife fills seven fields, and onBindViewHolder writes one
 * course into them on each bind.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.content.Context;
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
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;
import cn.zalvetro.android.company.moudel.find.impl.OnClassifyCourseItemClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.view.ZalvetroRatingBar;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 出现在列表底下 每一列的条目（与find_nick_limited_time_free一致）
 */
public class Find_FooterCourseHolder extends ItemViewBinder<Zalvetro_FindBean.CoursesBeanX, Find_FooterCourseHolder.ViewHolder> {
    private Context mContext;
    /**
     * Read inside onClick, so it may be set or changed after rows are bound; while it is null,
     * taps are ignored.
     */
    private OnClassifyCourseItemClickListener itemClickListener;

    public Find_FooterCourseHolder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.find_nick_limited_time_free, parent, false);
        return new ViewHolder((root));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Zalvetro_FindBean.CoursesBeanX item) {
        ImageLoadProvider.loadStringRes(holder.ivFree, item.getPic(), AllImageConfig.getMoudleImageConfig(), null);
        holder.tvTitle.setText(item.getTitle());
        // String concatenation renders the counts as text. For example, sections 12 and subscribed
        // 300 give "12篇文章  •  300人已订阅" (12 articles, 300 subscribed).
        holder.tvInfo.setText(item.getSections() + "篇文章  •  " + item.getSubscribed() +"人已订阅");

        //price
        String price = item.getPrice();
        // Only the exact string "0.00" counts as free and shows "免费". Any other value, including
        // "0", is shown after a yuan sign, e.g. "19.90" becomes "¥ 19.90". Calling equals on the
        // literal keeps a null price from throwing here.
        if ("0.00".equals(price)) {
            holder.tvMoney.setText("免费");
        } else {
            holder.tvMoney.setText("¥ " + price);
        }

        //content ViewGroup
        holder.vgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null)
                {
                    itemClickListener.courseItemClickListener(item);
                }
            }
        });
    }

    public void setOnCourseItemClickListener(OnClassifyCourseItemClickListener listener)
    {
        itemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.find_nick_limited_time_free_iv)
        ImageView ivFree;
        @BindView(R.id.find_nick_limited_time_free_title_tv)
        TextView tvTitle;
        @BindView(R.id.find_nick_limited_time_free_info_tv)
        TextView tvInfo;
        @BindView(R.id.find_nick_limited_time_free_num_tv)
        TextView tvNum;
        @BindView(R.id.find_nick_limited_time_free_money_tv)
        TextView tvMoney;
        @BindView(R.id.find_nick_limited_time_free_grade_of_star)
        ZalvetroRatingBar ratingBarStar;
        @BindView(R.id.find_nick_limited_time_free_content)
        ViewGroup vgContent;

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
