/*
 * Shows a list of subscribed courses followed by one trailing "+" row while the count is below a
 * limit. setCourseDatas stores the list and decides whether the "+" row shows. getItemCount and
 * getItemViewType both read that isAdded flag, which keeps the extra row last. Course rows bind
 * their bean into views and a state badge. Clicks on course rows, long presses, and clicks on the
 * "+" row each go to their own listener set by the caller.
 */
package cn.zalvetro.android.company.moudel.subscribe.adapter;

import android.content.Context;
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
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSubscribeItemClickListener;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSubscribeItemLongClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class SubscribeStudyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SubscribeCourse.CourseBean> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Means no limit: a limit of -1 becomes this value, so isAdded stays true for any real list
     * size.
     */
    private static int MAX_COURSE_COUNT = Integer.MAX_VALUE;
    private int mMaxCourseCount = MAX_COURSE_COUNT;
    /**
     * Starts true, so an adapter with no data yet shows a single "+" row.
     */
    private boolean isAdded = true;
    private OnSubscribeItemClickListener itemClickListener;
    private OnSubscribeItemLongClickListener itemLongClickListener;
    private OnSubscribeItemClickListener addClickListener;

    /**
     * @param context
     * @param maxCourseCount 最大课程订阅数，-1表示不限
     */
    public SubscribeStudyAdapter(Context context,int maxCourseCount) {
        this.mContext = context;
        this.mData = new ArrayList<>();
        // With -1 the limit becomes Integer.MAX_VALUE. A limit of 0 is kept as is, so once
        // setCourseDatas runs no "+" row appears.
        this.mMaxCourseCount = maxCourseCount==-1?MAX_COURSE_COUNT:maxCourseCount;

        this.mInflater = LayoutInflater.from(mContext);
    }
    public SubscribeStudyAdapter(Context context) {
        this(context,-1);
    }
    public void setCourseDatas(List<SubscribeCourse.CourseBean> data) {
        // data must be non-null. The list is always stored; at or above the limit the add row
        // is hidden. With a limit of 3, two courses show 3 rows, including
        // "+". Three courses show 3 rows without "+". The list is kept by
        // reference.
        this.mData = data;
        isAdded = data.size() < mMaxCourseCount;
        notifyDataSetChanged();
    }

    public List<SubscribeCourse.CourseBean> getCourseDatas() {
        return mData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_TYPE.ITEM_ADD.ordinal()?
                new AddCourseHolder(mInflater.inflate(R.layout.subscribe_rv_course_add_item, parent, false)):
                new SelectedCourseHolder(mInflater.inflate(R.layout.subscribe_rv_course_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type. Only course holders read
        // mData, so the "+" position never reaches mData.get.
        if(holder instanceof SelectedCourseHolder){
            ((SelectedCourseHolder)holder).bind(position);
        }else if(holder instanceof AddCourseHolder){
            ((AddCourseHolder)holder).bind(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the add row, and only while isAdded is true. With two
        // courses, position 2 is ITEM_ADD and positions 0 and 1 are ITEM_NORMAL.
        return isAdded && position==getItemCount()-1?ITEM_TYPE.ITEM_ADD.ordinal():ITEM_TYPE.ITEM_NORMAL.ordinal();
    }

    @Override
    public int getItemCount() {
      return isAdded?mData.size()+1:mData.size();
    }

    /**
     * 列表项类型
     */
    public enum  ITEM_TYPE{
        /**
         * 显示课程项
         */
        ITEM_NORMAL,
        /**
         * 显示"+"添加项
         */
        ITEM_ADD;
    }

    public class SelectedCourseHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        @BindView(R.id.subscribe_course_item_content)
        ViewGroup vgCourseContent;

        @BindView(R.id.subscribe_course_item_card_content)
        ViewGroup cardContent;

        @BindView(R.id.subscribe_course_item_iv)
        ImageView iv_img;

        @BindView(R.id.subscribe_course_item_progress)
        ProgressBar progressBar;

        @BindView(R.id.subscribe_course_title_item_tv)
        TextView title;

        @BindView(R.id.subscribe_course_intro_item_tv)
        TextView nickName;

        //状态版
        @BindView(R.id.subscribe_course_item_state_content)
        ViewGroup vgState;
        @BindView(R.id.subscribe_course_item_state_iv)
        ImageView ivState;

        @BindView(R.id.subscribe_course_item_state_tv)
        TextView tvState;

        private SubscribeCourse.CourseBean item;
        private int clickPosition;

        public SelectedCourseHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Listeners are set on every bind because holders are recycled. item and clickPosition are
         * refreshed here, so a click reports the row this holder currently shows.
         */
        public void bind(int position) {
            vgCourseContent.setOnClickListener(this);
            vgCourseContent.setOnLongClickListener(this);

            item = mData.get(position);
            ImageLoadProvider.loadStringRes(iv_img,item.getPic(),AllImageConfig.getMoudleImageConfig(),null);
            // progress_rate must be an integer string; anything else makes parseInt throw
            // NumberFormatException during binding.
            progressBar.setProgress(Integer.parseInt(item.getProgress_rate()));
            title.setText(item.getTitle());
            nickName.setText(item.getNickname());


            //状态显示
            if("1".equals(item.getCourse_update())){
                //显示内容更新状态图,隐藏进度条
                vgState.setVisibility(View.VISIBLE);
                // This check comes before completion, so a course with course_update "1" and
                // progress_rate "100" shows the update badge rather than the finished one.
                ivState.setImageResource(R.mipmap.subscribe_rv_item_iv_course_update);
                tvState.setText("内容有更新");
                progressBar.setVisibility(View.GONE);
            }else if("100".equals(item.getProgress_rate())){
                //显示已读完状态图,隐藏进度条
                vgState.setVisibility(View.VISIBLE);
                // Only the exact string "100" counts as finished; a rate of "99" keeps the
                // progress bar and hides the badge.
                ivState.setImageResource(R.mipmap.subscribe_rv_item_iv_course_finish);
                tvState.setText("已读完");
                progressBar.setVisibility(View.GONE);
            }else{
                //阅读中
                vgState.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            clickPosition = position;
        }

        @Override
        public void onClick(View v) {
            if(itemClickListener != null){
                itemClickListener.onItemClick(item,clickPosition);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if(itemLongClickListener != null){
                itemLongClickListener.onItemLongClickListener(item,clickPosition);
                // Returning true consumes the long press, so no click follows. With no listener
                // the method returns false and the press falls through.
                return true;
            }
            return false;
        }
    }

    public class AddCourseHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.subscribe_course_item_add_content)
        ViewGroup vgAddContent;

        @BindView(R.id.subscribe_iv_add_img)
        ImageView iv_img;

        private int clickPosition;

        public AddCourseHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(int position) {
            // Both the row and its inner container handle clicks, so a tap on either one reaches
            // addClickListener.
            itemView.setOnClickListener(this);
            vgAddContent.setOnClickListener(this);

            // -1 marks the "+" row, so addClickListener receives a null course with this position.
            clickPosition = -1;

        }

        @Override
        public void onClick(View v) {
            if(addClickListener != null){
                addClickListener.onItemClick(null,clickPosition);
            }
        }
    }

    public void deleteCourseByPosition(int position){
        // Positions at or past mData.size(), such as the "+" row's, are ignored. Removing here
        // also changes the list that was passed to setCourseDatas.
        if(position < mData.size()){
            mData.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Holders read these adapter fields at click time, so a listener can be replaced at any time,
     * and setting null turns that action off.
     */
    public void setOnItemClickListener(OnSubscribeItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public void setOnItemLongClickListener(OnSubscribeItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }
    public void setOnAddClickListener(OnSubscribeItemClickListener listener) {
        this.addClickListener = listener;
    }
}
