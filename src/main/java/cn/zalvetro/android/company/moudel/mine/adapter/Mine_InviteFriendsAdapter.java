/*
 * Turns a flat list of section headers and people into list rows, and binds each person row with
 * avatar, nickname, signature and a follow button. updateCollectionData stores the source list and
 * calls generateDataset. generateDataset rebuilds the ArrayAdapter's rows from that list and
 * numbers each entry with sectionPosition and listPosition. getView inflates one of two layouts
 * according to the entry's mType and caches the child views in a holder kept as the view tag. Taps
 * on a row or on its follow button go out through the two listener interfaces, which must be set
 * before any row is tapped.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_InviteFriendsBean;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.ZalvetroChangeViewBg;

import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.widget.view.PinnedSectionListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs a PinnedSectionListView. Rows with mType SECTION are section headers and are pinned; rows
 * with mType ITEM are people.
 */
public class Mine_InviteFriendsAdapter extends ArrayAdapter<Mine_InviteFriendsBean> implements
        PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Called when the follow button is tapped. Both listeners are invoked without a null check.
     */
    private OnAttentionClickListener mOnAttentionClickListener;
    private OnAttentionItemClickListener mOnAttentionItemClickListener;

    private Context mContext;
    /**
     * Stays null when no user is logged in, and that hides the follow button on every row.
     */
    private String currentUserId;

    /**
     * Source entries as given by the caller, headers included; allAddDatas holds the rows actually
     * added to the adapter.
     */
    private List<Mine_InviteFriendsBean> mListDatas;
    private List<Mine_InviteFriendsBean> allAddDatas;

    public Mine_InviteFriendsAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
        allAddDatas = new ArrayList<Mine_InviteFriendsBean>();
        this.mContext = context;
        this.mListDatas = new ArrayList<>();
        //获取当前登录用户的id
        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if(userInfo!=null){
            currentUserId = userInfo.getUser_id();
        }
    }


    /**
     * 更新数据
     */
    public void updateCollectionData(List<Mine_InviteFriendsBean> datas) {
        // datas must be non-null, because generateDataset iterates it directly. The list is kept
        // by reference.
        mListDatas = datas;
        generateDataset(true);
        this.notifyDataSetChanged();
    }

    /**
     * 生成数据
     */
    public void generateDataset(boolean clear) {

        // clear() empties the ArrayAdapter's own storage and allAddDatas, so the rebuild starts
        // with no rows.
        if (clear) {
            clear();
            allAddDatas.clear();
        }

        // 26, one slot per letter from a to z, handed to the prepareSections hook.
        final int sectionsNumber = 'z' - 'a' + 1;

        prepareSections(sectionsNumber);

        int sectionPosition = 0, listPosition = 0;
        Mine_InviteFriendsBean temp;
        List<Mine_InviteFriendsBean> li = new ArrayList<>();
        Mine_InviteFriendsBean sectionBean;
        // sectionPosition advances for every entry, headers and people alike. listPosition
        // advances only for ITEM and SECTION. For [S, P, P, S] both run 0, 1, 2, 3. Entries of any
        // other type are skipped.
        for (int i = 0; i < mListDatas.size(); i++) {
            temp = mListDatas.get(i);
            if (temp.mType == Mine_InviteFriendsBean.SECTION) {//项为section
                // Headers are copied into a new bean that carries only the type and the section
                // text. People are reused and their position fields are set in place, so the
                // caller's beans are changed.
                sectionBean = new Mine_InviteFriendsBean(Mine_InviteFriendsBean.SECTION, temp.getSectionStr());
                sectionBean.sectionPosition = sectionPosition;
                sectionBean.listPosition = listPosition++;
                // onSectionAdded and prepareSections are empty here; a subclass can override them.
                onSectionAdded(sectionBean, sectionPosition);
                allAddDatas.add(sectionBean);
            } else if (temp.mType == Mine_InviteFriendsBean.ITEM) {//项为item
                temp.sectionPosition = sectionPosition;
                temp.listPosition = listPosition++;
                allAddDatas.add(temp);
            }
            sectionPosition++;
        }
        // ArrayAdapter.addAll notifies the list itself unless setNotifyOnChange(false) was called.
        this.addAll(allAddDatas);
    }

    protected void prepareSections(int sectionsNumber) {
    }

    protected void onSectionAdded(Mine_InviteFriendsBean section, int sectionPosition) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Mine_InviteFriendsBean item = this.getItem(position);
        ItemViewHolder itemViewHolder = null;
        SectionViewHolder sectionViewHolder = null;
        int type = getItemViewType(position);

        // A recycled view is taken to match this position's type, which ListView ensures as long
        // as getItemViewType and getViewTypeCount agree.
        if (convertView == null) {
            switch (type) {
                case Mine_InviteFriendsBean.ITEM:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.my_attention_rv_item, parent, false);
                    itemViewHolder = new ItemViewHolder();
                    itemViewHolder.vgContgent = (ViewGroup) convertView.findViewById(R.id.mine_atten_rv_item_content);
                    itemViewHolder.ivHeader = (ImageView) convertView.findViewById(R.id.mine_atten_rv_item_header_riv);
                    itemViewHolder.tvNickName = (TextView) convertView.findViewById(R.id.mine_atten_rv_item_nickname_tv);
                    itemViewHolder.tvUserInfo = (TextView) convertView.findViewById(R.id.mine_atten_rv_item_user_info_tv);
                    itemViewHolder.tvAttention = (TextView) convertView.findViewById(R.id.mine_atten_rv_item_attention_tv);
                    convertView.setTag(itemViewHolder);
                    AutoUtils.autoSize(convertView);
                    break;
                case Mine_InviteFriendsBean.SECTION:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.invite_friends_lv_item_section,
                            parent, false);
                    sectionViewHolder = new SectionViewHolder();
                    sectionViewHolder.tText = (TextView) convertView.findViewById(R.id.mine_invite_friends_lv_item_section_tv);
                    convertView.setTag(sectionViewHolder);
                    AutoUtils.autoSize(convertView);
                    break;
                default:
                    break;
            }
        } else {
            switch (type) {
                case Mine_InviteFriendsBean.ITEM:
                    itemViewHolder = (ItemViewHolder) convertView.getTag();
                    break;
                case Mine_InviteFriendsBean.SECTION:
                    sectionViewHolder = (SectionViewHolder) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case Mine_InviteFriendsBean.ITEM:
                // The listeners are reattached on every bind, so a recycled row reports its
                // current position and item rather than the ones it was first built for.
                itemViewHolder.vgContgent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnAttentionItemClickListener.attentionItemClickListener(position, item);
                    }
                });

                //头像
                ImageLoadProvider.loadStringRes(itemViewHolder.ivHeader, item.getHead_img(), AllImageConfig.getHeaderImageConfig(), null);
                //昵称
                itemViewHolder.tvNickName.setText(item.getNickname());
                //详情
                itemViewHolder.tvUserInfo.setText(item.getSign());
                //关注
                final ItemViewHolder finalItemViewHolder = itemViewHolder;
                // The follow button shows only when a user is logged in and the row is not that
                // user.
                if (!TextUtils.isEmpty(currentUserId) && !currentUserId.equals(item.getUser_id())) {
                    itemViewHolder.tvAttention.setVisibility(View.VISIBLE);
                    //需求：条目更新被关注状态
                    boolean isAttention = item.isSelect();
                    // isSelect holds the follow state. False shows a clickable follow button whose
                    // tap reports isCancel false; true shows the followed label, and its tap
                    // reports isCancel true.
                    if (!isAttention) {
                        item.setSelect(false);
                        //没有关注-显示+ 关注
                        itemViewHolder.tvAttention.setClickable(true);
                        ZalvetroChangeViewBg.setViewBg(finalItemViewHolder.tvAttention, R.drawable.mine_attention_item_press_to_attention);
                        finalItemViewHolder.tvAttention.setText("+ 关注");
                        finalItemViewHolder.tvAttention.setTextColor(mContext.getResources().getColor(R.color.zalvetro_666666));
                        itemViewHolder.tvAttention.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnAttentionClickListener.attentionClickListener(position, item, false);
                            }
                        });
                    } else {
                        //已经关注
                        itemViewHolder.tvAttention.setClickable(false);
                        item.setSelect(true);
                        ZalvetroChangeViewBg.setViewBg(finalItemViewHolder.tvAttention, R.drawable.mine_attention_item_already_attention);
                        finalItemViewHolder.tvAttention.setText("已关注");
                        itemViewHolder.tvAttention.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnAttentionClickListener.attentionClickListener(position, item, true);
                            }
                        });
                    }
                } else {
                    itemViewHolder.tvAttention.setVisibility(View.GONE);
                }

                break;
            case Mine_InviteFriendsBean.SECTION:
                sectionViewHolder.tText.setText(item.getSectionStr());
                break;
            default:
                break;
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, matching mType ITEM (person) and SECTION (header).
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // ListView needs the returned type to lie between 0 and getViewTypeCount()-1, so the ITEM
        // and SECTION values must be 0 and 1.
        Mine_InviteFriendsBean item = this.getItem(position);
        return item.mType;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == Mine_InviteFriendsBean.SECTION;
    }

    /**
     * The holders keep the looked-up child views in the row's tag, so recycled rows skip
     * findViewById.
     */
    class SectionViewHolder {
        TextView tText;
    }

    class ItemViewHolder {
        ViewGroup vgContgent;//条目整体
        ImageView ivHeader;//头像
        TextView tvNickName;//昵称
        TextView tvUserInfo;//个人简介
        TextView tvAttention;//关注
    }

    /**
     * 更新某一条目信息
     */
    public void updateItemByPosition(int position, Mine_InviteFriendsBean bean) {
        // position indexes mListDatas, the source list with its headers, not the adapter's rows,
        // and it must be below that list's size. The adapter's rows are rebuilt only by
        // generateDataset.
        if (position <= mListDatas.size() - 1 && bean != null) {
            mListDatas.set(position, bean);
            this.notifyDataSetChanged();
        }
    }

    public void setOnAttentionClickListener(OnAttentionClickListener listener) {
        this.mOnAttentionClickListener = listener;
    }

    public void setOnAttentionItemClickListener(OnAttentionItemClickListener listener) {
        this.mOnAttentionItemClickListener = listener;
    }

    public interface OnAttentionClickListener {
        //isCancel: true-取消关注
        void attentionClickListener(int position, Mine_InviteFriendsBean bean, boolean isCancel);
    }

    public interface OnAttentionItemClickListener {
        void attentionItemClickListener(int position, Mine_InviteFriendsBean bean);
    }
}
