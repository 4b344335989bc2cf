/*
 * Shows recharge options in a RecyclerView and keeps the choice in the beans' select flags, not in
 * the adapter itself. A tap rewrites every flag and redraws all rows, and getSelectPay reads the
 * flags back. The list is used as given, so the caller's list and the adapter share one selection
 * state.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.Purse_PayForCoinBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Grid of recharge options; exactly one can be selected. A tapped option becomes the selected one,
 * starting from the bean built as selected (or none).
 */
public class Purse_PayForCoinAdapter extends RecyclerView.Adapter<Purse_PayForCoinAdapter.CoinHolder> {

    private List<Purse_PayForCoinBean> coinBeans;
    private Context mContext;

    /**
     * The grid is passed in by the callers; rows redraw through the adapter, so it is not kept.
     */
    public Purse_PayForCoinAdapter(List<Purse_PayForCoinBean> coinBeans, Context context, RecyclerView recyclerView) {
        this.coinBeans = coinBeans;
        this.mContext = context;
    }

    @Override
    public CoinHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.purse_pay_for_coin_item, parent, false);
        return new CoinHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CoinHolder holder, int position) {
        Purse_PayForCoinBean bean = coinBeans.get(position);
        // Labels are built by string concatenation: a bean with coin 60 and money 6 shows "60学习币"
        // and "¥6".
        holder.tvCoin.setText(bean.getCoin() + "学习币");
        holder.tvMoney.setText("¥" + bean.getMoney());
        // The chosen row is marked only through View.setSelected, so the item layout's state-aware
        // backgrounds decide how it looks.
        holder.itemView.setSelected(bean.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured during binding, because
                // the holder may show a different row by then.
                select(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, but select and getSelectPay iterate the list directly and so
        // need it to be non-null.
        return coinBeans == null ? 0 : coinBeans.size();
    }

    private void select(int position) {
        // Without this check, NO_POSITION (-1) would match no index and the loop below would clear
        // every selection.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        for (int i = 0; i < coinBeans.size(); i++) {
            // Every flag is rewritten, so at most one stays true: with three options and a tap on
            // index 1, the flags become false, true, false.
            coinBeans.get(i).setSelect(i == position);
        }
        // A full refresh is used because both the old and the new selected rows change and the old
        // index is not tracked.
        notifyDataSetChanged();
    }

    /**
     * The selected option, or null when none is selected.
     */
    public Purse_PayForCoinBean getSelectPay() {
        // Returns the first flagged bean; if the caller's list arrived with several flagged, the
        // first one wins until a tap resets them.
        for (Purse_PayForCoinBean bean : coinBeans) {
            if (bean.isSelect()) {
                return bean;
            }
        }
        return null;
    }

    static class CoinHolder extends RecyclerView.ViewHolder {
        TextView tvCoin;
        TextView tvMoney;

        CoinHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvCoin = (TextView) itemView.findViewById(R.id.purse_pay_for_coin_item_coin_tv);
            tvMoney = (TextView) itemView.findViewById(R.id.purse_pay_for_coin_item_money_tv);
        }
    }
}
