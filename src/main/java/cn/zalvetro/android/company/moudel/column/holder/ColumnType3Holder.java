/*
 * Renders a title row whose text size and alignment come from the item's style. The constructor
 * turns three base sizes into sp values once, so every bind reuses them. onBindViewHolder sets the
 * text, chooses a size from style code "1", "2" or "3", and sets the gravity from "left", "center"
 * or "right". A failure while binding is caught and logged.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType3_Title;

import com.brisanex.android.frame.utils.common.AutoDensityUtil;
import com.brisanex.android.frame.utils.common.DensityUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 说明：模块标题class
 */
public class ColumnType3Holder extends ItemViewBinder<ColumnType3_Title, ColumnType3Holder.TitleHolder>
{

    /**
     * Base sizes for style codes 1, 2 and 3, in pixels until the constructor converts them in
     * place.
     */
    int oneTs = 72;
    int twoTs = 60;
    int threeTs = 54;

    /**
     * Each size is first passed through the width-based conversion, then through px2sp. The stored
     * value is an int, so any fraction is lost before setTextSize uses it.
     */
    public ColumnType3Holder(Context context)
    {
        oneTs = AutoDensityUtil.px2width(context, oneTs);
        oneTs = DensityUtil.px2sp(context, oneTs);

        twoTs = AutoDensityUtil.px2width(context, twoTs);
        twoTs = DensityUtil.px2sp(context, twoTs);

        threeTs = AutoDensityUtil.px2width(context, threeTs);
        threeTs = DensityUtil.px2sp(context, threeTs);
    }

    @NonNull
    @Override
    protected TitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        View txtTest = inflater.inflate(R.layout.column_detail_type_3_title, parent, false);
        return new TitleHolder(txtTest);
    }

    class TitleHolder extends RecyclerView.ViewHolder
    {
        public TitleHolder(View itemView)
        {
            super(itemView);

            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.column_detail_type_3_title_tv)
        TextView tvTitle;

    }

    @Override
    protected void onBindViewHolder(@NonNull TitleHolder holder, @NonNull ColumnType3_Title item)
    {
        // Any exception, such as a null style or null fs or ta (a switch on a null String throws),
        // or layout params that are not AutoLinearLayout params, is caught and printed. For
        // example, with fs null the title text is already set, but the size and alignment steps
        // are skipped.
        try
        {
            String title = item.getContent();
            ColumnType3_Title.StyleBean style = item.getStyle();
            String fs = style.getFs();
            String ta = style.getTa();

            // The cast assumes the title's parent is an AutoLinearLayout; the params object is
            // changed below and then applied.
            AutoLinearLayout.LayoutParams layoutParams = (AutoLinearLayout.LayoutParams) holder.tvTitle.getLayoutParams();

            holder.tvTitle.setText(title);

            //1，2，3点字号
            switch (fs)
            {
                // An fs value other than "1", "2" or "3" leaves the text size the recycled view
                // already had.
                case "1":
                    holder.tvTitle.setTextSize(oneTs);
                    break;

                case "2":
                    holder.tvTitle.setTextSize(twoTs);
                    break;

                case "3":
                    holder.tvTitle.setTextSize(threeTs);
                    break;
                default:
                    break;
            }

            //对齐方式
            switch (ta)
            {
                // An unknown ta likewise leaves the earlier gravity in place.
                case "left":
                    layoutParams.gravity = Gravity.LEFT;
                    break;

                case "center":
                    layoutParams.gravity = Gravity.CENTER;
                    break;

                case "right":
                    layoutParams.gravity = Gravity.RIGHT;
                    break;

                default:
                    break;
            }

            // Setting the params again is what applies the changed gravity to the view's layout.
            holder.tvTitle.setLayoutParams(layoutParams);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
