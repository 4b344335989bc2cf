/*
 * Binds the unit entries of a column menu to list rows for a multitype RecyclerView adapter, in
 * one of two looks fixed when the binder is built. onCreateViewHolder inflates a row and
 * UnitHolder wires its views. onBindViewHolder fills the texts, colours them by study progress and
 * hooks the row's click. The click reports to a listener held in a field and read only at tap
 * time.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.Column_MenuBean;
import cn.zalvetro.android.company.moudel.column.impl.OnUnitItemClickListener;
import cn.zalvetro.android.company.utils.ZalvetroChangeViewBg;

import com.brisanex.android.frame.utils.common.AutoDensityUtil;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Column_ContentUnitHolder extends ItemViewBinder<Column_MenuBean.ListBean.UnitBean, Column_ContentUnitHolder.UnitHolder> {

    /**
     * Layout modes passed to the constructor. LEFT_UNIT selects the white, single-line look in
     * onBindViewHolder; any other value, CONTENT_UNIT included, selects the drawable look.
     */
    public static final int LEFT_UNIT = 401;
    public static final int CONTENT_UNIT = 402;
    private int mCurrentUnit = -1;
    private Context mContext;
    private LayoutInflater inflater;
    private OnUnitItemClickListener onUnitItemClickListener;

    class UnitHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.column_content_unit_content) ViewGroup vgUnit;
        @BindView(R.id.column_content_unit_order_tv) TextView tvOrderTitle;
        @BindView(R.id.column_content_unit_order_progress_content) ViewGroup vgOrderContent;
        @BindView(R.id.column_content_unit_schedule_num_tv) TextView tvProgressNum;
        @BindView(R.id.column_content_unit_cardsum_num_tv) TextView tvCardNum;
        @BindView(R.id.column_content_unit_title_tv) TextView tvUnitTitle;

        public UnitHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public Column_ContentUnitHolder(Context context, int currentUnit) {
        this.mContext = context;
        // Fixed for the binder's life, so every row this binder binds takes the same branch in
        // onBindViewHolder.
        this.mCurrentUnit = currentUnit;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    protected UnitHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.column_content_item_unit, parent, false);
        return new UnitHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UnitHolder holder, @NonNull Column_MenuBean.ListBean.UnitBean item) {
        if (LEFT_UNIT == mCurrentUnit) {
            holder.tvOrderTitle.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            // Unit 3 shows as 3、 on a white background.
            holder.tvOrderTitle.setText(item.getUnit_num() + "、");
            holder.tvOrderTitle.setTextSize(AutoDensityUtil.px2width(mContext,50));
            // The cast requires the title's parent to be an AutoRelativeLayout; all four margins
            // are then cleared.
            AutoRelativeLayout.LayoutParams unitLps = (AutoRelativeLayout.LayoutParams) holder.tvUnitTitle.getLayoutParams();
            unitLps.setMargins(0,0,0,0);
            holder.tvUnitTitle.setLayoutParams(unitLps);
        } else {
            ZalvetroChangeViewBg.setViewBg(holder.tvOrderTitle,R.drawable.column_content_unit_order);
            // Here unit 3 reads as two lines, 3 above 单元, over the order drawable.
            holder.tvOrderTitle.setText(item.getUnit_num() + "\n" + "单元");
        }
        holder.tvUnitTitle.setText(item.getUnit_title());
        holder.tvProgressNum.setText(item.getSchedule());
        holder.tvCardNum.setText("/" + item.getCardsum());


        // colour the texts by study progress: not started, in progress, finished
        int progress = Integer.parseInt(item.getSchedule());
        // Both counts must be decimal integer strings, or parseInt throws and binding fails. At 0
        // of 12 all four texts are grey, at 5 of 12 only the progress number is green, and at 12
        // of 12 all are green. A progress outside 0 to the total matches no branch and leaves the
        // colours the recycled view last had.
        int total = Integer.parseInt(item.getCardsum());
        if (progress == 0) {
            setTextStudy(holder.tvOrderTitle,false);
            setTextStudy(holder.tvProgressNum,false);
            setTextStudy(holder.tvCardNum,false);
            setTextStudy(holder.tvUnitTitle,false);
        } else if (progress > 0 && progress < total) {
            setTextStudy(holder.tvProgressNum,true);
            setTextStudy(holder.tvOrderTitle,false);
            setTextStudy(holder.tvCardNum,false);
            setTextStudy(holder.tvUnitTitle,false);
        } else if (progress == total) {
            setTextStudy(holder.tvOrderTitle,true);
            setTextStudy(holder.tvProgressNum,true);
            setTextStudy(holder.tvCardNum,true);
            setTextStudy(holder.tvUnitTitle,true);
        }
        // A new listener is set on each bind. The position is looked up at tap time, and taps are
        // ignored while no listener is set.
        holder.vgUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUnitItemClickListener != null)
                    onUnitItemClickListener.unitItemClickListener(getPosition(holder),item);
            }
        });
    }

    /**
     * Studied texts use zalvetro_0f9d58. All others use zalvetro_999999.
     */
    private void setTextStudy(TextView tv, boolean isStudy) {
        if(isStudy) tv.setTextColor(mContext.getResources().getColor(R.color.zalvetro_0f9d58));
        else tv.setTextColor(mContext.getResources().getColor(R.color.zalvetro_999999));
    }

    public void setOnUnitItemClickListener(OnUnitItemClickListener ul){
        this.onUnitItemClickListener = ul;
    }
}
