/*
 * Shows message notices in a RecyclerView from a private list that starts empty and changes only
 * through the methods here. Each row is bound from its MessageItemBean: read state sets the
 * background and unread icon, nickname plus subtitle form a title with the nickname coloured, and
 * empty content falls back to a fixed label. The adapter also answers position lookups and counts
 * unread rows for its caller.
 */
package cn.zalvetro.android.company.moudel.message.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.message.bean.MessageItemBean;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.DateUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageRvAdapter extends RecyclerView.Adapter<MessageRvAdapter.MessageHolder> {

    private List<MessageItemBean> itemDatas;

    private LayoutInflater mInflater;

    private Context mContext;

    public MessageRvAdapter(Context context) {
        this.itemDatas = new ArrayList<>();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MessageHolder(mInflater.inflate(R.layout.message_rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        MessageItemBean messageItem = itemDatas.get(position);


        // An is_read of exactly "0" marks a row unread, and any other value, null included,
        // renders as read. Both branches set the background and the icon, because a recycled
        // holder still carries the previous row's state.
        if ("0".equals(messageItem.getIs_read())) {
            holder.vgContentBg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.zalvetro_f3faf7));
            holder.ivUnread.setVisibility(View.VISIBLE);
        } else {
            holder.vgContentBg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.ivUnread.setVisibility(View.GONE);
        }

        ImageLoadProvider.loadStringRes(holder.rivHeader, messageItem.getHead_img(), AllImageConfig.getHeaderImageConfig(), null);

        SpannableString spanString = new SpannableString(messageItem.getNickname() + messageItem.getSubtitle());

        ForegroundColorSpan spanColor = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.zalvetro_000000));

        // The span covers only the first nickname-length characters of the joined text. For
        // nickname "Ann" and subtitle " liked", indices 0 to 3 are coloured. EXCLUSIVE_INCLUSIVE
        // lets text inserted at the span's end take the colour.
        spanString.setSpan(spanColor, 0, messageItem.getNickname().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        holder.tvTitleName.setText(spanString);
        holder.tvTime.setText(DateUtils.getFormatTime(messageItem.getCreatetime(), true));

        // Null or empty content shows the fixed placeholder label instead.
        holder.tvInfo.setText(TextUtils.isEmpty(messageItem.getContent()) ? "【动态】" : messageItem.getContent());
    }

    @Override
    public int getItemCount() {
        // A list size is never negative, so this always equals itemDatas.size().
        return itemDatas.size() > 0 ? itemDatas.size() : 0;
    }

    public MessageItemBean getItemByPosition(int position) {
        // Positions at or past the end give null, which callers have to check for.
        return position < getItemCount() ? itemDatas.get(position) : null;
    }

    /**
     * Counts rows whose is_read is exactly "0", the same rule onBindViewHolder uses for the unread
     * look; an empty list gives 0.
     */
    public int getItemUnreadCount() {
        int unreadCount = 0;
        if (itemDatas != null && itemDatas.size() > 0) {
            for (MessageItemBean item : itemDatas) {
                if ("0".equals(item.getIs_read())) {
                    unreadCount++;
                }
            }
        } else {
            unreadCount = 0;
        }
        return unreadCount;
    }

    public void updateAllDatas(List<MessageItemBean> listDatas) {
        if (listDatas != null) {
            itemDatas.clear();
            itemDatas.addAll(listDatas);

            notifyDataSetChanged();
        }
    }

    /**
     * Replaces one row and redraws only that row; a position past the end or a null item is
     * ignored.
     */
    public void updateDataByPosition(int position, MessageItemBean messageItem) {
        if (position < itemDatas.size() && messageItem != null) {
            itemDatas.set(position, messageItem);

            notifyItemChanged(position);
        }
    }

    /**
     * Appends after the existing rows, unlike updateAllDatas, which clears first; a null list is
     * ignored.
     */
    public void loadDatas(List<MessageItemBean> listDatas) {
        if (listDatas != null) {
            itemDatas.addAll(listDatas);

            notifyDataSetChanged();
        }
    }

    /**
     * Positions at or past the end are ignored; after a removal the whole list is redrawn.
     */
    public void removeItemByPosition(int position) {
        if (position < getItemCount()) {
            itemDatas.remove(position);

            notifyDataSetChanged();
        }
    }

    public class MessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_item_content_bg)
        public ViewGroup vgContentBg;
        @BindView(R.id.message_item_header_iv)
        public RoundedImageView rivHeader;
        @BindView(R.id.message_item_unread_iv)
        public ImageView ivUnread;
        @BindView(R.id.message_item_title_name_tv)
        public TextView tvTitleName;
        @BindView(R.id.message_item_title_time_tv)
        public TextView tvTime;
        @BindView(R.id.message_item_info_tv)
        public TextView tvInfo;
        @BindView(R.id.message_item_delete_tv)
        public TextView tvDelete;

        private int clickPosition;

        public MessageHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
