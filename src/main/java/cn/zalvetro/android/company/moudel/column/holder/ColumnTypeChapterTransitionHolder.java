/*
 * Supplies the page shown between two chapters. Each bind picks a random accent colour and applies
 * it to the container background and two of the texts. It also writes the previous and current
 * chapter numbers, the next chapter's title, and that chapter's unit and card counts. Chapter
 * numbers are turned into words by a NumberParseUtils instance for simplified Chinese, and each
 * binder holds its own instance.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType_ChapterTransition;

import com.brisanex.android.frame.utils.common.NumberParseUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Random;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 整个章节集团中间页
 */

public class ColumnTypeChapterTransitionHolder extends ItemViewBinder<ColumnType_ChapterTransition, ColumnTypeChapterTransitionHolder.ChapterTransitionHolder> {

    /**
     * Eleven hex colours, each in a form that Color.parseColor accepts.
     */
    private String[] pageColors = {"#ff5252", "#ff4081", "#e040fb", "#7c4dff", "#536dfe", "#1350de", "#48aff4", "#ff6e40", "#607d8b", "#ffab40", "#795548"};

    private final NumberParseUtils numberParseUtils = NumberParseUtils.getInstance(NumberParseUtils.Lang.ChineseSimplified);

    @NonNull
    @Override
    protected ChapterTransitionHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View txtTest = inflater.inflate(R.layout.column_detail_type_chapter_transition, parent, false);
        return new ChapterTransitionHolder(txtTest);
    }

    @Override
    protected void onBindViewHolder(@NonNull ChapterTransitionHolder holder, @NonNull ColumnType_ChapterTransition item) {
        // nextInt(11) returns a value from 0 to 10, so every entry can be chosen. A new Random is
        // made on each bind, so the same row may change colour each time it is bound again.
        String pageColor = pageColors[new Random().nextInt(pageColors.length)];
        holder.vgColor.setBackgroundColor(Color.parseColor(pageColor));
        // The chapter number arrives as a string and is parsed twice here and below; a non-numeric
        // value throws NumberFormatException. For "3", the top line is built from the text for 2
        // and the bottom line from the text for 3, each placed between 第 and 部分.
        holder.tvTop.setText("第" + numberParseUtils.getText(Integer.parseInt(item.getChapterNowNum()) - 1) + "部分");
        holder.tvBottomChapter.setText("第" + numberParseUtils.getText(Integer.parseInt(item.getChapterNowNum())) + "部分");
        holder.tvBottomChapter.setTextColor(Color.parseColor(pageColor));
        holder.tvChapterTitle.setText(item.getNextChapterTitle());
        holder.tvChapterTitle.setTextColor(Color.parseColor(pageColor));
        holder.tvChapterInfo.setText(item.getNextChapterUnitCount() + "个单元 • " + item.getNextChapterSectionCount() + "张内容卡");
    }

    class ChapterTransitionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.column_detail_type_chapter_choose_color_content)
        ViewGroup vgColor;
        @BindView(R.id.column_detail_type_chapter_top_tv)
        TextView tvTop;
        @BindView(R.id.column_detail_type_chapter_bottom_num_tv)
        TextView tvBottomChapter;
        @BindView(R.id.column_detail_type_chapter_title_tv)
        TextView tvChapterTitle;
        @BindView(R.id.column_detail_type_chapter_info_tv)
        TextView tvChapterInfo;

        public ChapterTransitionHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
