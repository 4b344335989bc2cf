/*
 * Shows one emblem entry, an image and a title, in a multitype list. onCreateViewHolder inflates
 * the emblem row and wraps it in CourseViewHolder, whose constructor rescales the row with
 * AutoLayout and binds the two views through ButterKnife. onBindViewHolder then loads the bean's
 * drawable resource into the image with the shared module image configuration and sets the title
 * text.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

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
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostEmblemBean;
import cn.zalvetro.android.company.utils.AllImageConfig;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Mine_HostEmblemItemHolder extends ItemViewBinder<Mine_HostEmblemBean, Mine_HostEmblemItemHolder.CourseViewHolder> {

    private Context mContext;

    public Mine_HostEmblemItemHolder(Context context){
        mContext = context;
    }

    @NonNull
    @Override
    protected CourseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View courseView = inflater.inflate(R.layout.mine_host_item_emblem, parent, false);
        return new CourseViewHolder(courseView);
    }

    @Override
    protected void onBindViewHolder(@NonNull CourseViewHolder holder, @NonNull Mine_HostEmblemBean item) {
        // The image comes from a resource id held in the bean, not a URL, and no load callback is
        // passed.
        ImageLoadProvider.loadResId(holder.ivEmblemCourse, item.getResId(), AllImageConfig.getMoudleImageConfig(), null);
        holder.tvTitle.setText(item.getTitle());
    }

    class CourseViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mine_host_item_emblem_iv)
        ImageView ivEmblemCourse;
        @BindView(R.id.mine_host_item_emblem_tv)
        TextView tvTitle;

        /**
         * Each holder is created once per inflated row and reused for later beans, so
         * onBindViewHolder sets both views on every bind.
         */
        public CourseViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
