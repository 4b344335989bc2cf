/*
 * Builds one tag view per entry for a FlowLayout, showing the entry's toString text next to a
 * close icon. Tapping that icon reports the icon view and the tag's position to the listener set
 * through setOnItemClickListener.
 */
package cn.zalvetro.android.company.moudel.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvetro.android.company.R;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Describe: 全局搜索结果标题适配器
 */
public class Find_SearchResultTitleAdapter extends TagAdapter {
	private Context mContext;

	public Find_SearchResultTitleAdapter(Context context, List datas) {
		super(datas);
		this.mContext = context;
	}

	@Override
	public View getView(FlowLayout parent, final int position, Object o) {
		// A fresh view is inflated with no parent on every call, so no earlier tag view is reused.
		View view = LayoutInflater.from(mContext).inflate(R.layout.find_search_result_title_item, null);
		TextView tvResutl = (TextView) view.findViewById(R.id.find_search_result_title_item_tv);
		final ImageView ivClose = (ImageView) view.findViewById(R.id.find_search_result_title_item_iv_close);
		tvResutl.setText(o.toString());
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener field is read when the tap happens, so it may be set after the tags
				// are laid out, but it must be set by then.
				mListener.onItemClickListener(ivClose,position);
			}
		});
		return view;
	}

	private OnItemClickListener mListener;

	public interface OnItemClickListener{
		void onItemClickListener(View view, int position);
	}

	public void setOnItemClickListener(OnItemClickListener listener){
		this.mListener = listener;
	}
}
