/*
 * Binds one course entry of a column into a card showing a picture, a title and a type line, and
 * forwards taps on the card to an optional listener. onCreateViewHolder inflates the card, and
 * ViewHolder rescales it and fills its fields through ButterKnife. onBindViewHolder then pushes
 * one CoursesBean into those fields each time the row is shown.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;
import cn.zalvetro.android.company.moudel.find.impl.OnColumnBodyItemClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 栏目 底部整列课程
 */
public class Find_BodyHolder extends ItemViewBinder<Zalvetro_FindBean.ColumnBean.CoursesBean, Find_BodyHolder.ViewHolder> {
    private Context mContext;
    /**
     * Read at tap time, not bind time, so a listener set after rows are bound still receives their
     * taps; while it is null, taps do nothing.
     */
    private OnColumnBodyItemClickListener onItemClickListener;

    public Find_BodyHolder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false lets the parent supply layout params without attaching the view; the
        // RecyclerView attaches the row itself and rejects a view that already has a parent.
        View root = inflater.inflate(R.layout.find_body_item_view, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Zalvetro_FindBean.ColumnBean.CoursesBean item) {
        //imageView
        ImageLoadProvider.loadStringRes(holder.ivFree, item.getPic(), AllImageConfig.getMoudleImageConfig(),null);
        holder.tvTitle.setText(item.getTitle());
        holder.tvSubTitle.setText(item.getType());
        //content ViewGroup
        holder.vgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null)
                {
                    onItemClickListener.bodyItemClickListener(item);
                }
            }
        });
    }
    public void setOnBodyItemClickListener(OnColumnBodyItemClickListener listener)
    {
        this.onItemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.find_body_item_iv)
        RoundedImageView ivFree;
        @BindView(R.id.find_body_item_title_tv)
        TextView tvTitle;
        @BindView(R.id.find_body_item_sub_title_tv)
        TextView tvSubTitle;
        @BindView(R.id.find_body_item_content)
        ViewGroup vgContent;

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
