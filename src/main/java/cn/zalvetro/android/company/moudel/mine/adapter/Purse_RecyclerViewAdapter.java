/*
 * Wallet list adapter whose itemsDatas holds a title row at index 0, followed by loaded history
 * rows and possibly an empty placeholder. The constructor puts the title in first. addLoadData
 * appends history pages and emptyData appends the placeholder. updateTitle replaces row 0 and
 * getUserCoin reads it.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import android.support.annotation.Nullable;

import cn.zalvetro.android.company.moudel.mine.bean.Purse_EmptyBean;
import cn.zalvetro.android.company.moudel.mine.bean.Purse_ItemBean;
import cn.zalvetro.android.company.moudel.mine.bean.Purse_TitleBean;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Purse_RecyclerViewAdapter extends MultiTypeAdapter {
    private Items itemsDatas = new Items();
    private List<?> datas;
    /**
     * All history rows loaded so far, and null until the first load.
     */
    private List<Purse_ItemBean> itemBeans;
    private Purse_EmptyBean emptyBean;

    public Purse_RecyclerViewAdapter(@Nullable List<?> items, Purse_TitleBean coin) {
        super(items);
        datas = items == null ? new ArrayList<>() : items;
        generyTitle(coin);
    }

    /**
     * 生成需要展示的顶部标题
     */
    private void generyTitle(Purse_TitleBean titleCoin) {
        itemsDatas.add(titleCoin);
        setItems(itemsDatas);
        notifyDataSetChanged();
    }

    public void addLoadData(List<Purse_ItemBean> payHistoryBean) {
        if (itemBeans == null) {
            // The first page's list itself becomes itemBeans, so later pages are added to the
            // caller's list.
            itemBeans = payHistoryBean;
        } else {
            itemBeans.addAll(payHistoryBean);
        }
        itemsDatas.addAll(payHistoryBean);
        notifyDataSetChanged();
    }

    public void emptyData() {
        emptyBean = new Purse_EmptyBean();
        // The placeholder goes after any rows already present; calling this twice adds two
        // placeholders.
        itemsDatas.add(emptyBean);
        notifyDataSetChanged();
    }

    public String getUserCoin() {
        // Row 0 is cast to Purse_TitleBean, which holds because the constructor and updateTitle
        // both put a title bean there.
        return itemsDatas != null ? ((Purse_TitleBean) itemsDatas.get(0)).getCoin() : "0.00";
    }

    public void updateTitle(Purse_TitleBean titleBean) {
        itemsDatas.set(0, titleBean);
        notifyDataSetChanged();
    }

    public List<Purse_ItemBean> getItemDatas() {
        // Returns null before any addLoadData call.
        return itemBeans == null ? null : itemBeans;
    }
}
