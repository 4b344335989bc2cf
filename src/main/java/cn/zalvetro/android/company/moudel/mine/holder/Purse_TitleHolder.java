/*
 * Renders the purse list's title row through a multitype ItemViewBinder. onCreateViewHolder
 * inflates the row layout and wraps it in a TitleHolder, whose constructor scales the view with
 * AutoUtils and then binds its button and text view with ButterKnife. onBindViewHolder shows the
 * bean's coin value and sends pay button taps to the listener registered with
 * setOnTitleClickListener. The click handler calls that listener without a null check, so it must
 * be set before any tap.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.Purse_TitleBean;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * purse item 头部的holder
 */
public class Purse_TitleHolder extends ItemViewBinder<Purse_TitleBean, Purse_TitleHolder.TitleHolder> {
    private FragmentActivity    mContext;
    private OnTitleClickListener mListener;

    public Purse_TitleHolder(FragmentActivity context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected TitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView, while parent
        // still supplies the layout params.
        View titleView = inflater.inflate(R.layout.purse_rv_item_title_view, parent, false);
        return new TitleHolder(titleView);
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleHolder holder, @NonNull Purse_TitleBean item) {
        holder.tvMoney.setText(item.getCoin());
        // A new click listener is set on every bind and replaces the one from the item this holder
        // showed before.
        holder.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read from the field at click time, so a listener set after
                // binding still receives taps.
                mListener.titleClickListener();
            }
        });
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        mListener = listener;
    }

    public interface OnTitleClickListener {
        /**
         * title点击监听
         */
        void titleClickListener();
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.purse_item_title_view_pay_btn)
        Button   btnPay;
        @BindView(R.id.purse_item_title_view_money_tv)
        TextView tvMoney;

        public TitleHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
