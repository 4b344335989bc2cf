/*
 * Binds FindComplexColumnBean items to card rows of a MultiType list. onCreateViewHolder inflates
 * find_complex_info_column, and the ViewHolder scales the layout and binds its views.
 * onBindViewHolder then fills the image, title, card and participant counts, price, comment count
 * and star rating from the bean. A click on the content area passes the current position and the
 * bean to the listener set through setOnCourseItemClickListener, if one is set. The Context from
 * the constructor is used to resolve the price text colors.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.bean.FindComplexColumnBean;
import cn.zalvetro.android.company.moudel.find.impl.OnComplexColumnItemClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.view.ZalvetroRatingBar;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 复杂信息卡片 Holder
 */

public class FindComplexColumnHolder extends ItemViewBinder<FindComplexColumnBean, FindComplexColumnHolder.ViewHolder> {
    private Context mContext;
    private OnComplexColumnItemClickListener itemClickListener;
    /**
     * Scratch value shared by all binds. Each onBindViewHolder overwrites it before handing it to
     * the rating bar, so between binds it holds the last bound row's stars.
     */
    int starCount=0;
    public FindComplexColumnHolder(Context mContext) {
        this.mContext=mContext;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.find_complex_info_column, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final FindComplexColumnBean item) {
        ImageLoadProvider.loadStringRes(holder.ivFree, item.getPic(), AllImageConfig.getMoudleImageConfig(), null);
        holder.tvTitle.setText(item.getTitle());
        // For example, 12 cards and a study count of 340 give "12内容卡  •  340人已参加".
        holder.tvInfo.setText(item.getCards() + "内容卡  •  " + item.getStudynum() + "人已参加");
        String price=item.getPrice();
        // Only the exact string "0.00" shows the free label in zalvetro_666666. Any other value,
        // including "0" or "0.0", is shown as a yuan price in zalvetro_109d58.
        if ("0.00".equals(price)) {
            holder.tvMoney.setText("限免中");
            holder.tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_666666));
        } else {
            holder.tvMoney.setText("¥ " + price);
            holder.tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_109d58));
        }
        // 设置评论总数
        holder.tvNum.setText("(" + item.getCommentnum() + ")");
        // 设置星级

        try {
            // TextUtils.isEmpty treats null and "" alike, so both give 0. Otherwise the string is
            // parsed as a float and the cast truncates toward zero: "4.7" gives 4 and "-0.5" gives
            // 0. Any parse failure, such as "abc", falls to the catch and also gives 0.
            if (TextUtils.isEmpty(item.getStar())){
                starCount=0;
            }else {
                starCount=(int)Float.parseFloat(item.getStar());
            }

        }catch (Exception e){
            starCount=0;
        }

        holder.ratingBarStar.setStar(starCount);

        // Every bind sets a new listener, which replaces the one from the row's earlier item.
        // itemClickListener is read only when the click happens, so a listener set after binding
        // still applies.
        holder.vgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null){
                    // getPosition(holder) is evaluated at click time, so it reflects the row's
                    // current place rather than its place when bound.
                    itemClickListener.complexColumnItemClickListener(getPosition(holder), item);
                }
            }
        });
    }

    public void setOnCourseItemClickListener(OnComplexColumnItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    /**
     * Caches the card's views. ButterKnife.bind fills them in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        // 内容区域
        @BindView(R.id.find_complex_info_column_of_content)
        ViewGroup vgContent;

        // 插图
        @BindView(R.id.find_complex_info_column_of_iv)
        ImageView ivFree;

        // 复杂信息卡片标题
        @BindView(R.id.find_complex_info_column_of_title_tv)
        TextView tvTitle;

        // 复杂信息卡片简介
        @BindView(R.id.find_complex_info_column_of_info_tv)
        TextView tvInfo;

        // 复杂信息卡片价格
        @BindView(R.id.find_complex_info_column_of_money_tv)
        TextView tvMoney;

        // 评论总数
        @BindView(R.id.find_complex_info_column_of_star_info_tv)
        TextView tvNum;

        // 星级评价
        @BindView(R.id.find_complex_info_column_of_star)
        ZalvetroRatingBar ratingBarStar;

        ViewHolder(View itemView) {
            super(itemView);
            // AutoUtils.autoSize scales the inflated layout for the screen once, when the holder
            // is created, not on every bind.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
