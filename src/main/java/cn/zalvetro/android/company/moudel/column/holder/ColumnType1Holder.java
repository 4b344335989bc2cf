/*
 * Renders a three-option text quiz item in a multitype RecyclerView list. onCreateViewHolder
 * inflates the item layout, and TxtTestHolder binds its views. onBindViewHolder resets each option
 * to its neutral look, fills in the question and option texts, and installs click listeners. A tap
 * on A, B or C compares the item's answer with "1", "2" or "3", marks only that row right or
 * wrong, and reports the answer and explanation to the listener. The lock flag belongs to the
 * binder, not to each holder. So the first tap in any item locks the options of every item until
 * setTxtTestOptionCanClickable(true) is called.
 */
package cn.zalvetro.android.company.moudel.column.holder;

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
import cn.zalvetro.android.company.moudel.column.bean.ColumnType1_TxtTest;
import cn.zalvetro.android.company.moudel.column.impl.OnTestItemClickListener;
import cn.zalvetro.android.company.utils.ZalvetroChangeViewBg;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * @Express: 专栏详情文字测试
 */
public class ColumnType1Holder extends ItemViewBinder<ColumnType1_TxtTest,ColumnType1Holder.TxtTestHolder> {

    /**
     * Optional; when null, taps still mark the row but nothing is reported.
     */
    private OnTestItemClickListener txtTestItemListener;
    /**
     * Lock shared by all bound items; it starts true and each handled tap sets it to false.
     */
    private boolean isOptionCanClickable = true;

    @NonNull
    @Override
    protected TxtTestHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View txtTest = inflater.inflate(R.layout.column_detail_type_1_txt_test,parent,false);
        return new TxtTestHolder(txtTest);
    }

    @Override
    protected void onBindViewHolder(@NonNull final TxtTestHolder holder, @NonNull ColumnType1_TxtTest item) {
        // getContent() must not return null; answer and explanation are captured here for the
        // click listeners below.
        ColumnType1_TxtTest.ContentBean content = item.getContent();
        final String answer = content.getAnswer();
        final List explain = content.getExplain();

        // Holders are recycled, so a holder reused from an answered item would otherwise keep its
        // right or wrong background and icon.
        ZalvetroChangeViewBg.setViewBg(holder.vgA, R.drawable.column_content_type_test_item_bg_normal);
        holder.tvNumA.setVisibility(View.VISIBLE);
        holder.ivStateA.setVisibility(View.GONE);

        ZalvetroChangeViewBg.setViewBg(holder.vgB, R.drawable.column_content_type_test_item_bg_normal);
        holder.tvNumB.setVisibility(View.VISIBLE);
        holder.ivStateB.setVisibility(View.GONE);

        ZalvetroChangeViewBg.setViewBg(holder.vgC, R.drawable.column_content_type_test_item_bg_normal);
        holder.tvNumC.setVisibility(View.VISIBLE);
        holder.ivStateC.setVisibility(View.GONE);

        holder.tvQuestion.setText(content.getQuestion());
        holder.tvAnswerA.setText(content.getOptiona());
        holder.tvAnswerB.setText(content.getOptionb());
        holder.tvAnswerC.setText(content.getOptionc());

        // Example: with answer "2", a tap on A fails the "1" check, so A gets the wrong background
        // and icon, and B is not highlighted.
        holder.vgA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOptionCanClickable){
                    // Cleared before the row is marked, so later taps on this item or any other
                    // are ignored.
                    isOptionCanClickable = false;
                    // The constant goes first so a null answer does not throw; with a null answer,
                    // every option counts as wrong.
                    if("1".equals(answer)){
                        ZalvetroChangeViewBg.setViewBg(holder.vgA, R.drawable.column_content_type_test_item_bg_right);
                        holder.tvNumA.setVisibility(View.GONE);
                        holder.ivStateA.setVisibility(View.VISIBLE);
                        holder.ivStateA.setImageResource(R.mipmap.column_content_type_test_item_right);
                    }else {
                        ZalvetroChangeViewBg.setViewBg(holder.vgA, R.drawable.column_content_type_test_item_bg_fault);
                        holder.tvNumA.setVisibility(View.GONE);
                        holder.ivStateA.setVisibility(View.VISIBLE);
                        holder.ivStateA.setImageResource(R.mipmap.column_content_type_test_item_fault);
                    }

                    // The listener gets the correct answer string, not the tapped option, plus the
                    // explanation list.
                    if (txtTestItemListener!=null){
                        txtTestItemListener.txtTestItemClickListener(answer,explain);
                    }
                }
            }
        });
        // Same as option A, but it counts as right when answer is "2".
        holder.vgB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOptionCanClickable){
                    isOptionCanClickable = false;
                    if("2".equals(answer)){
                        ZalvetroChangeViewBg.setViewBg(holder.vgB, R.drawable.column_content_type_test_item_bg_right);
                        holder.tvNumB.setVisibility(View.GONE);
                        holder.ivStateB.setVisibility(View.VISIBLE);
                        holder.ivStateB.setImageResource(R.mipmap.column_content_type_test_item_right);
                    }else {
                        ZalvetroChangeViewBg.setViewBg(holder.vgB, R.drawable.column_content_type_test_item_bg_fault);
                        holder.tvNumB.setVisibility(View.GONE);
                        holder.ivStateB.setVisibility(View.VISIBLE);
                        holder.ivStateB.setImageResource(R.mipmap.column_content_type_test_item_fault);
                    }

                    if (txtTestItemListener!=null){
                        txtTestItemListener.txtTestItemClickListener(answer,explain);
                    }
                }
            }
        });
        // Same as option A, but it counts as right when answer is "3".
        holder.vgC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOptionCanClickable){
                    isOptionCanClickable = false;
                    if("3".equals(answer)){
                        ZalvetroChangeViewBg.setViewBg(holder.vgC, R.drawable.column_content_type_test_item_bg_right);
                        holder.tvNumC.setVisibility(View.GONE);
                        holder.ivStateC.setVisibility(View.VISIBLE);
                        holder.ivStateC.setImageResource(R.mipmap.column_content_type_test_item_right);
                    }else {
                        ZalvetroChangeViewBg.setViewBg(holder.vgC, R.drawable.column_content_type_test_item_bg_fault);
                        holder.tvNumC.setVisibility(View.GONE);
                        holder.ivStateC.setVisibility(View.VISIBLE);
                        holder.ivStateC.setImageResource(R.mipmap.column_content_type_test_item_fault);
                    }

                    if (txtTestItemListener!=null){
                        txtTestItemListener.txtTestItemClickListener(answer,explain);
                    }
                }
            }
        });

    }

    /**
     * Inner class, so each holder keeps a reference to the binder that created it.
     */
    class TxtTestHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.column_detail_type_1_test_tv)
        TextView tvQuestion;

        @BindView(R.id.column_detail_type_1_test_item_a_content)
        ViewGroup vgA;
        @BindView(R.id.column_detail_type_1_test_item_a_tv)
        TextView tvNumA;
        @BindView(R.id.column_detail_type_1_test_item_a_result_iv)
        ImageView ivStateA;
        @BindView(R.id.column_detail_type_1_test_item_a_answer_tv)
        TextView tvAnswerA;


        @BindView(R.id.column_detail_type_1_test_item_b_content)
        ViewGroup vgB;
        @BindView(R.id.column_detail_type_1_test_item_b_tv)
        TextView tvNumB;
        @BindView(R.id.column_detail_type_1_test_item_b_result_iv)
        ImageView ivStateB;
        @BindView(R.id.column_detail_type_1_test_item_b_answer_tv)
        TextView tvAnswerB;

        @BindView(R.id.column_detail_type_1_test_item_c_content)
        ViewGroup vgC;
        @BindView(R.id.column_detail_type_1_test_item_c_tv)
        TextView tvNumC;
        @BindView(R.id.column_detail_type_1_test_item_c_result_iv)
        ImageView ivStateC;
        @BindView(R.id.column_detail_type_1_test_item_c_answer_tv)
        TextView tvAnswerC;

        public TxtTestHolder(View itemView) {
            super(itemView);
            // Scales the item's layout sizes through AutoLayout; the ButterKnife binding then
            // fills the annotated fields through the generated ViewBinding.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Replaces any earlier listener; pass null to stop reporting taps.
     */
    public void setTxtTestItemClickListener(OnTestItemClickListener l){
        this.txtTestItemListener = l;
    }

    public boolean isTxtTestOptionCanClickable() {
        return isOptionCanClickable;
    }

    /**
     * Callers must set this back to true before another tap is accepted in any item.
     */
    public void setTxtTestOptionCanClickable(boolean optionCanClickable) {
        isOptionCanClickable = optionCanClickable;
    }
}
