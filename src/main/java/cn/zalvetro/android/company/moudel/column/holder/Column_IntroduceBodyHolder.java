/*
 * Supplies a multitype list row for a Column_IntroduceBean. onCreateViewHolder inflates the
 * column_introduce_item_body layout into a BodyHolder, whose constructor binds its views and
 * rescales them. onBindViewHolder writes only the approval avatar list; the title, author,
 * learning-instruction and rating views are located but not written here, so they show what the
 * layout defines.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.Column_IntroduceBean;
import cn.zalvetro.android.company.view.ZalvetroApproveList;
import cn.zalvetro.android.company.view.ZalvetroRatingBar;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 *  Deprecated
 */
@Deprecated
public class Column_IntroduceBodyHolder extends ItemViewBinder<Column_IntroduceBean, Column_IntroduceBodyHolder.BodyHolder> {

    private LayoutInflater inflater;
    private Context mContext;

    public Column_IntroduceBodyHolder(Context context){
        mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    protected Column_IntroduceBodyHolder.BodyHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing attachToRoot as false leaves adding the row to the RecyclerView.
        View itemTitle = inflater.inflate(R.layout.column_introduce_item_body, parent, false);
        return new BodyHolder(itemTitle);
    }

    @Override
    protected void onBindViewHolder(@NonNull BodyHolder holder, @NonNull Column_IntroduceBean item) {
        // Builds a fixed list of five image addresses, in insertion order, and passes it to
        // updateListWithUrl. The list does not depend on the item, so every bound row gets the
        // same five images.
        List<String> lists = new ArrayList<>();
        lists.add("https://www.media-host.example//upload/person/10000002_1487049133062.jpg");
        lists.add("https://www.media-host.example//upload/person/1490666395038.jpg");
        lists.add("https://www.media-host.example//upload/person/1490669223133.jpg");
        lists.add("https://www.media-host.example//upload/person/1490670057469.jpg");
        lists.add("https://www.media-host.example//upload/person/1489393425020.jpg");
        holder.approveList.updateListWithUrl(lists);
    }

    /**
     * View references for one body row, located through the matching BodyHolder binding class by
     * resource id.
     */
    class BodyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.column_introduce_item_body_title_tv)
        TextView tvTitleName;
        @BindView(R.id.column_introduce_item_body_title_header_iv)
        ImageView ivHeaderIv;
        @BindView(R.id.column_introduce_item_body_title_nick_name_tv)
        TextView tvNickName;
        @BindView(R.id.column_introduce_item_body_title_author_introduce_tv)
        TextView tvAuthorIntro;
        @BindView(R.id.column_introduce_item_body_title_introduce_tv)
        TextView tvColumnIntro;
        @BindView(R.id.column_introduce_item_body_page_introduce_tv)
        TextView tvColumnInfo;
        @BindView(R.id.column_introduce_item_body_approve_list)
        ZalvetroApproveList approveList;
        @BindView(R.id.column_detail_study_learning_instruction_tv)
        TextView tvLearningInstruction;
        //评分
        @BindView(R.id.column_detail_mark_part_tv)
        TextView tvPageOf;
        /**
         * The rating block holds the average bar plus a bar and progress bar for each level 5 to 1
         * inside starContent. noenoughContent and ivNotEnough form a separate block.
         */
        @BindView(R.id.column_detail_mark_average_star_rating)
        ZalvetroRatingBar barAverage;
        @BindView(R.id.column_detail_mark_star_content)
        ViewGroup starContent;
        @BindView(R.id.column_detail_mark_star_bar_5)
        ZalvetroRatingBar startBar5;
        @BindView(R.id.column_detail_mark_star_progress_5)
        ProgressBar starProgress5;
        @BindView(R.id.column_detail_mark_star_bar_4)
        ZalvetroRatingBar startBar4;
        @BindView(R.id.column_detail_mark_star_progress_4)
        ProgressBar starProgress4;
        @BindView(R.id.column_detail_mark_star_bar_3)
        ZalvetroRatingBar startBar3;
        @BindView(R.id.column_detail_mark_star_progress_3)
        ProgressBar starProgress3;
        @BindView(R.id.column_detail_mark_star_bar_2)
        ZalvetroRatingBar startBar2;
        @BindView(R.id.column_detail_mark_star_progress_2)
        ProgressBar starProgress2;
        @BindView(R.id.column_detail_mark_star_bar_1)
        ZalvetroRatingBar startBar1;
        @BindView(R.id.column_detail_mark_star_progress_1)
        ProgressBar starProgress1;
        @BindView(R.id.column_detail_mark_not_enough_content)
        ViewGroup noenoughContent;
        @BindView(R.id.column_detail_mark_not_enough_iv)
        ImageView ivNotEnough;

        public BodyHolder(View itemView) {
            super(itemView);
            // Views must be bound before autoSize runs and before onBindViewHolder reads
            // approveList.
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
