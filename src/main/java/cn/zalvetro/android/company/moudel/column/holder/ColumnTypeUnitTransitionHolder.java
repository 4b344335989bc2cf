/*
 * Renders a unit-transition card: a colored banner, the unit number turned into text, the unit
 * title and how many content cards the unit holds. One color palette and one NumberParseUtils
 * instance set to simplified Chinese are kept on the binder and shared by all its rows.
 * onBindViewHolder reads the item, converts the number and fills the four views that
 * UnitTransitionHolder found when the holder was created.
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
import cn.zalvetro.android.company.moudel.column.bean.ColumnType_UnitTransition;

import com.brisanex.android.frame.utils.common.NumberParseUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Random;

import me.drakeet.multitype.ItemViewBinder;

public class ColumnTypeUnitTransitionHolder extends ItemViewBinder<ColumnType_UnitTransition,ColumnTypeUnitTransitionHolder.UnitTransitionHolder> {
    /**
     * Palette of #rrggbb strings in the form Color.parseColor accepts; each bind picks one of
     * them.
     */
    private String[] pageColors = {"#ff5252","#ff4081","#e040fb","#7c4dff","#536dfe","#1350de","#48aff4","#ff6e40","#607d8b","#ffab40","#795548"};
    private final NumberParseUtils numberParseUtils = NumberParseUtils.getInstance(NumberParseUtils.Lang.ChineseSimplified);

    @NonNull
    @Override
    protected UnitTransitionHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.column_detail_type_unit_transition,parent,false);
        return new UnitTransitionHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UnitTransitionHolder holder, @NonNull ColumnType_UnitTransition item) {
        // The color is drawn afresh with a new Random on every bind, so the same card can show a
        // different color when it is scrolled away and back.
        holder.vgColor.setBackgroundColor(Color.parseColor(pageColors[new Random().nextInt(pageColors.length)]));
        String nextUnit ;
        // When needAdd is set, the number shown is one past the stored value, so "3" shows unit 4;
        // otherwise "3" shows unit 3. Integer.parseInt throws NumberFormatException for null or
        // non-integer text.
        if(item.isNeedAdd()){
            nextUnit = numberParseUtils.getText(Integer.parseInt(item.getUnitNowNum())+1);
        }else{
            nextUnit = numberParseUtils.getText(Integer.parseInt(item.getUnitNowNum()));
        }
        // The converted number sits between fixed label text placed before and after it.
        holder.tvUnitNum.setText("第"+ nextUnit+"单元");
        holder.tvUnitTitle.setText(item.getCurrentUnitTitle());
        // The section count is joined directly to a fixed suffix, with no separator added.
        holder.tvUnitPage.setText(item.getCurrentUnitSectionSumNum()+"张内容卡");
    }

    class UnitTransitionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.column_detail_unit_transition_color_content)ViewGroup vgColor;
        @BindView(R.id.column_detail_type_unit_num_tv)TextView tvUnitNum;
        @BindView(R.id.column_detail_type_unit_title_tv)TextView tvUnitTitle;
        @BindView(R.id.column_detail_type_unit_page_num_tv)TextView tvUnitPage;
        public UnitTransitionHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
