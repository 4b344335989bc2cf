/*
 * Supplies the list row for video content items. It inflates the row layout, wraps it in a
 * VideoHolder, and on each bind fills the description text and the video player from the item's
 * content. Relative picture and video paths are joined onto one host prefix before use. Each part
 * is shown or hidden for every item, so a recycled row does not keep a part that the new item
 * lacks.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType7_Video;
import cn.zalvetro.android.company.utils.AllImageConfig;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import me.drakeet.multitype.ItemViewBinder;

public class ColumnType7Holder extends ItemViewBinder<ColumnType7_Video, ColumnType7Holder.VideoHolder> {

    String videoHost = "https://videos.cdn.example/";

    @NonNull
    @Override
    protected VideoHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View txtTest = inflater.inflate(R.layout.column_detail_type_7_video, parent, false);
        return new VideoHolder(txtTest);
    }

    @Override
    protected void onBindViewHolder(@NonNull VideoHolder holder, @NonNull final ColumnType7_Video item) {
        final ColumnType7_Video.ContentBean content = item.getContent();
        ColumnType7_Video.ContentBean.DescBean desc = content.getDesc();
        // The description is hidden both when the desc object is absent and when its text is null
        // or empty.
        if (desc == null) {
            holder.tvDesc.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(desc.getTxt())) {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(desc.getTxt());
            } else {
                holder.tvDesc.setVisibility(View.GONE);
            }
        }
        String video_pic = content.getPic(),video_url = content.getUrl();
        // The prefix is added before the emptiness test, so the test below checks the raw values
        // from content rather than these strings; an empty url would still turn into the bare
        // prefix here.
        video_pic = videoHost + video_pic;
        video_url = videoHost + video_url;
        if (!TextUtils.isEmpty(content.getUrl()) && !TextUtils.isEmpty(content.getPic())) {
            holder.video.setVisibility(View.VISIBLE);
            // The player is set up and the thumbnail is loaded only when both the raw url and the
            // raw picture are non-empty. The thumbnail goes into the player's own thumbImageView.
            holder.video.setUp(video_url, 0, "");
            ImageLoadProvider.loadStringRes(holder.video.thumbImageView, video_pic, AllImageConfig.getMoudleImageConfig(), null);
        } else {
            holder.video.setVisibility(View.GONE);
        }
    }

    class VideoHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.column_detail_type_video)
        JCVideoPlayerStandard video;
        @BindView(R.id.column_detail_type_video_tv)
        TextView tvDesc;

        public VideoHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
