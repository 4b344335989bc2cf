/*
 * Shows the user's collected items grouped under date headers, in a list whose header rows stay
 * pinned at the top while scrolling. Callers pass a flat page of beans that already mixes SECTION
 * headers and ITEM rows. generateDataset drops repeated dates, numbers the rows and adds them to
 * the ArrayAdapter's own storage, which getView, getItemViewType and deleteItemByPosition then
 * read. updateCollectionData starts over, loadMoreData appends a page, and taps on an item's close
 * area or card go to the two listeners the caller sets.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_CollectionDataBean;
import cn.zalvetro.android.company.moudel.mine.impl.OnCollectionSectionItemClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.DateUtils;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.widget.view.PinnedSectionListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Flat ArrayAdapter for PinnedSectionListView. mType SECTION rows are date headers and get pinned;
 * mType ITEM rows are collected items.
 */
public class Mine_CollectionAdapter extends ArrayAdapter<Mine_CollectionDataBean> implements
	PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Counts the ITEM rows added since the last clear, less those deleted.
     */
    private int itemCount = 0;
    /**
     * Used to inflate rows and to resolve the grey header colour.
     */
    private Context mContext;
    /**
     * Gets the collect_id and row position when an item's close area is tapped; while null, such
     * taps do nothing.
     */
    private OnDeleteItemClickListener mListener;
    private OnCollectionSectionItemClickListener collectionSectionItemListener;

    /**
     * position is the adapter row index of the tapped item, headers included, the same indexing
     * deleteItemByPosition uses.
     */
    public interface OnDeleteItemClickListener {
        void sectionNotesStatus(String collect_id, int position);
    }

    /**
     * Holder for header rows, kept as the view tag so a recycled header view skips findViewById.
     */
    class SectionViewHolder {
        TextView tText;
    }

    /**
     * Holder for item rows: cardView is the tap target that opens the item, and vgClose the one
     * that reports a delete.
     */
    class ItemViewHolder {


        ImageView ivCollection;
        TextView tvTitle;
        TextView tvSubTitle;
        ImageView ivClose;
        ViewGroup vgClose;
        ViewGroup itemContent;
        ViewGroup cardView;
    }

    /**
     * Dates already shown as headers since the last clear; it survives loadMoreData, so a page
     * that starts with the previous page's date adds no second header.
     */
    private List<String> sectionStrList = new ArrayList<>();

    /**
     * Only the page most recently handed in, not the full list; the rows on screen live in the
     * ArrayAdapter itself.
     */
    private List<Mine_CollectionDataBean> mListDatas;

    public Mine_CollectionAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
        this.mContext = context;
        mListDatas = new ArrayList<>();
    }

    public void updateCollectionData(List<Mine_CollectionDataBean> collectionData){

        // Replacing the page and clearing in generateDataset means only this page's rows are shown
        // afterwards.
        this.mListDatas =  collectionData;
        generateDataset(true);
        notifyDataSetChanged();
    }

    public void loadMoreData(List<Mine_CollectionDataBean> collectionData){

        // Only the new page is passed in; earlier rows stay, and this page's rows are added after
        // them.
        this.mListDatas =  collectionData;
        generateDataset(false);
        notifyDataSetChanged();
    }

    /**
     * Recreated on every generateDataset call, so it holds only the rows that call adds.
     */
    private List<Mine_CollectionDataBean> allAddDatas ;
    /**
     * Copies mListDatas into adapter rows, stamping each with sectionPosition and listPosition.
     * mListDatas must not be null. A header repeating a date already shown since the last clear is
     * skipped. sectionPosition still advances for skipped entries.
     */
    public void generateDataset( boolean clearPreviousData) {

        allAddDatas = new ArrayList<>();
        if (clearPreviousData) {
            clear();
            allAddDatas.clear();
            sectionStrList.clear();
            itemCount = 0;
        }
        // The count goes only to the prepareSections hook, which does nothing in this class.
        final int sectionsNumber = 26;
        prepareSections(sectionsNumber);
        // Both counters restart at 0 on every call, loadMoreData included, so a later page numbers
        // its rows from 0 again.
        int sectionPosition = 0;
        int listPosition = 0;
        // SECTION is a date section header, ITEM a collected item
        for (int i = 0; i<mListDatas.size();i++){
            Mine_CollectionDataBean temp = mListDatas.get(i);
            if (temp.mType == Mine_CollectionDataBean.SECTION && !sectionStrList.contains(temp.getDatetime())) {
                sectionStrList.add(temp.getDatetime());
                temp.sectionPosition = sectionPosition;
                temp.listPosition = listPosition++;
                onSectionAdded(temp, sectionPosition);
                allAddDatas.add(temp);

            } else if (temp.mType == Mine_CollectionDataBean.ITEM){
                temp.sectionPosition = sectionPosition;
                temp.listPosition = listPosition++;
                allAddDatas.add(temp);
                itemCount++;
            }
            sectionPosition++;
        }
        // One addAll for the whole batch gives one change notification from ArrayAdapter instead
        // of one per row.
        addAll(allAddDatas);
    }

    /**
     * Empty hooks that a subclass can override to build a section index.
     */
    protected void prepareSections(int sectionsNumber) {}

    protected void onSectionAdded(Mine_CollectionDataBean section, int sectionPosition) {}

    public View getView(final int position, View convertView, ViewGroup parent) {

        SectionViewHolder sectionViewHolder = null;
        ItemViewHolder itemViewHolder = null;
        final Mine_CollectionDataBean item = getItem(position);
        // The type chooses both the layout to inflate and the holder to read from a recycled view;
        // ListView hands back only a convertView of the same type, so the cast on getTag matches.
        int type = getItemViewType(position);

        if (convertView == null) {
            switch (type) {
                case Mine_CollectionDataBean.SECTION:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.collection_lv_header_view, parent, false);
                    sectionViewHolder = new Mine_CollectionAdapter.SectionViewHolder();
                    sectionViewHolder.tText = (TextView) convertView.findViewById(R.id.mine_setting_collection_lv_header_tv);
                    convertView.setTag(sectionViewHolder);
                    // The size scaling runs once, on the freshly inflated view; recycled views
                    // were scaled when first built.
                    AutoUtils.autoSize(convertView);
                    break;
                case Mine_CollectionDataBean.ITEM:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.collection_lv_item_view, parent, false);
                    itemViewHolder = new Mine_CollectionAdapter.ItemViewHolder();
                    itemViewHolder.cardView = (CardView)convertView.findViewById(R.id.mine_setting_collection_lv_item_car_content);
                    itemViewHolder.itemContent = (ViewGroup) convertView.findViewById(R.id.mine_setting_collection_lv_item_content);
                    itemViewHolder.ivCollection = (ImageView) convertView.findViewById(R.id.mine_setting_collection_lv_item_riv);
                    itemViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.mine_setting_collection_lv_item_collection_title_tv);
                    itemViewHolder.tvSubTitle = (TextView) convertView.findViewById(R.id.mine_setting_collection_lv_item_collection_sub_title_tv);
                    itemViewHolder.ivClose = (ImageView) convertView.findViewById(R.id.mine_setting_collection_lv_item_iv_close);
                    itemViewHolder.vgClose = (ViewGroup) convertView.findViewById(R.id.mine_setting_collection_lv_item_close_content);
                    convertView.setTag(itemViewHolder);
                    AutoUtils.autoSize(convertView);
                    break;
            }
        } else {
            switch (type) {
                case Mine_CollectionDataBean.SECTION:
                    sectionViewHolder = (Mine_CollectionAdapter.SectionViewHolder) convertView.getTag();
                    break;
                case Mine_CollectionDataBean.ITEM:
                    itemViewHolder = (Mine_CollectionAdapter.ItemViewHolder) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case Mine_CollectionDataBean.SECTION:
                // The header text is the formatted date, a bullet and a fixed label with the
                // header's getItemCount; the date part is drawn black and the rest grey.
                SpannableString spanString = new SpannableString(DateUtils.getFormatTime(item.getDatetime(),false) + " • 收藏了" + item.getItemCount() + "个知识点");
                ForegroundColorSpan span = new ForegroundColorSpan(Color.BLACK);
                spanString.setSpan(span, 0, DateUtils.getFormatTime(item.getDatetime(),false).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                new StyleSpan(Typeface.BOLD_ITALIC);
                spanString.setSpan(span, 0, DateUtils.getFormatTime(item.getDatetime(),false).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.zalvetro_666666));
                // Grey runs from the end of the date to the end.
                spanString.setSpan(span1, DateUtils.getFormatTime(item.getDatetime(),false).length(), spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sectionViewHolder.tText.setText(spanString);
                break;
            case Mine_CollectionDataBean.ITEM:
                // Loads the cover picture from the getCourse_pic string using the shared module
                // image config.
                ImageLoadProvider.loadStringRes(itemViewHolder.ivCollection, item.getCourse_pic(), AllImageConfig.getMoudleImageConfig(),null);
                // Listeners are set again on every bind, so a recycled view always reports the
                // bean and position of its current row, not those it was first built for.
                itemViewHolder.vgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.sectionNotesStatus(item.getCollect_id(),position);
                        }
                    }
                });

                itemViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (collectionSectionItemListener != null){
                            collectionSectionItemListener.collectionSectionItemClickListener(item);
                        }
                    }
                });
                itemViewHolder.tvTitle.setText(item.getCourse_title());

                // Chapter and unit titles are joined with a slash; a null part shows as the text
                // null through string concatenation.
                String subContent = item.getChapter_title() + " / " + item.getUnit_title();
                itemViewHolder.tvSubTitle.setText(subContent);

                break;
        }

        return convertView;
    }

    /**
     * Must match the mType values ITEM (0) and SECTION (1); getItemViewType may only return numbers
     * below this count.
     */
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Returns the bean's mType directly, so every row must be SECTION or ITEM; generateDataset
     * adds only those two.
     */
    public int getItemViewType(int position) {
        return getItem(position).mType;
    }

    /**
     * Tells PinnedSectionListView which view type sticks to the top.
     */
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == Mine_CollectionDataBean.SECTION;
    }

    /**
     * Counts collected items only, whereas getCount also counts the header rows.
     */
    public int getItemCount(){
        return itemCount;
    }

    /**
     * Row 0 (always a header) is never deleted. The bound is the adapter's own row count, which
     * includes every page loaded so far.
     */
    public void deleteItemByPosition(int position){
        if (position != 0){
            if (position < getCount()){
                // The type is read before the removal, because getItem(position) afterwards would
                // return the next row.
                if (getItem(position).mType == Mine_CollectionDataBean.ITEM) {
                    itemCount--;
                }
                // remove takes the bean, not the index, and removes its first equal occurrence.
                remove(getItem(position));
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces any earlier delete listener; null turns delete taps off.
     */
    public void setOnDeleteClickListener(OnDeleteItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces any earlier card-tap listener; null turns card taps off.
     */
    public void setOnCollectionSectionItemClickListener(OnCollectionSectionItemClickListener listener) {
        collectionSectionItemListener = listener;
    }
}
