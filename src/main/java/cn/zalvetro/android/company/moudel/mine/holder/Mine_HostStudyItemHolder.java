/*
 * Shows a SubscribeCourse.CourseBean as a course card in a multitype RecyclerView list.
 * onCreateViewHolder inflates the item layout, and the CourseViewHolder constructor scales and
 * binds its views and hides the progress and status parts. onBindViewHolder then fills in the
 * image, title and nickname and attaches a click handler. That handler reads
 * mCourseItemClickListener when the click happens, so a listener set after binding still gets
 * clicks.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.content.Context;
import android.support.annotation.NonNull;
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
import cn.zalvetro.android.company.moudel.mine.impl.OnCourseItemClickListener;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeCourse;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.view.ZalvetroCardView;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Mine_HostStudyItemHolder extends ItemViewBinder<SubscribeCourse.CourseBean, Mine_HostStudyItemHolder.CourseViewHolder> {
    private Context mContext;
    private OnCourseItemClickListener mCourseItemClickListener;

    public Mine_HostStudyItemHolder(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    protected CourseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // passed only so the layout params resolve.
        View courseView = inflater.inflate(R.layout.mine_host_item_study_course, parent, false);
        return new CourseViewHolder(courseView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final CourseViewHolder holder, @NonNull final SubscribeCourse.CourseBean item) {
        //加载网络图片
        ImageLoadProvider.loadStringRes(holder.ivItemCourse, item.getPic(),
                AllImageConfig.getMoudleImageConfig(),null);

        holder.tvCourseTitle.setText(item.getTitle());
        // The second text line shows the course's nickname field.
        holder.tvCourseInfo.setText(item.getNickname());

        // Each bind installs a new listener that captures this item. A recycled holder therefore
        // reports the item it currently shows, not an earlier one.
        holder.vgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCourseItemClickListener != null) {
                    // getPosition(holder) is evaluated at click time, so the position reflects the
                    // list as it is then rather than at bind time.
                    mCourseItemClickListener.courseItemClick(getPosition(holder), item);
                }
            }
        });
    }

    /**
     * Passing null stops click reporting, since each click checks the field for null before
     * calling it.
     */
    public void setOnCourseItemClickListener(OnCourseItemClickListener courseItemClickListener) {
        this.mCourseItemClickListener = courseItemClickListener;
    }

    class CourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_host_subscribe_course_item_content)
        ViewGroup vgContent;
        @BindView(R.id.mine_host_subscribe_course_item_card_content)
        ZalvetroCardView cardViewContent;
        @BindView(R.id.mine_host_subscribe_course_item_iv)
        ImageView ivItemCourse;
        @BindView(R.id.mine_host_subscribe_course_item_progress)
        ProgressBar progressBarItem;
        @BindView(R.id.mine_host_subscribe_course_item_state_content)
        ViewGroup vgStateContent;
        @BindView(R.id.mine_host_subscribe_course_item_state_iv)
        ImageView ivState;
        @BindView(R.id.mine_host_subscribe_course_item_state_tv)
        TextView tvState;
        @BindView(R.id.mine_host_subscribe_course_title_item_tv)
        TextView tvCourseTitle;
        @BindView(R.id.mine_host_subscribe_course_intro_item_tv)
        TextView tvCourseInfo;

        public CourseViewHolder(View itemView) {
            super(itemView);
            // Views are scaled by AutoUtils before ButterKnife binds them, so the bound fields
            // refer to views that are already resized.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);

            //隐藏进度条及认证状态
            progressBarItem.setVisibility(View.GONE);
            // These are hidden only once, at creation, and onBindViewHolder never shows them. They
            // stay hidden however often the holder is recycled.
            vgStateContent.setVisibility(View.GONE);
            ivState.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
        }
    }
}
