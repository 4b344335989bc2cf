/*
 * Renders one purchase record row: a title, a price whose format depends on the payment type, and
 * a line joining the formatted pay time with a purchase and payment-method label.
 * onCreateViewHolder inflates purse_rv_item_view and binds its views. onBindViewHolder fills them
 * and routes taps on the whole row to the optional OnPurseItemClickListener, which receives the
 * item but no position.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.Purse_ItemBean;
import cn.zalvetro.android.company.moudel.mine.impl.OnPurseItemClickListener;
import cn.zalvetro.android.company.utils.DateUtils;
import cn.zalvetro.android.company.utils.ZalvetroDrawableChange;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Purse item holder
 */

public class Purse_ItemHolder extends ItemViewBinder<Purse_ItemBean, Purse_ItemHolder.ItemHolder> {
    private Context mContext;
    /**
     * Read at click time, so it can be set after rows are bound. While it is null, row taps do
     * nothing.
     */
    private OnPurseItemClickListener purseItemClickListener;

    public Purse_ItemHolder(Context context) {
        mContext = context;
    }

    @Override
    @NonNull
    protected ItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.purse_rv_item_view, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemHolder holder, @NonNull final Purse_ItemBean item) {
        holder.purseItemTitle.setText(item.getTitle());
        // A switch on a String compares with equals, and a null payment type throws
        // NullPointerException here. Any value other than "0" to "3" matches no case, so this call
        // leaves the coin and info views as they were.
        switch (item.getPayment_type()) {
            case "0":
                // Type "0" shows the coin icon and the bare price; for example, pay_price "12"
                // shows as "12".
                ZalvetroDrawableChange.setViewDrawable(holder.purseItemCoin, R.mipmap.mine_purse_recycler_view_item_coin);
                holder.purseItemCoin.setText(item.getPay_price());
                holder.purseItemInfo.setText(DateUtils.getFormatTime(item.getPay_time(), true) + "购买 •  学习币支付");
                break;
            case "1":
                // Types "1" to "3" pass -1 instead of an icon id and prefix the price with the
                // yuan sign, so pay_price "12" becomes "¥ 12". Between these three types, only the
                // payment-method label in the info line differs.
                ZalvetroDrawableChange.setViewDrawable(holder.purseItemCoin, -1);
                holder.purseItemCoin.setText("¥ " + item.getPay_price());
                holder.purseItemInfo.setText(DateUtils.getFormatTime(item.getPay_time(), true) + "购买 •  微信支付");
                break;
            case "2":
                ZalvetroDrawableChange.setViewDrawable(holder.purseItemCoin, -1);
                holder.purseItemCoin.setText("¥ " + item.getPay_price());
                holder.purseItemInfo.setText(DateUtils.getFormatTime(item.getPay_time(), true) + "购买 •  支付宝支付");
                break;
            case "3":
                ZalvetroDrawableChange.setViewDrawable(holder.purseItemCoin, -1);
                holder.purseItemCoin.setText("¥ " + item.getPay_price());
                holder.purseItemInfo.setText(DateUtils.getFormatTime(item.getPay_time(), true) + "购买 •  ApplePay");
                break;

        }
        // The listener receives the item captured by this closure. Because the click listener is
        // replaced on each bind, a recycled holder reports the item it was last bound to.
        holder.vgItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (purseItemClickListener != null) {
                    purseItemClickListener.purseItemClickListener(item);
                }
            }
        });
    }

    public void setPurseItemClickListener(OnPurseItemClickListener listener) {
        purseItemClickListener = listener;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_purse_item_content)
        ViewGroup vgItemContent;
        @BindView(R.id.mine_purse_recycler_view_item_title_tv)
        TextView purseItemTitle;
        @BindView(R.id.mine_purse_recycler_view_item_coin_tv)
        TextView purseItemCoin;
        @BindView(R.id.mine_purse_recycler_view_item_info_tv)
        TextView purseItemInfo;

        public ItemHolder(View itemView) {
            super(itemView);

            // Scales the row's dimensions for the screen, before ButterKnife fills the four
            // @BindView fields.
            AutoUtils.autoSize(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
