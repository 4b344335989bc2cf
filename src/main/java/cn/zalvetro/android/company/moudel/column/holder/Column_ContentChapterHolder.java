/*
 * Renders a chapter row in one of two modes, fixed when the binder is built. In content-menu mode
 * a row shows a cover image, a card count and at most one status icon; in any other mode it shows
 * the title and, for locked items, the lock icon. The mode lives on the binder and is shared by
 * all its rows, while ChapterHolder finds the five views once for each holder it creates.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.Column_MenuBean;
import cn.zalvetro.android.company.utils.AllImageConfig;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Column_ContentChapterHolder extends ItemViewBinder<Column_MenuBean.ListBean, Column_ContentChapterHolder.ChapterHolder> {
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Mode values for the constructor. onBindViewHolder tests only CONTENT_MENU, so any other
     * value, LEFT_MENU and -1 among them, takes the plain branch.
     */
    public static final int LEFT_MENU = 301;
    public static final int CONTENT_MENU = 302;

    private int mCurrentMenu = -1;

    /**
     * currentMenu is fixed for the binder's life, so every row it binds goes down the same branch.
     * The inflater made here is separate from the one onCreateViewHolder receives.
     */
    public Column_ContentChapterHolder(Context context, int currentMenu){
        this.mContext = context;
        this.mCurrentMenu = currentMenu;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    protected ChapterHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.column_content_item_chapter,parent,false);
        return new ChapterHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ChapterHolder holder, @NonNull Column_MenuBean.ListBean item) {
        if (CONTENT_MENU==mCurrentMenu){
            // The cover comes from the item's pic value, loaded through ImageLoadProvider with the
            // module image config.
            ImageLoadProvider.loadStringRes(holder.ivChapter,item.getPic(), AllImageConfig.getMoudleImageConfig(), null);
            holder.tvChapterIntro.setText( item.getCardsum()+"张内容卡");
            // Icon order: a lock wins; then down "0" shows no icon; any other down value, null
            // included, shows the end icon. For example, an unlocked item with down "1" shows only
            // the end icon.
            if (item.getIsLock()){
                holder.ivChapterLock.setVisibility(View.VISIBLE);
                holder.ivChapterEnd.setVisibility(View.GONE);
            }else if ("0".equals(item.getDown())){
                holder.ivChapterLock.setVisibility(View.GONE);
                holder.ivChapterEnd.setVisibility(View.GONE);
            } else {
                holder.ivChapterLock.setVisibility(View.GONE);
                holder.ivChapterEnd.setVisibility(View.VISIBLE);
            }
        }else{
            // These views are hidden here and never shown again, which holds because this binder's
            // mode never changes, so its recycled rows always come back to this branch.
            holder.tvChapterIntro.setVisibility(View.GONE);
            holder.ivChapter.setVisibility(View.GONE);
            holder.ivChapterEnd.setVisibility(View.GONE);
            // Only the lock icon can appear in this mode. ivChapterEnd is already hidden above, so
            // setting it again changes nothing.
            if (item.getIsLock()){
                holder.ivChapterLock.setVisibility(View.VISIBLE);
                holder.ivChapterEnd.setVisibility(View.GONE);
            } else {
                holder.ivChapterLock.setVisibility(View.GONE);
                holder.ivChapterEnd.setVisibility(View.GONE);
            }
        }
        // The title is set in both modes.
        holder.tvChapterTitle.setText(item.getTitle());
    }
    class ChapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.column_content_chapter_order_iv)RoundedImageView ivChapter;
        @BindView(R.id.column_content_chapter_end_study_iv)ImageView ivChapterEnd;
        @BindView(R.id.column_content_chapter_lock_study_iv)ImageView ivChapterLock;
        @BindView(R.id.column_content_chapter_title_tv)TextView tvChapterTitle;
        @BindView(R.id.column_content_chapter_intro_tv)TextView tvChapterIntro;
        public ChapterHolder(View itemView) {
            super(itemView);
            // Sizing and view lookup happen once per created holder, not on each bind.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
