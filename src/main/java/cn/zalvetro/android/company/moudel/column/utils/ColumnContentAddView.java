/*
 * Builds a column reading page inside a vertical AutoLinearLayout from a JSON array of components.
 * addViewToContent sends each component to a builder chosen by its "ctype" string. Each builder
 * inflates or creates a view and appends it, and a page-number footer is added when page data is
 * given. The text and image quizzes lock after the first tap, remove the current footer, show the
 * correct option and pass their "explain" array back through addViewToContent, which appends a new
 * footer. Image views are kept in putImageList so clearAllImageView, which the unit and chapter
 * transitions call first, can release their loads. All audio cards share one player, its end flag
 * and the animation of the card that owns it, so starting one card's clip stops the clip of any
 * other card.
 */
package cn.zalvetro.android.company.moudel.column.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.ZalvetroChangeViewBg;
import cn.zalvetro.android.company.utils.audioplayer.MP3RadioStreamDelegate;
import cn.zalvetro.android.company.utils.audioplayer.MP3RadioStreamPlayer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bluejamesbond.text.DocumentView;
import com.bluejamesbond.text.IDocumentLayout;
import com.bluejamesbond.text.style.TextAlignment;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.provider.impl.LoaderListener;
import com.brisanex.android.frame.request.common.FrameConstant;
import com.brisanex.android.frame.utils.common.AutoDensityUtil;
import com.brisanex.android.frame.utils.common.DensityUtil;
import com.brisanex.android.frame.utils.common.NumberParseUtils;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.ScreenUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Describe : 基于专栏阅读的View添加
 */

public class ColumnContentAddView {
    /**
     * Used to inflate every layout and to convert sizes, and held for the object's whole life.
     */
    private Context mContext;
    /**
     * 屏幕尺寸
     */
    int[] screenSize;
    /**
     * 用于存放加载图片的ImageView
     */
    List putImageList;

    /**
     * 设置标题的字体大小
     */
    int oneTs = 72;
    /**
     * Like oneTs, these start as design-pixel sizes for level-2 and level-3 titles and hold sp
     * values only after the constructor has run; threeTs is also the subtitle size on
     * image-and-text cards.
     */
    int twoTs = 60;
    int threeTs = 54;
    /**
     * Turns unit and chapter numbers into Simplified Chinese numeral text for the transition
     * cards.
     */
    private final NumberParseUtils numberParseUtils;

    /**
     * Each title size is first scaled from design pixels to this screen's width and then converted
     * from pixels to sp, because TextView.setTextSize takes sp. The screen size is read once here,
     * and every later width calculation uses screenSize[0].
     */
    public ColumnContentAddView(Context mContext) {
        this.mContext = mContext;
        //转换类型
        oneTs = (int) AutoDensityUtil.px2width(mContext, oneTs);
        // The cast on the line above truncates the scaled width to whole pixels before the sp
        // conversion, so each size is rounded twice.
        oneTs = DensityUtil.px2sp(mContext, oneTs);
        twoTs = (int) AutoDensityUtil.px2width(mContext, twoTs);
        twoTs = DensityUtil.px2sp(mContext, twoTs);
        threeTs = (int) AutoDensityUtil.px2width(mContext, threeTs);
        threeTs = DensityUtil.px2sp(mContext, threeTs);
        //获取屏幕尺寸
        screenSize = ScreenUtils.getScreenSize(mContext, true);
        // The language is fixed at construction, so every numeral that getText produces in this
        // object is Simplified Chinese.
        numberParseUtils = NumberParseUtils.getInstance(NumberParseUtils.Lang.ChineseSimplified);
    }

    /**
     * 添加内容View
     *
     * @param vgContent 父容器
     * @param columnData 页面与总页面数
     * @param data    组件内容
     */
    public void addViewToContent(AutoLinearLayout vgContent, JSONObject columnData,  JSONArray data) {
        // A null container or null data adds nothing at all, not even the page-number footer.
        if (vgContent == null
                || data == null) {
            return;
        }
        // The list is kept across calls, so clearAllImageView reaches image views added by every
        // call, including the nested calls made for explanation cards.
        if (putImageList == null) {
            // The list is created lazily once and never replaced, only cleared, so a view added
            // during a nested call joins the same list.
            putImageList = new ArrayList<>();
        }
        // Components are appended in array order, so the container's children follow the order of
        // the JSON data.
        for (int i = 0; i < data.size(); i++) {
            // Each entry must be a JSONObject; any other element makes the cast throw
            // ClassCastException.
            JSONObject componentView = (JSONObject) data.get(i);
            String ctype = componentView.getString("ctype");
            // A component without "ctype" gives a null string, and a switch on null throws
            // NullPointerException; a value other than "1" to "9" matches no case and adds
            // nothing.
            switch (ctype) {
                case "1":
                    doTxtTest(componentView,columnData,vgContent);
                    break;
                case "2":
                    doImgTest(componentView,columnData,vgContent);
                    break;
                case "3":
                    doTitle(componentView, vgContent);
                    break;
                case "4":
                    doMainBodyTxt(componentView, vgContent);
                    break;
                case "5":
                    doSingleImg(componentView, vgContent);
                    break;
                case "6":
                    doDoubleImg(componentView, vgContent);
                    break;
                case "7":
                    doVideo(componentView, vgContent);
                    break;
                case "8":
                    doAudio(componentView, vgContent);
                    break;
                case "9":
                    doImgAndTxt(componentView,vgContent);
                    break;
            }
        }
        // The footer goes in after every component so it sits at the bottom; its view is kept in
        // bottomPageNumView so a quiz tap can take it out again.
        if (columnData != null){
            doPageNum(columnData, vgContent);
        }
    }

  /**
     * 单元过渡
     *
     * @param vgContent 父容器
     * @param currentUnit 当前单元
     * @param unitName 单元名字
     * @param unitSectionCount 单元下面的张数
     * @param isNeedAdd 单元序号是否要加一
     */
    public void addUnitTransition(AutoLinearLayout vgContent, String currentUnit, String unitName, String unitSectionCount , boolean isNeedAdd){
        // All four values must be non-empty; otherwise nothing is added and the tracked images are
        // left alone.
        if (vgContent == null
                || TextUtils.isEmpty(currentUnit)
                || TextUtils.isEmpty(unitName)
                || TextUtils.isEmpty(unitSectionCount)){
            return;
        }

        // Releases the image loads of every tracked view and empties the list before the
        // transition card is shown.
        clearAllImageView();

        View unitTransition = View.inflate(mContext, R.layout.column_content_type_unit_transition, null);
        ViewGroup vgUnit = (ViewGroup) unitTransition.findViewById(R.id.column_content_unit_transition_content);
        TextView tvUnit = (TextView) unitTransition.findViewById(R.id.column_content_type_unit_num_tv);
        TextView tvTitle = (TextView) unitTransition.findViewById(R.id.column_content_type_unit_title_tv);
        TextView tvPageNum = (TextView) unitTransition.findViewById(R.id.column_content_type_unit_page_num_tv);
        // A new Random picks any index from 0 to pageColors.length - 1, so the card colour can
        // change on every call.
        vgUnit.setBackgroundColor(Color.parseColor(pageColors[new Random().nextInt(pageColors.length)]));
        String nextUnit;
        // currentUnit must parse as an integer or parseInt throws NumberFormatException. For
        // example, "2" with isNeedAdd true gives the numeral text for 3, while with isNeedAdd
        // false it gives the text for 2.
        if (isNeedAdd){
            nextUnit = numberParseUtils.getText((Integer.parseInt(currentUnit)+1));
        } else {
            nextUnit = numberParseUtils.getText(Integer.parseInt(currentUnit));
        }
        // The numeral is wrapped as "第…单元", the unit label.
        tvUnit.setText("第"+nextUnit+"单元");
        tvTitle.setText(unitName);
        // The section count is shown as given, followed by the content-card suffix.
        tvPageNum.setText(unitSectionCount+"张内容卡");
        vgContent.addView(unitTransition);
    }

    /**
     * 部分过渡
     *
     * @param vgContent 父容器
     * @param chapterNum 章节数
     * @param chapterTitle 章节标题
     * @param chapterUnitCount 章节下面的单元数量
     * @param chapterSectionCout 章节下面的内容卡数量
     */
    public void addChapterTransition(AutoLinearLayout vgContent, String chapterNum, String chapterTitle, String chapterUnitCount, String chapterSectionCout) {
        // All five values must be non-empty; otherwise no card is added and no images are cleared.
        if (vgContent == null
                || TextUtils.isEmpty(chapterNum)
                || TextUtils.isEmpty(chapterTitle)
                || TextUtils.isEmpty(chapterUnitCount)
                || TextUtils.isEmpty(chapterSectionCout)){
            return;
        }

        // As with the unit card, tracked image loads are released before the chapter card is
        // added.
        clearAllImageView();

        // The top label shows the previous part, chapterNum minus one, and the bottom label shows
        // chapterNum itself. For example, "3" gives parts 2 and 3. A non-numeric chapterNum makes
        // parseInt throw NumberFormatException.
        String currentChapter = numberParseUtils.getText("" + (Integer.parseInt(chapterNum) - 1));
        String nextChapter = numberParseUtils.getText(chapterNum);
        View chapterTransition = View.inflate(mContext, R.layout.column_content_type_chapter_transition, null);
        ViewGroup vgColorContent = (ViewGroup) chapterTransition.findViewById(R.id.column_content_type_chapter_choose_color_content);
        TextView tvCurrentChapter = (TextView) chapterTransition.findViewById(R.id.column_content_type_chapter_top_tv);
        TextView tvNextChapter = (TextView) chapterTransition.findViewById(R.id.column_content_type_chapter_bottom_num_tv);
        TextView tvNextChapterTitle = (TextView) chapterTransition.findViewById(R.id.column_content_type_chapter_title_tv);
        TextView tvNextChapterInfo = (TextView) chapterTransition.findViewById(R.id.column_content_type_chapter_info_tv);

        // One random colour is drawn and shared by the background and both texts of the next part,
        // so they always match within a card.
        int currentColor = Color.parseColor(pageColors[new Random().nextInt(pageColors.length)]);
        vgColorContent.setBackgroundColor(currentColor);
        tvNextChapter.setTextColor(currentColor);
        tvNextChapterTitle.setTextColor(currentColor);
        tvCurrentChapter.setText("第"+currentChapter+"部分");
        tvNextChapter.setText("第"+nextChapter+"部分");
        tvNextChapterTitle.setText(chapterTitle);
        // Two spaces separate the unit count from the content-card count on the info line.
        tvNextChapterInfo.setText(chapterUnitCount+"个单元  "+chapterSectionCout+"张内容卡");
        vgContent.addView(chapterTransition);
    }

    /**
     * Palette for the transition cards; each entry must be a string that Color.parseColor accepts,
     * and any entry may be picked at random.
     */
    private String[] pageColors = new String[]{
            "#ff5252",
            "#ff4081",
            "#e040fb",
            "#7c4dff",
            "#536dfe",
            "#1350de",
            "#48aff4",
            "#ff6e40",
            "#607d8b",
            "#ffab40",
            "#795548",
    };

    /**
     * 文字测试
     *
     * @param componentView 数据
     * @param vgContent 父容器
     */
    private void doTxtTest(JSONObject componentView, JSONObject columnData, AutoLinearLayout vgContent) {
        // A component without a "content" object adds nothing.
        JSONObject txt_test_content = componentView.getJSONObject("content");
        // A one-element array lets the anonymous listeners change the flag. All three option rows
        // of this question share it, so only the first tap on any row has an effect.
        final boolean[] canclick = {true};
        if (txt_test_content != null) {
            // 选项内容
            List<String> question = new ArrayList<>();
            // 选项序号
            List<String> qusetnum = new ArrayList<>();

            // The options are always A, B and C in that order; question and qusetnum grow
            // together, so index i in one matches index i in the other.
            String txt_test_question = txt_test_content.getString("question");

            String txt_test_qa = txt_test_content.getString("optiona");
            question.add(txt_test_qa);
            qusetnum.add("A");
            String txt_test_qb = txt_test_content.getString("optionb");
            question.add(txt_test_qb);
            qusetnum.add("B");
            String txt_test_qc = txt_test_content.getString("optionc");
            question.add(txt_test_qc);
            qusetnum.add("C");
            // 正确答案
            final String txt_test_answer = txt_test_content.getString("answer");

            // A missing "explain" array gives null, and the later addViewToContent call then
            // returns without adding anything.
            JSONArray txt_test_explain = txt_test_content.getJSONArray("explain");

            View txt_test_content_view = LayoutInflater.from(mContext).inflate(R.layout.column_content_type_1_txt_test, null);
            AutoLinearLayout txt_test_questtion_content = (AutoLinearLayout) txt_test_content_view.findViewById(R.id.column_content_type_1_test_content);
            TextView txt_test_question_tv = (TextView) txt_test_content_view.findViewById(R.id.column_content_type_1_test_tv);
            txt_test_question_tv.setText(txt_test_question);
            // One row is inflated per option; each row gets its own listener but shares the
            // canclick flag.
            for (int questNum = 0; questNum < question.size(); questNum++) {
                View txt_test_item = LayoutInflater.from(mContext).inflate(R.layout.column_content_type_1_txt_test_item, null);
                final AutoLinearLayout  txt_test_item_content = (AutoLinearLayout) txt_test_item.findViewById(R.id.column_content_type_1_test_item_content);
                final TextView tvItem = (TextView) txt_test_item.findViewById(R.id.column_content_type_1_test_item_tv);
                final ImageView ivItem = (ImageView) txt_test_item.findViewById(R.id.column_content_type_1_test_item_result_iv);
                final TextView tvAnswer = (TextView) txt_test_item.findViewById(R.id.column_content_type_1_test_item_answer_tv);
                // Every row starts in the normal state: letter shown, result icon hidden.
                ZalvetroChangeViewBg.setViewBg(txt_test_item_content, R.drawable.column_content_type_test_item_bg_normal);
                tvItem.setVisibility(View.VISIBLE);
                ivItem.setVisibility(View.GONE);
                tvItem.setText(qusetnum.get(questNum));
                tvAnswer.setText(question.get(questNum));
                // Converted to 1-based so it can be compared with the answer; for example, the row
                // for option B gets 2.
                final int finalQuestNum = questNum+1;

                final String finalTxt_test_answer = txt_test_answer;
                final JSONArray finalTxt_test_explain = txt_test_explain;
                txt_test_item_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // After the first tap the flag is false for every row of this question, so
                        // later taps do nothing.
                        if (canclick[0]) {
                            //点了之后就不能点了
                            canclick[0] = false;

                            //移除底部页码
                            if (bottomPageNumView != null){
                                // The footer is removed so that the answer label and the
                                // explanation cards land below the quiz; the nested
                                // addViewToContent call then appends a new footer at the bottom.
                                // bottomPageNumView holds the footer added most recently by any
                                // call.
                                vgContent.removeView(bottomPageNumView);
                            }

                            //解析答案
                            String txtAnswer = null;
                            // Turns the 1-based answer back into its letter; for example, "2"
                            // becomes "B" and the label reads option B.
                            switch (finalTxt_test_answer){
                                case "1":
                                    txtAnswer = "A";
                                    break;
                                case "2":
                                    txtAnswer = "B";
                                    break;
                                case "3":
                                    txtAnswer = "C";
                                    break;
                            }

                            //展示答案
                            View answer_view = LayoutInflater.from(mContext).inflate(R.layout.column_content_type_1_txt_test_answer, null);
                            TextView answer_tv = (TextView) answer_view.findViewById(R.id.column_content_type_1_txt_test_answer_tv);
                            answer_tv.setText("正确答案： 选项"+txtAnswer);
                            vgContent.addView(answer_view);

                            //答案与用户选择正确，展示结果
                            if (finalQuestNum == Integer.parseInt(finalTxt_test_answer)) {
                                ZalvetroChangeViewBg.setViewBg(txt_test_item_content, R.drawable.column_content_type_test_item_bg_right);
                                tvItem.setVisibility(View.GONE);
                                ivItem.setVisibility(View.VISIBLE);
                                ivItem.setImageResource(R.mipmap.column_content_type_test_item_right);
                            } else {
                                ZalvetroChangeViewBg.setViewBg(txt_test_item_content, R.drawable.column_content_type_test_item_bg_fault);
                                tvItem.setVisibility(View.GONE);
                                ivItem.setVisibility(View.VISIBLE);
                                ivItem.setImageResource(R.mipmap.column_content_type_test_item_fault);
                            }
                            //展示解释卡
                            addViewToContent(vgContent, columnData, finalTxt_test_explain);
                        }
                    }
                });
                // Rows go into the option container in A, B, C order.
                txt_test_questtion_content.addView(txt_test_item);
            }

            // The whole quiz card is appended only after its three rows are in place.
            vgContent.addView(txt_test_content_view);
        }
    }

    /**
     * 图片测试
     *
     * @param componentView 数据
     * @param vgContent 父容器
     */
    private void doImgTest(JSONObject componentView, JSONObject columnData, AutoLinearLayout vgContent) {
        // A component without a "content" object adds nothing.
        JSONObject img_test_content = componentView.getJSONObject("content");
        // Shared by the three image options of this question, so only the first tap counts, as in
        // the text quiz.
        final boolean[] img_canclick = {true};
        if (img_test_content != null) {
            // 选项图片
            List<String> img_question = new ArrayList<>();
            // 选项序号
            List<String> img_qusetnum = new ArrayList<>();

            String img_test_question = img_test_content.getString("question");

            // Each option is an object with a "url" path; if an option object is missing, the
            // getString call on it throws NullPointerException.
            JSONObject img_test_qa = img_test_content.getJSONObject("optiona");
            String url_a = img_test_qa.getString("url");
            img_question.add(url_a);
            img_qusetnum.add("A");
            JSONObject img_test_qb = img_test_content.getJSONObject("optionb");
            String url_b = img_test_qb.getString("url");
            img_question.add(url_b);
            img_qusetnum.add("B");
            JSONObject img_test_qc = img_test_content.getJSONObject("optionc");
            String url_c = img_test_qc.getString("url");
            img_question.add(url_c);
            img_qusetnum.add("C");
            // 正确答案
            final String img_test_answer = img_test_content.getString("answer");

            // May be null, in which case the explanation step adds nothing.
            final JSONArray img_test_explain = img_test_content.getJSONArray("explain");

            // Reuses the text-quiz card layout, but the option rows go into the
            // column_content_type_test_content container instead of the text-quiz one.
            View img_test_content_view = LayoutInflater.from(mContext).inflate(R.layout.column_content_type_1_txt_test, null);
            AutoLinearLayout layout = (AutoLinearLayout) img_test_content_view.findViewById(R.id.column_content_type_1_test_content);
            TextView txt_test_question_tv = (TextView) img_test_content_view.findViewById(R.id.column_content_type_1_test_tv);
            // The select hint is set in code for the image quiz only.
            TextView txt_test_select_tv = (TextView) img_test_content_view.findViewById(R.id.column_content_type_1_test_select_tv);
            AutoLinearLayout  item_add_content = (AutoLinearLayout) img_test_content_view.findViewById(R.id.column_content_type_test_content);
            // The screen width minus a scaled margin is split into three equal columns. For
            // example, on a 1080-px screen where the scaled margin is 160 px, each image is (1080
            // - 160) / 3 = 306 px.
            int img_test_width = (screenSize[0] - (int)AutoDensityUtil.px2width(mContext, 160))/3;
            txt_test_question_tv.setText(img_test_question);
            txt_test_select_tv.setText("选择你认为对的答案（点击图片放大查看）");

            for (int imgTestNum = 0; imgTestNum < img_qusetnum.size(); imgTestNum++) {
                View imge_test_item = LayoutInflater.from(mContext).inflate(R.layout.column_content_type_2_img_test_item, null);
                final AutoLinearLayout  img_item_content = (AutoLinearLayout) imge_test_item.findViewById(R.id.column_content_type_2_img_test_item_content);
                final ImageView img_item_iv = (ImageView) imge_test_item.findViewById(R.id.column_content_type_2_img_item_iv);
                AutoLinearLayout img_item_click_content = (AutoLinearLayout) imge_test_item.findViewById(R.id.column_content_type_2_img_test_item_answer_content);
                final TextView img_item_tv = (TextView) imge_test_item.findViewById(R.id.column_content_type_2_img_item_tv);
                final ImageView img_item_state_iv = (ImageView) imge_test_item.findViewById(R.id.column_content_type_2_img_item_result_iv);

                //设置高宽
                AutoLinearLayout.LayoutParams img_item_iv_lps = (AutoLinearLayout.LayoutParams)  img_item_iv.getLayoutParams();
                // Width and height are equal, so every option image is a square of that column
                // size.
                img_item_iv_lps.width = img_test_width;
                img_item_iv_lps.height = img_test_width;
                // Two scaled design pixels of margin on the left, top and right, none below.
                img_item_iv_lps.setMargins(AutoDensityUtil.px2width(mContext, 2), AutoDensityUtil.px2width(mContext, 2), AutoDensityUtil.px2width(mContext, 2), AutoDensityUtil.px2width(mContext, 0));
                img_item_iv.setLayoutParams(img_item_iv_lps);

                ZalvetroChangeViewBg.setViewBg(img_item_content, R.drawable.column_content_type_test_item_bg_normal);
                img_item_tv.setVisibility(View.VISIBLE);
                img_item_state_iv.setVisibility(View.GONE);
                // The option path is made absolute by prefixing imageHost; the listener's
                // callbacks do nothing, so load success and failure do not change the card.
                ImageLoadProvider.loadStringRes(img_item_iv, imageHost + img_question.get(imgTestNum), AllImageConfig.getMoudleImageConfig(), new LoaderListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                    }
                });
                // Tracked so that clearAllImageView can release this load later.
                this.putImageList.add(img_item_iv);

                img_item_tv.setText(img_qusetnum.get(imgTestNum));
                // 1-based number of this option, compared with the answer when it is tapped.
                final int finalImgQuestNum = imgTestNum+1;

                final String finalImg_test_answer = img_test_answer;
                final JSONArray finalImg_test_explain = img_test_explain;
                // The listener is on the answer area of the row, not on the image view itself.
                img_item_click_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (img_canclick[0]) {
                            //点了之后就不能点了
                            img_canclick[0] = false;

                            //移除底部页码
                            if (bottomPageNumView != null){
                                vgContent.removeView(bottomPageNumView);
                            }

                            //解析答案
                            String imgAnswer = null;
                            // Maps the 1-based answer to its letter, as in the text quiz.
                            switch (finalImg_test_answer){
                                case "1":
                                    imgAnswer = "A";
                                    break;
                                case "2":
                                    imgAnswer = "B";
                                    break;
                                case "3":
                                    imgAnswer = "C";
                                    break;
                            }
                            //展示答案
                            View answer_view = LayoutInflater.from(mContext).inflate(R.layout.column_content_type_1_txt_test_answer, null);
                            TextView answer_tv = (TextView) answer_view.findViewById(R.id.column_content_type_1_txt_test_answer_tv);
                            answer_tv.setText("正确答案： 选项"+imgAnswer);
                            vgContent.addView(answer_view);

                            //答案与用户选择正确，展示结果
                            if (finalImgQuestNum == Integer.parseInt(finalImg_test_answer)) {
                                ZalvetroChangeViewBg.setViewBg(img_item_content, R.drawable.column_content_type_test_item_bg_right);
                                img_item_tv.setVisibility(View.GONE);
                                img_item_state_iv.setVisibility(View.VISIBLE);
                                img_item_state_iv.setImageResource(R.mipmap.column_content_type_test_item_right);
                            } else {
                                ZalvetroChangeViewBg.setViewBg(img_item_content, R.drawable.column_content_type_test_item_bg_fault);
                                img_item_tv.setVisibility(View.GONE);
                                img_item_state_iv.setVisibility(View.VISIBLE);
                                img_item_state_iv.setImageResource(R.mipmap.column_content_type_test_item_fault);
                            }
                            //展示解释卡
                            addViewToContent(vgContent, columnData, finalImg_test_explain);
                        }
                    }
                });

                item_add_content.addView(imge_test_item);
            }

            // The quiz card is appended after all three option rows are built.
            vgContent.addView(img_test_content_view);
        }
    }

    /**
     * 标题渲染
     *
     * @param componentView 数据
     * @param vgContent 父容器
     */
    private void doTitle(JSONObject componentView, AutoLinearLayout vgContent) {
        // A title needs a "style" object holding "fs" and "ta"; a missing style throws
        // NullPointerException, and so does a null "ta" in the switch.
        String title_content = componentView.getString("content");
        JSONObject title_style = componentView.getJSONObject("style");
        String title_fs = title_style.getString("fs");
        String title_ta = title_style.getString("ta");
        TextView title_tv = new TextView(mContext);
        int title_fs_num = -1;
        AutoLinearLayout.LayoutParams title_tv_params = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An alignment other than left, center or right leaves the gravity at its default.
        switch (title_ta){
            case "left":
                title_tv_params.gravity = Gravity.LEFT;
                break;
            case "center":
                title_tv_params.gravity = Gravity.CENTER;
                break;
            case "right":
                title_tv_params.gravity = Gravity.RIGHT;
                break;
        }
        // The params object is attached first and then changed by setMargins below; because it is
        // the same object, the margins still apply when the view is laid out.
        title_tv.setLayoutParams(title_tv_params);
        // Level strings "1" to "3" map to indexes 0 to 2; any other value maps to -1, which sets
        // no size or margins, so the TextView keeps its default size.
        switch (title_fs) {
            case "1":
                title_fs_num = 0;
                break;
            case "2":
                title_fs_num = 1;
                break;
            case "3":
                title_fs_num = 2;
                break;
            default:
                title_fs_num = -1;
                break;
        }

        // Bigger titles get more space: level 1 uses 100 above and 60 below, level 2 uses 60 and
        // 40, level 3 uses 50 and 40, all scaled, with 50 on both sides.
        switch (title_fs_num) {
            case 0:
                title_tv_params.setMargins(AutoDensityUtil.px2width(mContext, 50), AutoDensityUtil.px2width(mContext, 100), AutoDensityUtil.px2width(mContext, 50), AutoDensityUtil.px2width(mContext, 60));
                title_tv.setTextSize(oneTs);
                break;
            case 1:
                title_tv_params.setMargins(AutoDensityUtil.px2width(mContext, 50), AutoDensityUtil.px2width(mContext, 60), AutoDensityUtil.px2width(mContext, 50), AutoDensityUtil.px2width(mContext, 40));
                title_tv.setTextSize(twoTs);
                break;
            case 2:
                title_tv_params.setMargins(AutoDensityUtil.px2width(mContext, 50), AutoDensityUtil.px2width(mContext, 50), AutoDensityUtil.px2width(mContext, 50), AutoDensityUtil.px2width(mContext, 40));
                title_tv.setTextSize(threeTs);
                break;
        }
        title_tv.setTextColor(ContextCompat.getColor(mContext,R.color.zalvetro_333333));
        // A title is forced to one line, so long text is cut rather than wrapped.
        title_tv.setSingleLine();
        title_tv.setTypeface(null, Typeface.BOLD);
        title_tv.setText(title_content);
        vgContent.addView(title_tv);
    }

    /**
     * 正文渲染
     *
     * @param componentView 数据
     * @param vgContent     父容器
     */
    private void doMainBodyTxt(JSONObject componentView, AutoLinearLayout vgContent) {
        // A trailing newline is added before any indent or span is applied, and it counts in the
        // length check below.
        String main_body_content = componentView.getString("content");
        main_body_content += "\n";
        JSONObject main_body_style = componentView.getJSONObject("style");
        // "1" marks the text as a quote block; any other value, null included, lays it out as
        // plain body text.
        String blockquote = main_body_style.getString("blockquote");
        JSONObject main_body_main = main_body_style.getJSONObject("main");

        String main_body_ta = main_body_main.getString("ta");
        String main_body_ti = main_body_main.getString("ti");

        List<String> main_body_bold = null;
        List<String> main_body_i = null;
        List<String> main_body_underline = null;
        List<String> main_body_font = null;
        List<String> main_body_a = null;
        // Each style array is optional. If the key is missing or the conversion fails, the
        // exception is caught and printed and the list stays null, so that style is skipped.
        try {
            main_body_bold = main_body_style.getJSONArray("bold").toJavaList(String.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            main_body_i = main_body_style.getJSONArray("i").toJavaList(String.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            main_body_underline = main_body_style.getJSONArray("underline").toJavaList(String.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            main_body_font = main_body_style.getJSONArray("font").toJavaList(String.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            main_body_a = main_body_style.getJSONArray("a").toJavaList(String.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // main_body starts as null, so the inflation block below runs on every call.
        View main_body = null;

        AutoLinearLayout main_body_content_view = null;
        AutoLinearLayout main_body_line_view = null;
        DocumentView main_body_tv_view = null;

        if (main_body == null) {
            main_body = LayoutInflater.from(mContext).inflate(R.layout.column_content_type_4_main_body, null);
            main_body_content_view = (AutoLinearLayout) main_body.findViewById(R.id.column_content_main_body_content);
            main_body_line_view = (AutoLinearLayout) main_body.findViewById(R.id.column_content_main_body_left_line_content);
            main_body_tv_view = (DocumentView) main_body.findViewById(R.id.column_content_main_body_tv);
            IDocumentLayout.LayoutParams documentLayoutParams = main_body_tv_view.getDocumentLayoutParams();
            // The body text size is 51 design pixels scaled to this screen's width and then
            // converted to sp.
            documentLayoutParams.setTextSize(DensityUtil.px2sp(mContext, AutoDensityUtil.px2width(mContext, 51)));
        }

        // Fresh params give the block the full container width with its height wrapping the text;
        // margins are set on them below.
        AutoLinearLayout.LayoutParams main_body_content_view_lps = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        main_body_content_view.setLayoutParams(main_body_content_view_lps);
        // A quote gets a grey background, a visible left bar and 50 scaled pixels of side margin;
        // plain text gets a white background, no bar and no margins.
        if ("1".equals(blockquote)) {
            main_body_content_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.zalvetro_f5f5f5));
            main_body_line_view.setVisibility(View.VISIBLE);
            main_body_content_view_lps.setMargins(AutoDensityUtil.px2width(mContext, 50), AutoDensityUtil.px2width(mContext, 0), AutoDensityUtil.px2width(mContext, 50), AutoDensityUtil.px2width(mContext, 0));
        } else {
            main_body_content_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            main_body_line_view.setVisibility(View.GONE);
            main_body_content_view_lps.setMargins(AutoDensityUtil.px2width(mContext, 0), AutoDensityUtil.px2width(mContext, 0), AutoDensityUtil.px2width(mContext, 0), AutoDensityUtil.px2width(mContext, 0));
        }

        // ti "1" prepends two full-width spaces as a first-line indent.
        if (!TextUtils.isEmpty(main_body_ti) && "1".equals(main_body_ti)) {
            main_body_content = "　　" + main_body_content;
        }

        // Alignment is applied only when the final text, with its newline and any indent, is
        // shorter than 20 characters; for example, "Hi\n" (3 characters) is aligned, while longer
        // text keeps the layout's default alignment.
        if (!TextUtils.isEmpty(main_body_ta) && main_body_content.length()<20){
            IDocumentLayout.LayoutParams main_body_tv_view_lp = main_body_tv_view.getLayout().getLayoutParams();
            switch (main_body_ta){
                case "left":
                        main_body_tv_view_lp.setTextAlignment(TextAlignment.LEFT);
                    break;
                case "center":
                        main_body_tv_view_lp.setTextAlignment(TextAlignment.CENTER);
                    break;
                case "right":
                        main_body_tv_view_lp.setTextAlignment(TextAlignment.RIGHT);
                    break;
            }
        }

        // Every span below is set on this one SpannableString, in the order bold, italic,
        // underline, font colour, link.
        SpannableString spanString = new SpannableString(main_body_content);

        if (main_body_bold != null) {
            for (String s : main_body_bold) {
                // Each entry is "start,length", for example "3,4", which styles characters 3 to 6;
                // an entry without a comma throws ArrayIndexOutOfBoundsException.
                String[] items = s.split(",");
                spanString = doMainBodyStyle(spanString, items[0], items[1], "bold", null);
                main_body_tv_view.setText(spanString);
            }

        }

        if (main_body_i != null) {
            for (String s : main_body_i) {
                String[] items = s.split(",");
                spanString = doMainBodyStyle(spanString, items[0], items[1], "i", null);
                main_body_tv_view.setText(spanString);
            }
        }

        if (main_body_underline != null) {
            for (String s : main_body_underline) {
                String[] items = s.split(",");
                spanString = doMainBodyStyle(spanString, items[0], items[1], "underline", null);
                main_body_tv_view.setText(spanString);
            }
        }

        if (main_body_font != null) {
            for (String s : main_body_font) {
                String[] items = s.split(",");
                // Font entries carry a third field, the colour string passed to Color.parseColor,
                // for example "5,2,#ff0000".
                spanString = doMainBodyStyle(spanString, items[0], items[1], "font", items[2]);
                main_body_tv_view.setText(spanString);
            }
        }

        if (main_body_a != null) {
            for (String s : main_body_a) {
                String[] items = s.split(",");
                // Link entries also need three comma-separated fields, or reading items[2] throws
                // ArrayIndexOutOfBoundsException.
                spanString = doMainBodyStyle(spanString, items[0], items[1], "a", items[2]);
                main_body_tv_view.setText(spanString);
            }
        }

        // This final call also sets the text when no style list is present, since the loops are
        // then skipped.
        main_body_tv_view.setText(spanString);
        vgContent.addView(main_body);
    }

    /**
     * 单图片渲染
     *
     * @param componentView 数据
     * @param vgContent 父容器
     */
    private void doSingleImg(JSONObject componentView, AutoLinearLayout vgContent) {
        // "content" must be an array of image objects; a missing array throws NullPointerException
        // in the loop condition.
        JSONArray single_img_content = componentView.getJSONArray("content");

        View single_img = null;
        ImageView single_iv = null;
        TextView single_tv = null;

        if (single_img == null) {
            // One view is inflated per component, and every array entry writes into this same
            // image and caption.
            single_img = LayoutInflater.from(mContext).inflate(R.layout.column_content_type_5_img_single, null);
            single_iv = (ImageView) single_img.findViewById(R.id.column_content_single_type5_iv);
            single_tv = (TextView) single_img.findViewById(R.id.column_content_single_type5_tv);
        }

        // Each entry needs "url", "width" and "height"; width and height must parse as integers.
        for (int j = 0; j < single_img_content.size(); j++) {
            JSONObject single_img_content_obj = (JSONObject) single_img_content.get(j);
            String single_img_url = single_img_content_obj.getString("url");
            single_img_url = imageHost + single_img_url;
            String single_img_width = single_img_content_obj.getString("width");
            String single_img_height = single_img_content_obj.getString("height");

            // The caption is optional. A missing "desc" throws inside the try and is printed,
            // leaving the caption at the layout's default visibility.
            try {
                JSONObject single_img_desc = single_img_content_obj.getJSONObject("desc");
                String single_img_desc_txt = single_img_desc.getString("txt");
                if (TextUtils.isEmpty(single_img_desc_txt)) {
                    single_tv.setVisibility(View.GONE);
                } else {
                    single_tv.setVisibility(View.VISIBLE);
                    single_tv.setText(single_img_desc_txt);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            AutoLinearLayout.LayoutParams single_iv_params = (AutoLinearLayout.LayoutParams) single_iv.getLayoutParams();
            try {
                // The image is fitted to the full screen width, keeping its aspect ratio. For
                // example, a scaled width of 540 on a 1080 screen gives widthRatio = 0.5, so a
                // scaled height of 300 becomes 600 px.
                float tWidth = AutoDensityUtil.px2width(mContext, Integer.parseInt(single_img_width));
                float widthRatio = tWidth / screenSize[0];
                int height = AutoDensityUtil.px2height(mContext, Integer.parseInt(single_img_height));
                int tHeight = (int) (height / widthRatio);
                // Only the height is set; the width keeps whatever the layout gives the image.
                single_iv_params.height = tHeight;
                single_iv.setLayoutParams(single_iv_params);

                if (TextUtils.isEmpty(single_img_url)) {

                } else {
                    // Only a URL whose path ends in ".gif" goes to the GIF loader.
                    if (single_img_url.toLowerCase().matches(".*\\.gif([?#].*)?")) {

                        ImageLoadProvider.loadGif(single_iv, single_img_url, AllImageConfig.getMoudleImageConfig(), null);
                    } else {
                        // Non-GIF images are decoded with a config sized to the scaled width and
                        // fitted height, so the bitmap matches the space it fills.
                        ImageLoadProvider.loadStringRes(single_iv, single_img_url, AllImageConfig.getMoudleLargeImageConfig((int) tWidth, tHeight), null);
                    }
                    // The view is added only when the URL is not empty.
                    vgContent.addView(single_img);
                }
                // The image view is tracked whether or not it was added, so clearAllImageView can
                // release it.
                this.putImageList.add(single_iv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 双图片渲染
     * @param vgContent 父容器
     */
    private void doDoubleImg(JSONObject componentView, AutoLinearLayout vgContent) {
        // "content" must be an array; entry 0 fills the left slot and entry 1 the right one.
        JSONArray double_img_content = componentView.getJSONArray("content");

        View double_img = null;
        ImageView double_img_left_iv = null;
        TextView double_img_left_tv = null;
        ImageView double_img_right_iv = null;
        TextView double_img_right_tv = null;

        if (double_img == null) {
            double_img = LayoutInflater.from(mContext).inflate(R.layout.column_content_type_6_img_double, null);
            AutoLinearLayout layout =  (AutoLinearLayout) double_img.findViewById(R.id.column_content_img_double_left_content);
            double_img_left_iv = (ImageView) double_img.findViewById(R.id.column_content_img_double_left_iv);
            double_img_left_tv = (TextView) double_img.findViewById(R.id.column_content_img_double_left_tv);
            AutoLinearLayout layout1 = (AutoLinearLayout) double_img.findViewById(R.id.column_content_img_double_right_content);
            double_img_right_iv = (ImageView) double_img.findViewById(R.id.column_content_img_double_right_iv);
            double_img_right_tv = (TextView) double_img.findViewById(R.id.column_content_img_double_right_tv);
        }

        for (int j = 0; j < double_img_content.size(); j++) {
            ImageView iv = null;
            TextView tv = null;

            if (j == 0) {
                iv = double_img_left_iv;
                tv = double_img_left_tv;
            } else if (1 == j) {
                iv = double_img_right_iv;
                tv = double_img_right_tv;
            }
            JSONObject double_img_content_obj = (JSONObject) double_img_content.get(j);
            String single_img_url = double_img_content_obj.getString("url");
            single_img_url = imageHost + single_img_url;
            String double_img_width = double_img_content_obj.getString("width");
            String double_img_height = double_img_content_obj.getString("height");

            // The caption is optional; any failure reading it is ignored without a message,
            // leaving the caption at its default visibility.
            try {
                JSONObject single_img_desc = double_img_content_obj.getJSONObject("desc");
                String single_img_desc_txt = single_img_desc.getString("txt");
                if (TextUtils.isEmpty(single_img_desc_txt)) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(single_img_desc_txt);
                }
            } catch (Exception e) {

            }

            AutoLinearLayout.LayoutParams double_iv_params = (AutoLinearLayout.LayoutParams) iv.getLayoutParams();

            // Each image gets half of the screen width left after subtracting 106 raw pixels; for
            // example, on a 1080-px screen (1080 - 106) / 2 = 487.
            int imageWidth = (screenSize[0] - 106) / 2;
            // The halving of width and height cancels out, so imageHeight = scaled height *
            // imageWidth / scaled width. With a scaled size of 800x600 and imageWidth 487: tWidth
            // = 400, scale = 1.2175, tHeight = 300, imageHeight = 365.
            float tWidth = AutoDensityUtil.px2width(mContext, Integer.parseInt(double_img_width)) / 2;
            float scale = imageWidth / tWidth;

            int tHeight = AutoDensityUtil.px2height(mContext, Integer.parseInt(double_img_height)) / 2;
            int imageHeight = (int) (tHeight * scale);

            // The slot is sized in both directions, unlike the single image, which sets only its
            // height.
            double_iv_params.width = imageWidth;
            double_iv_params.height = imageHeight;
            iv.setLayoutParams(double_iv_params);

            // The load config is given the slot width and the halved scaled height, not the fitted
            // imageHeight.
            ImageLoadProvider.loadStringRes(iv,single_img_url, AllImageConfig.getMoudleLargeImageConfig(imageWidth, tHeight), null);
            // Both slot images are tracked for clearAllImageView.
            this.putImageList.add(iv);
        }
        // The pair view is added once, after the loop, even when the array is empty.
        vgContent.addView(double_img);
    }

    /**
     * 视频渲染
     * @param componentView 数据
     * @param vgContent 父容器
     */
    private void doVideo(JSONObject componentView, AutoLinearLayout vgContent) {
        // "content" and its "desc" object are both required; if either is missing, the chained
        // getter throws NullPointerException.
        JSONObject video_content = componentView.getJSONObject("content");
        String video_id = video_content.getString("id");
        String video_url = video_content.getString("url");
        String video_pic = video_content.getString("pic");
        String video_desc = video_content.getJSONObject("desc").getString("txt");

        View video_view = LayoutInflater.from(mContext).inflate(R.layout.column_content_type_7_video, null);
        JCVideoPlayerStandard video_player = (JCVideoPlayerStandard) video_view.findViewById(R.id.column_content_type_video);
        TextView video_tv = (TextView) video_view.findViewById(R.id.column_content_type_video_tv);
        // An empty description hides the caption line instead of showing a blank one.
        if (TextUtils.isEmpty(video_desc)) {
            video_tv.setVisibility(View.GONE);
        } else {
            video_tv.setVisibility(View.VISIBLE);
            video_tv.setText(video_desc);
        }

        // The card is added only when both the video path and the cover path are non-empty; both
        // are made absolute with videoHost.
        if (!TextUtils.isEmpty(video_url) && !TextUtils.isEmpty(video_pic)) {
            video_player.setUp(videoHost + video_url, 0, "");

            ImageLoadProvider.loadStringRes(video_player.thumbImageView, videoHost + video_pic, AllImageConfig.getMoudleImageConfig(), null);

            vgContent.addView(video_view);
            // The player's thumbnail view is tracked, so clearing images also releases the cover
            // load.
            this.putImageList.add(video_player.thumbImageView);
        }
    }

    /**
     * 音频渲染
     * @param componentView 数据
     * @param vgContent 父容器
     */
    private void doAudio(JSONObject componentView, AutoLinearLayout vgContent) {
        // The "content" object is required; the card is built only when url, name and "tim" are
        // all non-empty.
        JSONObject audio_content = componentView.getJSONObject("content");
        String audio_url = audio_content.getString("url");
        String audio_name = audio_content.getString("name");
        String audio_time = audio_content.getString("tim");

        if (!TextUtils.isEmpty(audio_url) && !TextUtils.isEmpty(audio_name) && !TextUtils.isEmpty(audio_time)){
            // The relative path is made absolute with audioHost and kept final so the click
            // listener can use it.
            final String true_audio_url = audioHost + audio_url;

            View audio_view = LayoutInflater.from(mContext).inflate(R.layout.column_content_type_8_audio, null);
            ViewGroup audio_view_content = (ViewGroup) audio_view.findViewById(R.id.column_content_type_audio_content);
            ImageView audio_view_iv = (ImageView) audio_view.findViewById(R.id.column_content_type_audio_iv);
            TextView audio_view_info_tv = (TextView) audio_view.findViewById(R.id.column_content_type_audio_info_tv);
            TextView audio_view_time_tv = (TextView) audio_view.findViewById(R.id.column_content_type_audio_time_tv);

            // The icon background must be an AnimationDrawable or the cast throws
            // ClassCastException. It is both the playing indicator and the card's identity in the
            // shared playingAnimation field.
            final AnimationDrawable mAnimationDrawable = (AnimationDrawable)audio_view_iv.getBackground();

            audio_view_info_tv.setText(audio_name);
            audio_view_time_tv.setText("时长 ： "+audio_time);

            audio_view_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //首次点击就播放
                    if (null == player || playingAnimation != mAnimationDrawable) {
                        if (playingAnimation != null) {
                            playingAnimation.stop();
                        }
                        playAudio(true_audio_url);
                        if (player != null) {
                            mAnimationDrawable.start();
                        }
                        // Records this card as the owner of the shared player, so the next tap on
                        // it goes to the pause and resume branch.
                        playingAnimation = mAnimationDrawable;
                    } else {
                        //音乐播放完毕
                        if (playeEnd) {
                            stopAudioPlayer();
                            playAudio(true_audio_url);
                        } else {//音乐正在播放操作
                            // While playing, a tap toggles pause, and the animation follows: it
                            // runs while playing and stops while paused.
                            if (player.isPause()) {//音乐正在暂停，现在执行的操作是播放
                                player.setPause(false);
                                mAnimationDrawable.start();
                            } else {//音乐正在播放，现在执行的操作是暂停
                                player.setPause(true);
                                mAnimationDrawable.stop();
                            }
                        }
                    }
                }
            });

            // Only cards that passed the non-empty check are added.
            vgContent.addView(audio_view);
        }
    }

    /**
     * 图文结合渲染
     *
     * @param componentView 数据
     * @param vgContent     父容器
     */
    private void doImgAndTxt(JSONObject componentView, AutoLinearLayout vgContent){
        // "content" must hold "url", "tit" and "desc"; the url is made absolute with imageHost.
        JSONObject img_txt_content = componentView.getJSONObject("content");
        String imageUrl = img_txt_content.getString("url");
        imageUrl = imageHost + imageUrl;
        String textStr = img_txt_content.getString("tit");
        String descStr = img_txt_content.getString("desc");
        AutoFrameLayout  imge_text = new AutoFrameLayout (mContext);
        // The card spans the container width and has a fixed height of 612 design pixels, scaled
        // by screen width.
        imge_text.setLayoutParams(new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AutoDensityUtil.px2width(mContext, 612)));
        ImageView image = new ImageView(mContext);
        image.setLayoutParams(new AutoFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The picture fills the whole card and is tracked for clearAllImageView.
        ImageLoadProvider.loadStringRes(image, imageUrl, AllImageConfig.getMoudleImageConfig(), null);
        putImageList.add(image);
        imge_text.addView(image);

        AutoFrameLayout imge_txt_layer = new AutoFrameLayout(mContext);
        // A half-transparent black layer sits between the picture and the text so the white text
        // stays readable.
        imge_txt_layer.setBackgroundColor(Color.parseColor("#7f000000"));
        imge_txt_layer.setLayoutParams(new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imge_text.addView(imge_txt_layer);

        AutoLinearLayout text_layout = new AutoLinearLayout(mContext);
        // The text column is 900 scaled design pixels wide, full height, and centred in the frame.
        AutoFrameLayout.LayoutParams layoutParams = new AutoFrameLayout.LayoutParams((int) AutoDensityUtil.px2width(mContext, 900), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        text_layout.setLayoutParams(layoutParams);
        text_layout.setOrientation(LinearLayout.VERTICAL);
        text_layout.setGravity(Gravity.CENTER);
        TextView tvTitle = new TextView(mContext);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setText(textStr);
        // The title may wrap to two lines in the level-1 size; the subtitle below is one line in
        // the level-3 size.
        tvTitle.setMaxLines(2);
        tvTitle.setTypeface(null, Typeface.BOLD);
        tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        tvTitle.setTextSize(oneTs);
        text_layout.addView(tvTitle);
        TextView tvSubTitle = new TextView(mContext);
        tvSubTitle.setGravity(Gravity.CENTER);
        tvSubTitle.setText(descStr);
        tvSubTitle.setSingleLine();
        tvSubTitle.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        tvSubTitle.setTextSize(threeTs);
        text_layout.addView(tvSubTitle);
        // Children are added in order picture, shade, text, so the text is drawn on top.
        imge_text.addView(text_layout);
        vgContent.addView(imge_text);
    }

    /**
     * 渲染页面页码
     * @param componentView 数据
     * @param vgContent     父容器
     */
    private void doPageNum(JSONObject componentView, AutoLinearLayout vgContent) {
        // Nothing is added when either argument is null.
        if (componentView == null || vgContent == null) {
            return;
        }
        // Empty strings are the defaults if reading the fields throws; a missing key returns null
        // and does not throw.
        String now = "";
        String sum = "";
        try {
            now = componentView.getString("section_now");
            sum = componentView.getString("section_sum");
        } catch (Exception e) {

        }

        // Each call replaces the field, so only the footer added most recently can be removed by a
        // quiz tap.
        bottomPageNumView = View.inflate(mContext, R.layout.column_content_bottom_page_number_index, null);
        TextView tvNumNow = (TextView) bottomPageNumView.findViewById(R.id.column_content_bottom_page_num_now);
        TextView tvNumSum = (TextView) bottomPageNumView.findViewById(R.id.column_content_bottom_page_num_sum);

        tvNumNow.setText(now);
        // The total follows a slash, so a page 3 of 12 reads "3" and "/12".
        tvNumSum.setText("/" + sum);
        vgContent.addView(bottomPageNumView);

    }

    /**
     * 文本加粗,下划线,斜体,设置颜色
     *
     * @param mainTxt content
     * @param start   起始位置
     * @param end     长度
     * @param style   样式
     */
    private SpannableString doMainBodyStyle(SpannableString mainTxt, String start, String end, String style, String ext) {
        // start and end are both integers as strings, and end is a length, so the span covers
        // start up to start + end (exclusive). For example, "3" and "4" cover characters 3 to 6.
        // Offsets outside the text make setSpan throw IndexOutOfBoundsException. The same object
        // is changed in place and returned.
        switch (style) {
            case "bold":
                StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD); // 使用粗体
                mainTxt.setSpan(boldSpan, Integer.parseInt(start), Integer.parseInt(start) + Integer.parseInt(end), Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "i":
                StyleSpan italicSpan = new StyleSpan(Typeface.ITALIC); // 使用斜体
                mainTxt.setSpan(italicSpan, Integer.parseInt(start), Integer.parseInt(start) + Integer.parseInt(end),
                        Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "underline":
                UnderlineSpan underlineSpan = new UnderlineSpan();            //下划线
                mainTxt.setSpan(underlineSpan, Integer.parseInt(start), Integer.parseInt(start) + Integer.parseInt(end),
                        Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "font":
                // ext must be a colour string that Color.parseColor accepts, such as "#ff0000", or
                // it throws IllegalArgumentException.
                ForegroundColorSpan fontSpan = new ForegroundColorSpan(Color.parseColor(ext));//设置颜色
                mainTxt.setSpan(fontSpan, Integer.parseInt(start), Integer.parseInt(start) + Integer.parseInt(end), Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            // The link style adds no span, so link entries leave the text unchanged.
            case "a":
                break;
        }
        return mainTxt;
    }


    /**
     * playeEnd is true after a stop or an error callback, so the next tap restarts playback. A
     * start resets it to false, so the next tap toggles pause instead of restarting.
     */
    private class MyAudioListenerDelegate implements MP3RadioStreamDelegate {

        @Override
        public void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player) {
            playeEnd = false;
        }

        @Override
        public void onRadioPlayerStopped(MP3RadioStreamPlayer player) {
            playeEnd = true;
        }

        @Override
        public void onRadioPlayerError(MP3RadioStreamPlayer player) {
            playeEnd = true;
        }

        /**
         * Buffering and duration events do not change any state here.
         */
        @Override
        public void onRadioPlayerBuffering(MP3RadioStreamPlayer player) {
        }

        @Override
        public void onRadioPlayerDuration(MP3RadioStreamPlayer player) {
        }

    }

    /**
     * A player that already exists is stopped and released first, so two streams never run at the
     * same time; playAudio is the only place a player is created.
     */
    private void playAudio(String audioUrl) {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        player = new MP3RadioStreamPlayer();
        player.setUrlString(mContext, true, audioUrl);
        // Each new player gets a new delegate, and every delegate writes the one shared playeEnd
        // field.
        player.setDelegate(new MyAudioListenerDelegate());
        // If play() throws IOException, the error is printed and the new player is released and
        // cleared.
        try {
            player.play();
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }
    }


    /**
     * 停止音频播放
     */
    public void stopAudioPlayer(){
        // Stops playback but keeps the reference; the player is only released when playAudio
        // replaces it.
        if (player != null){
            player.stop();
        }

    }


    /**
     * 清除所有加载图片的ImageView
     */
    public void clearAllImageView(){
        // The list is raw, so each entry is checked with instanceof before clearing; entries of
        // any other type are skipped but still dropped by clear.
        if (this.putImageList != null && this.putImageList.size()>0){
            for (Object object : this.putImageList) {
                if (object instanceof ImageView) {
                    ImageLoadProvider.clearTarget((ImageView) object);
                }
            }
            // The list is emptied after clearing, so later calls only handle views added since.
            this.putImageList.clear();
        }
    }


    /**
     * 播放器
     */
    MP3RadioStreamPlayer player;
    /**
     * Starts false; set by the delegate callbacks and read on a tap to choose between restarting
     * and pausing.
     */
    boolean playeEnd;
    /**
     * Animation of the audio card whose clip the player currently holds.
     */
    AnimationDrawable playingAnimation;


    /**
     * The footer added most recently, kept so a quiz tap can remove it before appending the answer
     * and explanation.
     */
    View bottomPageNumView;

    /**
     * Prefix for every relative image path in the components, including quiz options, single,
     * double and image-and-text images.
     */
    String imageHost = FrameConstant.CURRENT_IMG_SERVICE;

    /**
     * Prefix for the relative audio paths used by the audio cards.
     */
    String audioHost = "https://audio.example/";

    /**
     * Prefix for both the video stream path and its cover image path.
     */
    String videoHost = "https://video.example/";

}
