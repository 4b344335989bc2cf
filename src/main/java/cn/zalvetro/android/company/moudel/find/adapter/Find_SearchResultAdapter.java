/*
 * Feeds a MultiTypeAdapter with search result course beans. It can replace the whole list or
 * append a page, and both paths reuse one Items list that becomes the adapter's items before
 * everything is redrawn.
 */
package cn.zalvetro.android.company.moudel.find.adapter;

import android.content.Context;

import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 描述：全局搜索页面数据适配器
 */
public class Find_SearchResultAdapter extends MultiTypeAdapter {
	private Context mContext;
	private Items itemDatas;

	public Find_SearchResultAdapter(Context context, Items itemDatas) {
		this.mContext = context;
		// A null list is swapped for an empty Items so later clear and addAll calls always have a
		// target.
		this.itemDatas = itemDatas == null? new Items() : itemDatas;
	}

	/**
	 * 更新搜索数据
	 *
	 * @param infos
	 */
	public void updateAllDatas(List<Zalvetro_FindBean.CoursesBeanX> infos) {
		// A null list leaves the current results untouched rather than clearing them.
		if (infos != null) {
			itemDatas.clear();
			itemDatas.addAll(infos);
			this.setItems(itemDatas);
			notifyDataSetChanged();
		}
	}

	/**
	 * 加载更多数据
	 *
	 * @param loadDatas
	 */
	public void loadMoreDatas(List<Zalvetro_FindBean.CoursesBeanX> loadDatas) {
		if (loadDatas != null) {
			itemDatas.addAll(loadDatas);
			this.setItems(itemDatas);
			notifyDataSetChanged();
		}
	}
}
