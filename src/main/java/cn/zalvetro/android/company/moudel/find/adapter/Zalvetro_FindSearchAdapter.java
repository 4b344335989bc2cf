/*
 * Shows recent and popular search terms in a list whose section headers stay pinned at the top
 * while scrolling. updateAllDatas stores the source bean and calls generateDataset, which flattens
 * its two string lists into header rows and term rows, numbers them and loads them into the
 * ArrayAdapter. getView then binds each row by its type, reading text from showDatas at the same
 * position. Taps on a term or on the clear icon go to the listeners set by the two setters.
 */
package cn.zalvetro.android.company.moudel.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindSearchBean;
import cn.zalvetro.android.company.moudel.find.impl.OnSearchClearClickListener;
import cn.zalvetro.android.company.moudel.find.impl.OnSearchItemClickListener;

import com.brisanex.android.frame.widget.view.PinnedSectionListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：发现页面搜索功能页面适配器
 */
public class Zalvetro_FindSearchAdapter extends ArrayAdapter<Zalvetro_FindSearchBean> implements PinnedSectionListView.PinnedSectionListAdapter{
	/**
	 * Source bean kept so that term taps can pass it back to the item listener.
	 */
	private Zalvetro_FindSearchBean dataBean;
	/**
	 * Rows handed to the ArrayAdapter, in the same order and of the same length as showDatas,
	 * since each entry there adds exactly one row here.
	 */
	private List<Zalvetro_FindSearchBean> allAddDatas = new ArrayList<>();
	private Context mContext;

	public Zalvetro_FindSearchAdapter(Context context){
		super(context,android.R.layout.simple_list_item_1);
		this.mContext = context;
	}

	/**
	 * Flattened rows in display order; getView reads text from this list by position, so it must
	 * stay aligned with the adapter's contents.
	 */
	List<Zalvetro_FindSearchBean> showDatas;
	public void updateAllDatas(Zalvetro_FindSearchBean data){
		dataBean = data;
		generateDataset(true);
		notifyDataSetChanged();
	}

	/**
	 * 添加数据
	 *
	 * @param isUpdate
	 */
	public void generateDataset(boolean isUpdate) {
		// Only a full update resets the lists; with false, rows are appended to the existing ones
		// and showDatas must already exist.
		if (isUpdate){
			clear();
			allAddDatas.clear();
			showDatas = new ArrayList<>();
		}

		List<String> lastHistory = dataBean.getLast();
		List<String> lastHot = dataBean.getHot();
		Zalvetro_FindSearchBean itemBean,historyBena,hotBena;

		// A header is added only when its list has entries, so an empty history produces no 历史搜索
		// header at all.
		if (lastHistory != null && lastHistory.size() > 0){
			historyBena = new Zalvetro_FindSearchBean(Zalvetro_FindSearchBean.SECTION,"历史搜索");
			showDatas.add(historyBena);

			for (int i = 0; i < lastHistory.size(); i++){
				Zalvetro_FindSearchBean itemHistoryBean = new Zalvetro_FindSearchBean(Zalvetro_FindSearchBean.History_Item,lastHistory.get(i));
				showDatas.add(itemHistoryBean);
			}
		}

		// The same rule applies to popular terms, and getHot may return null, which this check
		// covers.
		if (lastHot != null && lastHot.size() > 0){
			hotBena = new Zalvetro_FindSearchBean(Zalvetro_FindSearchBean.SECTION,"热门搜索");
			showDatas.add(hotBena);

			for (int i = 0; i < lastHot.size(); i++){
				Zalvetro_FindSearchBean itemHotBean = new Zalvetro_FindSearchBean(Zalvetro_FindSearchBean.Hot_Item,lastHot.get(i));
				showDatas.add(itemHotBean);
			}
		}

		// prepareSections and onSectionAdded are empty protected hooks here that subclasses can
		// override.
		prepareSections(26);
		int sectionPosition = 0;
		int listPosition = 0;
		// Both counters rise once per row, so they stay equal: with history [a, b] and hot [c],
		// the rows get positions 0 (history header), 1 a, 2 b, 3 (hot header), 4 c.
		for (int i = 0; i < showDatas.size(); i++){
			itemBean = showDatas.get(i);
			if (itemBean.mType == Zalvetro_FindSearchBean.SECTION){
//				保存段落信息
				Zalvetro_FindSearchBean sectionBean = new Zalvetro_FindSearchBean(Zalvetro_FindSearchBean.SECTION,itemBean.sectionStr);
				sectionBean.sectionPosition = sectionPosition;
				sectionBean.listPosition = listPosition ++;
				onSectionAdded(sectionBean,sectionPosition);
				allAddDatas.add(sectionBean);

			}else if (itemBean.mType == Zalvetro_FindSearchBean.History_Item || itemBean.mType == Zalvetro_FindSearchBean.Hot_Item){
//			保存item信息
				itemBean.sectionPosition = sectionPosition;
				itemBean.listPosition = listPosition ++;
				allAddDatas.add(itemBean);
			}

			sectionPosition ++;
		}
		// addAll appends to the ArrayAdapter's own list, which getItem and getItemViewType read.
		addAll(allAddDatas);
	}

	protected void prepareSections(int sectionsNumber){

	}

	protected void onSectionAdded(Zalvetro_FindSearchBean section,int sectionPosition){

	}

	private OnSearchItemClickListener mItemListener;
	private OnSearchClearClickListener mClearListener;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only the holder matching this row's type gets set; the other stays null and is never
		// touched for this row.
		SectionViewHolder sectionViewHolder = null;
		ItemViewHolder itemViewHolder = null;

		Zalvetro_FindSearchBean item = getItem(position);
		int type = getItemViewType(position);
		if (convertView == null){
			switch (type){
			case Zalvetro_FindSearchBean.SECTION:
				convertView = LayoutInflater.from(mContext).inflate(R.layout.find_search_history_section,parent,false);
				sectionViewHolder = new SectionViewHolder();
				sectionViewHolder.tText = (TextView) convertView.findViewById(R.id.find_search_history_section_tv);
				sectionViewHolder.ivClear = (ImageView) convertView.findViewById(R.id.find_search_history_section_clear_iv);
				// The hot header hides its clear icon at inflate time, and the bind step below
				// sets visibility again because a recycled header view may come from the other
				// section.
				if ("热门搜索".equals(showDatas.get(position).sectionStr)){
					sectionViewHolder.ivClear.setVisibility(View.GONE);
				}
				convertView.setTag(sectionViewHolder);
				AutoUtils.autoSize(convertView);
				break;

			case Zalvetro_FindSearchBean.History_Item:
			case Zalvetro_FindSearchBean.Hot_Item:
				convertView = LayoutInflater.from(mContext).inflate(R.layout.find_search_item,parent,false);
				itemViewHolder = new ItemViewHolder();
				itemViewHolder.tvSearchInfo = (TextView) convertView.findViewById(R.id.find_search_item_tv);
				itemViewHolder.searchInfoContent= (ViewGroup) convertView.findViewById(R.id.find_search_item_content);
				convertView.setTag(itemViewHolder);
				AutoUtils.autoSize(convertView);
				break;
			}

		}else{
			switch (type){
			case Zalvetro_FindSearchBean.SECTION:
				sectionViewHolder = (SectionViewHolder) convertView.getTag();
				break;

			case Zalvetro_FindSearchBean.History_Item:
			case Zalvetro_FindSearchBean.Hot_Item:
				itemViewHolder = (ItemViewHolder) convertView.getTag();
				break;
			}

		}

		switch (type){
		case Zalvetro_FindSearchBean.SECTION:
			// Every header except 热门搜索 shows a clear icon wired to the clear listener, which is
			// looked up at click time and skipped if unset.
			if (!"热门搜索".equals(showDatas.get(position).sectionStr)){
				sectionViewHolder.ivClear.setVisibility(View.VISIBLE);
				sectionViewHolder.ivClear.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (mClearListener != null){
							mClearListener.clearClickListener();
						}
					}
				});
			}else{
				sectionViewHolder.ivClear.setVisibility(View.GONE);
			}
			sectionViewHolder.tText.setText(showDatas.get(position).sectionStr);
			break;

		case Zalvetro_FindSearchBean.History_Item:
		case Zalvetro_FindSearchBean.Hot_Item:
			itemViewHolder.tvSearchInfo.setText(showDatas.get(position).sectionStr);
			// The click listener is replaced on each bind so that a recycled row reports its
			// current position and term, plus the source bean.
			itemViewHolder.searchInfoContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mItemListener != null){
						mItemListener.itemClickListener(position,showDatas.get(position).sectionStr,dataBean);
					}
				}
			});
			break;
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Row types are 0, 1 and 2, which fits within the three view types declared here.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		Zalvetro_FindSearchBean item = getItem(position);
		// The bean's mType is used directly as the view type.
		return item.mType;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only header rows stay pinned.
		return (viewType == Zalvetro_FindSearchBean.SECTION);
	}

	/**
	 * 设置子条目监听
	 * @param listener
	 */
	public void setOnItemClickListener(OnSearchItemClickListener listener){
		this.mItemListener = listener;
	}

	/**
	 * 设置清空条目监听
	 * @param listener
	 */
	public void setOnSearchClearClickListener(OnSearchClearClickListener listener){
		this.mClearListener = listener;
	}

	class SectionViewHolder{
		TextView tText;
		ImageView ivClear;
	}

	class ItemViewHolder{
		TextView tvSearchInfo;
		ViewGroup searchInfoContent;
	}
}
