/*
 * Shows wish-list courses as RecyclerView items through the multitype ItemViewBinder.
 * onCreateViewHolder inflates the item layout and wraps it in a WishHolder, whose constructor
 * scales and binds the views and hides the progress bar and state area. onBindViewHolder then
 * fills the picture, title and nickname from a WishBean and wires click and long-click on the
 * content group. Both gestures go to the OnWishCourseListener fields set through the two setters;
 * the handlers read those fields only when a gesture occurs, so the setters may be called at any
 * time.
 */
package cn.zalvetro.android.company.moudel.subscribe.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeCourse;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnWishCourseListener;
import cn.zalvetro.android.company.utils.AllImageConfig;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class SubscribeWishHolder extends ItemViewBinder<SubscribeCourse.WishBean, SubscribeWishHolder.WishHolder> {

    private OnWishCourseListener onItemClickListener;
    private OnWishCourseListener onItemLongClickListener;

    @NonNull
    @Override
    protected WishHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View wishItem = inflater.inflate(R.layout.subscribe_rv_course_item, parent, false);
        return new WishHolder(wishItem);
    }

    @Override
    protected void onBindViewHolder(@NonNull final WishHolder holder, @NonNull final SubscribeCourse.WishBean item) {
        /** 图片加载 */
        ImageLoadProvider.loadStringRes(holder.iv_img, item.getPic(),
                AllImageConfig.getMoudleImageConfig(), null);

        holder.tvTitle.setText(item.getTitle());
        holder.tvNckName.setText(item.getNickname());

        /** 点击监听 */
        holder.vgCourseContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the click happens, so a listener set after binding still
                // receives it. Listeners are set anew on every bind, so a recycled view reports
                // the item it now shows, not the one it showed before.
                if (onItemClickListener != null) {
                    // getPosition(holder) is called at click time rather than at bind time, so it
                    // reflects where the holder sits when tapped.
                    onItemClickListener.wishCourseListener(item, getPosition(holder));
                }
            }
        });
        /** 长按监听 */
        holder.vgCourseContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true only when a long-click listener was called. False leaves the
                // gesture unconsumed, so Android may still deliver an ordinary click when the
                // press ends.
                boolean result = false;

                if (onItemLongClickListener != null) {
                    onItemLongClickListener.wishCourseListener(item, getPosition(holder));
                    result = true;
                }

                return result;
            }
        });
    }

    class WishHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subscribe_course_item_iv)
        ImageView iv_img;
        @BindView(R.id.subscribe_course_item_progress)
        ProgressBar progressBar;
        @BindView(R.id.subscribe_course_item_card_content)
        CardView cardContent;
        @BindView(R.id.subscribe_course_item_content)
        ViewGroup vgCourseContent;
        @BindView(R.id.subscribe_course_title_item_tv)
        TextView tvTitle;
        @BindView(R.id.subscribe_course_intro_item_tv)
        TextView tvNckName;
        @BindView(R.id.subscribe_course_item_state_content)
        ViewGroup vgState;
        @BindView(R.id.subscribe_course_item_state_iv)
        ImageView ivState;
        @BindView(R.id.subscribe_course_item_state_tv)
        TextView tvState;

        public WishHolder(View itemView) {
            super(itemView);
            // Sizes are scaled before binding. ButterKnife.bind must come before the visibility
            // calls below, which would otherwise hit null fields.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);

            /** 隐藏进度条和状态 */
            progressBar.setVisibility(View.GONE);
            vgState.setVisibility(View.GONE);
        }
    }

    /** 点击回调 */
    public void setOnItemClickListener(OnWishCourseListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /** 长按回调 */
    public void setOnItemLongClickListener(OnWishCourseListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

}
