/*
 * Turns pages of study-note beans into one flat list of date header rows and note rows for a
 * ListView, and binds each row to one of two layouts. updateCollectionData and loadMoreData store
 * a page in mListDatas and run generateDataset. generateDataset filters the page, keeps a running
 * set of header dates and a note count, and appends the rows through ArrayAdapter.addAll. getView,
 * getItemViewType and isItemViewTypePinned all read each row's mType, so headers stay pinned while
 * scrolling. Row taps and status taps go out through two listener fields and are dropped while a
 * listener is null. Rows are removed either at once by deleteItemByPosition or by deletePattern,
 * which first collapses the row view with a 300 ms height animation.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_StudyNotesDataBean;
import cn.zalvetro.android.company.moudel.mine.impl.OnStudyNoteItemClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.DateUtils;
import cn.zalvetro.android.company.utils.ZalvetroDrawableChange;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.widget.view.PinnedSectionListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattened list of date header rows (mType SECTION) and note rows (mType ITEM). Header rows are
 * pinned by PinnedSectionListView.
 */
public class Mine_StudyNotesAdapter extends ArrayAdapter<Mine_StudyNotesDataBean> implements PinnedSectionListView.PinnedSectionListAdapter {
    private Context mContext;
    /**
     * Holds the rows built by the most recent generateDataset call. It is recreated on every call,
     * so it has only that page's rows, not everything shown.
     */
    private List<Mine_StudyNotesDataBean> allAddDatas;
    /**
     * The page passed in last. generateDataset reads only this list, so each call works on just
     * the new page.
     */
    private List<Mine_StudyNotesDataBean> mListDatas;
    /**
     * Number of note (ITEM) rows shown, kept apart from getCount, which also counts headers. Only
     * a clearing rebuild resets it; generateDataset raises it and deleteItemByPosition lowers it.
     */
    private int itemCount = 0;
    /**
     * Dates that already have a header row. It survives load-more calls, so a new page whose first
     * date was headed on an earlier page gets no second header.
     */
    private List<String> sectionStrList = new ArrayList<>();
    private OnSectionNotesStatusClickListener mListener;
    private OnStudyNoteItemClickListener noteItemClickListener;


    public Mine_StudyNotesAdapter(Context context) {
        // The layout resource given to ArrayAdapter is not what rows use, because getView inflates
        // its own two layouts.
        super(context, android.R.layout.simple_list_item_1);
        this.mContext = context;
        mListDatas = new ArrayList<>();
    }

    /**
     * 更新收藏适配器数据
     *
     * @param data 收藏数据实体类的List类型
     */
    public void updateCollectionData(List<Mine_StudyNotesDataBean> data) {
        // Replaces the shown list: clear=true empties the adapter rows, the header dates and the
        // note count before the page is added.
        mListDatas = data;
        generateDataset(true);
        notifyDataSetChanged();
    }

    /**
     * 更新加载更多的适配器数据
     *
     * @param data 收藏数据实体的List类型
     */
    public void loadMoreData(List<Mine_StudyNotesDataBean> data) {
        // Appends a page after the rows already shown; header rows for dates seen on earlier pages
        // are skipped.
        mListDatas = data;
        generateDataset(false);
        notifyDataSetChanged();
    }

    /**
     * 生成新的数据集(不同数据类型)
     *
     * @param clear 是否清楚原有数据
     */
    public void generateDataset(boolean clear) {
        allAddDatas = new ArrayList<>();
        if (clear) {
            // This is ArrayAdapter's clear, which removes every row already shown.
            clear();
            allAddDatas.clear();
            sectionStrList.clear();
            itemCount = 0;
        }
        // The value 26 only feeds the prepareSections hook, which is empty here.
        final int sectionsNumber = 26;

        prepareSections(sectionsNumber);
        int sectionPosition = 0, listPosition = 0;

        // Only rows with mType ITEM or SECTION are added, and a header is added only once per date.
        // This keeps every item's view type within getViewTypeCount.
        for (int i = 0; i < mListDatas.size(); i++) {
            Mine_StudyNotesDataBean temp = mListDatas.get(i);
            //SECTION为日期分组标题，同一日期只添加一次；ITEM为笔记条目
            if (temp.mType == Mine_StudyNotesDataBean.SECTION && !sectionStrList.contains(temp.getDatetime())) {
                sectionStrList.add(temp.getDatetime());
                // sectionPosition grows once per input element, skipped ones included, so it
                // equals the index i; listPosition counts only rows kept. Example: [SECTION d1,
                // ITEM, SECTION d1, ITEM] gives 0/0, 1/1, skipped, 3/2. Both restart at 0 on every
                // call, so after load-more they are relative to the new page.
                temp.sectionPosition = sectionPosition;
                temp.listPosition = listPosition++;
                onSectionAdded(temp, sectionPosition);
                allAddDatas.add(temp);
            } else if (temp.mType == Mine_StudyNotesDataBean.ITEM) {
                temp.sectionPosition = sectionPosition;
                temp.listPosition = listPosition++;
                allAddDatas.add(temp);
                itemCount++;
            }
            sectionPosition++;
        }
        // All kept rows are appended at once, after any rows left from earlier pages.
        addAll(allAddDatas);
    }

    /**
     * A subclass could override this to do additional work to prepare the sections
     *
     * @param sectionsNumber the number of sections to create
     */
    protected void prepareSections(int sectionsNumber) {
    }

    /**
     * Called when a new section is created
     *
     * @param section         the newly created section
     * @param sectionPosition the position in the list of sections
     */
    protected void onSectionAdded(Mine_StudyNotesDataBean section, int sectionPosition) {
    }

    /**
     * Holder for a note row, stored in the row view's tag so a recycled view skips the
     * findViewById lookups.
     */
    class ItemViewHolder {
        TextView tv_time, tv_content;
        ZalvetroTextView tv_status;
        ImageView iv_modify;
        ViewGroup vgModify;

        CardView cardView;
        ViewGroup note_itemContent;  //内容
        ImageView note_ivCollection; //课程封面
        TextView note_tvTitle;        //课程名称
        TextView note_tvSubTitle;     //讲了第几课某某某,第几节
        ImageView note_ivClose;
    }

    class SectionViewHolder {
        TextView tText;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Mine_StudyNotesDataBean item = getItem(position);
        ItemViewHolder itemViewHolder = null;
        SectionViewHolder sectionViewHolder = null;
        // ListView hands back only a recycled view of the same type, so the tag cast below matches
        // the kind of holder stored for that row.
        int type = getItemViewType(position);


        if (convertView == null) {
            switch (type) {
                case Mine_StudyNotesDataBean.ITEM:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.study_notes_lv_item_view, parent, false);
                    itemViewHolder = new ItemViewHolder();
                    itemViewHolder.tv_time = (TextView) convertView.findViewById(R.id.mine_study_notes_lv_item_tv_time);
                    itemViewHolder.tv_status = (ZalvetroTextView) convertView.findViewById(R.id.mine_study_notes_lv_item_tv_status);
                    itemViewHolder.iv_modify = (ImageView) convertView.findViewById(R.id.mine_study_notes_lv_item_iv_modify);
                    itemViewHolder.vgModify = (ViewGroup) convertView.findViewById(R.id.mine_study_notes_lv_item_modify_content);
                    itemViewHolder.tv_content = (TextView) convertView.findViewById(R.id.mine_study_notes_lv_item_tv_content);

                    itemViewHolder.cardView = (CardView) convertView.findViewById(R.id.mine_setting_collection_lv_item_car_content);
                    itemViewHolder.note_itemContent = (ViewGroup) convertView.findViewById(R.id.mine_setting_collection_lv_item_content);
                    itemViewHolder.note_ivCollection = (ImageView) convertView.findViewById(R.id.mine_setting_collection_lv_item_riv);
                    itemViewHolder.note_tvTitle = (TextView) convertView.findViewById(R.id.mine_setting_collection_lv_item_collection_title_tv);
                    itemViewHolder.note_tvSubTitle = (TextView) convertView.findViewById(R.id.mine_setting_collection_lv_item_collection_sub_title_tv);
                    itemViewHolder.note_ivClose = (ImageView) convertView.findViewById(R.id.mine_setting_collection_lv_item_iv_close);

                    // The close icon is hidden once at inflation, so note rows never show it.
                    itemViewHolder.note_ivClose.setVisibility(View.GONE);

                    convertView.setTag(itemViewHolder);
                    // autoSize scales the new view's dimensions once per inflation, not on every
                    // bind.
                    AutoUtils.autoSize(convertView);
                    break;
                case Mine_StudyNotesDataBean.SECTION:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.study_notes_lv_item_header, parent, false);
                    sectionViewHolder = new SectionViewHolder();
                    sectionViewHolder.tText = (TextView) convertView.findViewById(R.id.mine_study_notes_lv_header_tv);
                    convertView.setTag(sectionViewHolder);
                    AutoUtils.autoSize(convertView);
                    break;
            }
        } else {
            switch (type) {
                case Mine_StudyNotesDataBean.ITEM:
                    itemViewHolder = (ItemViewHolder) convertView.getTag();
                    break;
                case Mine_StudyNotesDataBean.SECTION:
                    sectionViewHolder = (SectionViewHolder) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case Mine_StudyNotesDataBean.ITEM:
                itemViewHolder.tv_time.setText(DateUtils.getFormatTime(item.getCreatetime(), true) + " • ");
                // Only the string "0" counts as private. Any other value, null included, shows the
                // public label and the unlocked icon.
                if ("0".equals(item.getIspublic())) {
                    //未公开时显示私密笔记
                    itemViewHolder.tv_status.setText("私密笔记");
                    ZalvetroDrawableChange.setViewDrawableDir(itemViewHolder.tv_status,
                            R.mipmap.mine_study_notes_lv_item_iv_lock, 36, 36, ZalvetroDrawableChange.Dir.CHANGE_LEFT);
                } else {
                    itemViewHolder.tv_status.setText("公开笔记");
                    ZalvetroDrawableChange.setViewDrawableDir(itemViewHolder.tv_status,
                            R.mipmap.mine_study_notes_lv_item_iv_unlock, 36, 36, ZalvetroDrawableChange.Dir.CHANGE_LEFT);
                }
                itemViewHolder.tv_content.setText(item.getContent());

                // Listeners are set again on every bind. A recycled view would otherwise keep the
                // previous row's item and position.
                itemViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (noteItemClickListener != null) {
                            noteItemClickListener.studyNoteItemClickListener(item);
                        }
                    }
                });
                //加载课程封面
                ImageLoadProvider.loadStringRes(itemViewHolder.note_ivCollection, item.getCourse_pic(), AllImageConfig.getMoudleImageConfig(), null);
                itemViewHolder.note_tvTitle.setText(item.getCourse_title());  //课程名称
                // Subtitle joins the chapter and unit titles, e.g. "Chapter 2 / Unit 3".
                itemViewHolder.note_tvSubTitle.setText(item.getChapter_title() + " / " + item.getUnit_title());

                //修改状态
                final ItemViewHolder finalItemViewHolder = itemViewHolder;
                // The row view and holder are captured and passed to the status listener, along
                // with the note id, the current public flag and the position.
                final View finalConvertView = convertView;
                itemViewHolder.vgModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.sectionNotesStatus(finalConvertView, finalItemViewHolder.tv_status,
                                    item.getNote_id(), item.getIspublic(), position, item);
                        }
                    }
                });
                break;
            case Mine_StudyNotesDataBean.SECTION:
                // The header count comes from the bean's own getItemCount, not from this adapter's
                // itemCount.
                sectionViewHolder.tText.setText(DateUtils.getFormatTime(item.getDatetime(),
                        false) + " • " + "写了" + item.getItemCount() + "篇笔记");
                break;
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts: note rows and date headers.
        return 2;
    }

    /**
     * Counts note rows only; getCount also includes header rows.
     */
    public int getItemCount() {
        return this.itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).mType;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only date headers stay pinned.
        if (viewType == Mine_StudyNotesDataBean.SECTION) {
            return true;
        }
        return false;
    }


    /**
     * 根据索引删除数据
     */
    public void deleteItemByPosition(int position) {
        // Row 0 (always a header) and indexes past the shown rows are ignored. The bound is the
        // adapter's own row count, which includes every page loaded so far.
        if (position == 0 || position >= getCount()) {
            return;
        }
        // Header rows are removed without touching itemCount; only note rows lower it.
        if (getItem(position).mType == Mine_StudyNotesDataBean.ITEM) {
            itemCount--;
        }
        remove(getItem(position));
        notifyDataSetChanged();
    }

    public void setOnSectionNotesStatusClickListener(OnSectionNotesStatusClickListener listener) {
        mListener = listener;
    }

    public void setOnStudyNoteItemClickListener(OnStudyNoteItemClickListener listener) {
        noteItemClickListener = listener;
    }

    public interface OnSectionNotesStatusClickListener {
        void sectionNotesStatus(View v, TextView sView, String note_id, String ispublic, int position, Mine_StudyNotesDataBean item);
    }

    /**
     * @param view       执行动画的view
     * @param positoin   当前删除view的索引
     */
    public void deletePattern(final View view, final int positoin) {
        // The layout-param height is saved so it can be restored after collapse shrinks it.
        final int originParamHeight = view.getLayoutParams().height;
        //删除之后实现动画
        Animation.AnimationListener al = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is made visible and given back its original height before removal,
                // because ListView reuses it for another row. Left GONE at zero height, it would
                // show up blank.
                view.setVisibility(View.VISIBLE);
                view.getLayoutParams().height = originParamHeight;
                // Unlike deleteItemByPosition, this path leaves itemCount unchanged.
                remove(getItem(positoin));
                //定义完毕之后再来更新最新的数据源
                notifyDataSetChanged();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        collapse(view, al);
    }


    private void collapse(final View view, Animation.AnimationListener al) {
        // Uses the measured pixel height, since the layout-param height may be a WRAP_CONTENT or
        // MATCH_PARENT constant rather than pixels.
        final int originHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime,
                                               Transformation t) {
                // On the last frame the view is hidden instead of set to zero height. Before that,
                // the height shrinks in step with time: originHeight 120 at interpolatedTime 0.25
                // gives 120 - 30 = 90.
                if (interpolatedTime == 1) {
                    //执行完毕将view变成不可见
                    view.setVisibility(View.GONE);
                } else {
                    //原始高度 - （（当前时间措 * 原始高度））
                    view.getLayoutParams().height = originHeight
                            - (int) (originHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                // Reports that this animation changes the view's bounds.
                return true;
            }
        };
        //监听动画的变化
        if (al != null) {
            animation.setAnimationListener(al);
        }
        // Collapses over 300 ms; the listener's onAnimationEnd then removes the row.
        animation.setDuration(300);
        view.startAnimation(animation);
    }




}
