/*
 * Renders one paragraph of a column's body text into a RecyclerView row as a MultiType item
 * binder. onCreateViewHolder inflates the row and builds a MainBodyHolder, which records the
 * title's starting margins. onBindViewHolder then switches the row between quote and plain layout
 * and applies indent and alignment. It passes each style range to doMainBodyStyle, which adds
 * spans to one shared SpannableStringBuilder. Any exception during binding falls back to showing
 * the raw content without spans.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType4_MainBody;

import com.brisanex.android.frame.utils.common.AutoDensityUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 专栏详情主体内容
 */

public class ColumnType4Holder extends ItemViewBinder<ColumnType4_MainBody, ColumnType4Holder.MainBodyHolder> {
    /**
     * Resolves the background colors and converts margin sizes through AutoDensityUtil.
     */
    private Context mContext;

    public ColumnType4Holder(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    protected MainBodyHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View txtTest = inflater.inflate(R.layout.column_detail_type_4_main_body, parent, false);
        return new MainBodyHolder(txtTest);
    }

    @Override
    protected void onBindViewHolder(@NonNull MainBodyHolder holder, @NonNull ColumnType4_MainBody item) {
        // Any exception in this block falls to the catch, which shows the unstyled content. Causes
        // include a null style or main, a range entry with too few parts, an offset past the text,
        // or an unparsable color.
        try {
            String content = item.getContent();
            ColumnType4_MainBody.StyleBean style = item.getStyle();
            int blockquote = style.getBlockquote();
            AutoLinearLayout.LayoutParams vgColorParams = (AutoLinearLayout.LayoutParams) holder.vgColor.getLayoutParams();
            // A blockquote value of 1 gives the quote layout: grey background, a visible left
            // line, 50-unit side margins on the container and 50-unit margins around the text. Any
            // other value gives the plain layout.
            if (1 == blockquote) {
                holder.vgColor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.zalvetro_f5f5f5));
                holder.vgLine.setVisibility(View.VISIBLE);
                vgColorParams.setMargins(AutoDensityUtil.px2width(mContext, 50),
                        AutoDensityUtil.px2width(mContext, 0),
                        AutoDensityUtil.px2width(mContext, 50),
                        AutoDensityUtil.px2width(mContext, 0));
                AutoLinearLayout.LayoutParams titleLps = (AutoLinearLayout.LayoutParams) holder.tvTitle.getLayoutParams();

                titleLps.setMargins(AutoDensityUtil.px2width(mContext, 50),
                        AutoDensityUtil.px2width(mContext, 50),
                        AutoDensityUtil.px2width(mContext, 50),
                        AutoDensityUtil.px2width(mContext, 50));
                holder.tvTitle.setLayoutParams(titleLps);

            } else {
                holder.vgColor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                holder.vgLine.setVisibility(View.GONE);
                AutoLinearLayout.LayoutParams titleLps = (AutoLinearLayout.LayoutParams) holder.tvTitle.getLayoutParams();
                // Restores the margins captured when the holder was created, because a recycled
                // row may still carry the quote margins set in the other branch.
                titleLps.setMargins(holder.titleMargins[0], holder.titleMargins[1],
                        holder.titleMargins[2], holder.titleMargins[3]);
                holder.tvTitle.setLayoutParams(titleLps);
                vgColorParams.setMargins(AutoDensityUtil.px2width(mContext, 0),
                        AutoDensityUtil.px2width(mContext, 0),
                        AutoDensityUtil.px2width(mContext, 0),
                        AutoDensityUtil.px2width(mContext, 0));
            }
            //具体的样式
            ColumnType4_MainBody.StyleBean.MainBean main = style.getMain();
            List<String> styleBold = style.getBold();
            List<String> styleI = style.getI();
            List<String> styleUnderline = style.getUnderline();
            List<String> styleFont = style.getFont();
            List<String> styleA = style.getA();

            String ta = main.getTa();
            int ti = main.getTi();
            // A ti value of 1 prepends two full-width spaces as a first-line indent. The style
            // offsets below are applied to this longer string as given, without adding the two
            // characters.
            if (1 == ti) {
                content = "　　" + content;
            }

            // Alignment is applied only when ta is non-empty and the possibly indented text is
            // shorter than 20 characters. For example, a two-character title with indent becomes
            // length 4 and is aligned. Any other paragraph, and values other than left, center or
            // right, keep the left alignment that a recycled row is reset to here.
            AutoLinearLayout.LayoutParams main_body_tv_view_lp = (AutoLinearLayout.LayoutParams) holder.tvTitle.getLayoutParams();
            main_body_tv_view_lp.gravity = Gravity.LEFT;
            if (!TextUtils.isEmpty(ta) && content.length() < 20) {
                switch (ta) {
                    case "left":
                        main_body_tv_view_lp.gravity = Gravity.LEFT;
                        break;
                    case "center":
                        main_body_tv_view_lp.gravity = Gravity.CENTER;
                        break;
                    case "right":
                        main_body_tv_view_lp.gravity = Gravity.RIGHT;
                        break;
                }
                holder.tvTitle.setLayoutParams(main_body_tv_view_lp);
            }
            // One builder collects every span. Each style entry is split on commas into
            // "start,length", with a third part for font and a. An entry with fewer parts throws
            // into the catch.
            SpannableStringBuilder spanString = new SpannableStringBuilder(content);
            //处理加粗的处理首先要拿到发来的数据中有加粗标签则进入
            if (styleBold != null) {
                //循环取出要加粗的部分数据
                for (String s : styleBold) {
                    String[] items = s.split(",");
                    spanString = doMainBodyStyle(spanString, items[0], items[1], "bold", null);
                    // Each of these intermediate setText calls is replaced by the final setText
                    // after the trailing-newline step.
                    holder.tvTitle.setText(spanString);
                }
            }
            if (styleI != null) {
                for (String s : styleI) {
                    String[] items = s.split(",");
                    spanString = doMainBodyStyle(spanString, items[0], items[1], "i", null);
                    holder.tvTitle.setText(spanString);
                }
            }
            if (styleUnderline != null) {
                for (String s : styleUnderline) {
                    String[] items = s.split(",");
                    spanString = doMainBodyStyle(spanString, items[0], items[1], "underline", null);
                    holder.tvTitle.setText(spanString);
                }
            }
            if (styleFont != null) {
                for (String s : styleFont) {
                    String[] items = s.split(",");
                    // The third part is the color string, so "0,4,#ff0000" colors the first four
                    // characters.
                    spanString = doMainBodyStyle(spanString, items[0], items[1], "font", items[2]);
                    holder.tvTitle.setText(spanString);
                }
            }
            if (styleA != null) {
                for (String s : styleA) {
                    String[] items = s.split(",");
                    spanString = doMainBodyStyle(spanString, items[0], items[1], "a", items[2]);
                    holder.tvTitle.setText(spanString);
                }
            }
            //块内换行对最后一行进行处理，会多出一个换行的处理
            String lastChar = spanString.length() == 0 ? "" : String.valueOf(spanString.subSequence(spanString.length() - 1, spanString.length()));
            // Drops one trailing newline so the block does not end with an empty line: "abc\n"
            // becomes "abc". content.length() equals the builder's length because spans never
            // change the text. Empty content gives lastChar "" and skips this step.
            if ("\n".equals(lastChar)) {
                spanString = spanString.delete(content.length() - 1, content.length());
            }
            holder.tvTitle.setText(spanString);
        } catch (Exception e) {
            // Only the text is reset here. The background, margins and gravity set before the
            // failure stay applied.
            holder.tvTitle.setText(item.getContent());
            e.printStackTrace();
        }
    }

    /**
     * 具体的样式处理
     *
     * @param mainTxt 正文文本
     * @param start   开始位置
     * @param end     长度
     * @param style   样式类型
     * @param ext     扩展属性
     */
    private SpannableStringBuilder doMainBodyStyle(SpannableStringBuilder mainTxt, String start, String end, String style, String ext) {
        // Adds one span to mainTxt in place and returns the same builder. end is a length, so the
        // span runs from start to start+end with an exclusive end: "3,2" marks characters 3 and 4.
        // A non-numeric part throws NumberFormatException, and a range past the text makes setSpan
        // throw; both reach the caller's catch.
        switch (style) {
            case "bold":
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the span.
                mainTxt.setSpan(boldSpan, Integer.parseInt(start), Integer.parseInt(start) + Integer.parseInt(end), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "i":
                StyleSpan italicSpan = new StyleSpan(Typeface.ITALIC);
                mainTxt.setSpan(italicSpan, Integer.parseInt(start), Integer.parseInt(start) + Integer.parseInt(end), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "underline":
                UnderlineSpan underlineSpan = new UnderlineSpan();
                mainTxt.setSpan(underlineSpan, Integer.parseInt(start), Integer.parseInt(start) + Integer.parseInt(end), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "font":
                // Color.parseColor throws IllegalArgumentException on an unrecognized color
                // string, which also ends in the caller's fallback.
                ForegroundColorSpan fontSpan = new ForegroundColorSpan(Color.parseColor(ext));
                mainTxt.setSpan(fontSpan, Integer.parseInt(start), Integer.parseInt(start) + Integer.parseInt(end), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case "a":
                break;
        }
        return mainTxt;
    }

    /**
     * Holds the three views of one row. The constructor runs AutoUtils.autoSize before binding,
     * then copies the title's margins into titleMargins. onBindViewHolder restores those margins
     * for paragraphs that are not quotes.
     */
    class MainBodyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.column_detail_main_body_content)
        ViewGroup vgColor;
        @BindView(R.id.column_detail_main_body_left_line_content)
        ViewGroup vgLine;
        @BindView(R.id.column_content_main_body_tv)
        TextView tvTitle;
        /**
         * The title's left, top, right and bottom margins as they were after construction; these
         * values are never changed afterwards.
         */
        int[] titleMargins;

        public MainBodyHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.MarginLayoutParams titleLp = (ViewGroup.MarginLayoutParams) tvTitle.getLayoutParams();
            titleMargins = new int[]{titleLp.leftMargin, titleLp.topMargin, titleLp.rightMargin, titleLp.bottomMargin};
        }
    }
}
