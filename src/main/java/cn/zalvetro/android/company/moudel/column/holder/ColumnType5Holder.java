/*
 * Shows a single image with an optional caption in a column detail list. The constructor reads the
 * screen size once. onBindViewHolder uses only the first content entry: it sets the caption,
 * scales the image view's height to the screen width and loads the image through
 * ImageLoadProvider. A click opens the photo viewer for non-gif images.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType5_SingleImg;
import cn.zalvetro.android.company.moudel.other.activity.ZalvetroShowPhotoActivity;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.view.columnview.utils.AutoDensityUtil;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.request.common.FrameConstant;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 单图
 */

public class ColumnType5Holder extends ItemViewBinder<ColumnType5_SingleImg, ColumnType5Holder.SingleImgHolder> {
    private Context mContext;
    /**
     * Screen dimensions from ScreenUtils, read once at construction; index 0 is taken as the width
     * the image should fill.
     */
    private int[] screenSize;
    /**
     * Prefix joined to the relative image URL from each item.
     */
    String imageHost = FrameConstant.CURRENT_IMG_SERVICE;

    public ColumnType5Holder(Context mContext) {
        this.mContext = mContext;
        this.screenSize = ScreenUtils.getScreenSize(mContext, true);
    }

    @NonNull
    @Override
    protected SingleImgHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View txtTest = inflater.inflate(R.layout.column_detail_type_5_img_single, parent, false);
        return new SingleImgHolder(txtTest);
    }

    @Override
    protected void onBindViewHolder(@NonNull SingleImgHolder holder, @NonNull ColumnType5_SingleImg item) {
        //表示单图片
        List<ColumnType5_SingleImg.ContentBean> content = item.getContent();

        // A null or empty content list skips all binding below.
        if (content != null && content.size() > 0) {
            // Only entry 0 supplies the description and the image.
            for (ColumnType5_SingleImg.ContentBean bean : content.subList(0, 1)) {
                ColumnType5_SingleImg.ContentBean.DescBean desc = bean.getDesc();
                // The caption is shown only when desc exists and has non-empty text. Both other
                // cases hide it, so a recycled row does not keep an old caption.
                if (desc != null) {
                    if (!TextUtils.isEmpty(desc.getTxt())) {
                        String txt = desc.getTxt();
                        holder.tvDesc.setVisibility(View.VISIBLE);
                        holder.tvDesc.setText(txt);
                    } else {
                        holder.tvDesc.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvDesc.setVisibility(View.GONE);
                }
            }
            String single_img_url = content.get(0).getUrl();
            single_img_url = imageHost + single_img_url;
            //这里预留多张，仅供展示单张
            String single_img_width = content.get(0).getWidth();
            String single_img_height = content.get(0).getHeight();

            try {
                AutoLinearLayout.LayoutParams single_iv_params = (AutoLinearLayout.LayoutParams) holder.ivImg.getLayoutParams();

                //做了一个根据比例获取高度适配
                int imageWidth = screenSize[0];
                //源比列
                float tWidth = AutoDensityUtil.px2width(mContext, Integer.parseInt(single_img_width));
                // widthRatio is the scaled source width over the screen width, and the height is
                // divided by it. For example, screen 1080 and tWidth 540 give widthRatio 0.5, so a
                // height of 300 becomes 600. Non-numeric sizes throw NumberFormatException, which
                // the catch below handles.
                float widthRatio = tWidth / imageWidth;
                int height = AutoDensityUtil.px2height(mContext, Integer.parseInt(single_img_height));
                int tHeight = (int) (height / widthRatio);

                // Only the height is changed; the view's width comes from its layout.
                single_iv_params.height = tHeight;
                holder.ivImg.setLayoutParams(single_iv_params);
                if (!TextUtils.isEmpty(single_img_url)) {
                    // Only a URL whose path ends in ".gif" goes through the gif loader. The click
                    // handler instead skips the viewer for URLs containing ".gif".
                    if (single_img_url.toLowerCase().matches(".*\\.gif([?#].*)?")) {
                        ImageLoadProvider.loadGif(holder.ivImg, single_img_url, AllImageConfig.getMoudleImageConfig(), null);

                    } else {
                        // The loader receives the scaled source width and the computed view height
                        // as its target size.
                        ImageLoadProvider.loadStringRes(holder.ivImg, single_img_url, AllImageConfig.getMoudleLargeImageConfig((int) tWidth, tHeight), null);
                    }
                }
                String finalSingle_img_url = single_img_url;
                // The listener captures the final URL and casts mContext to Activity, so this
                // binder must be built with an Activity context.
                holder.ivImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!finalSingle_img_url.contains(".gif")) {
                            ZalvetroShowPhotoActivity.startImageActivity((Activity) mContext, holder.ivImg, finalSingle_img_url, false);

                        }
                    }
                });
            } catch (Exception e) {
                // A bad size string or any other failure here clears the image and its click
                // handler. The caption set above stays as it is.
                e.printStackTrace();
                holder.ivImg.setImageDrawable(null);
                holder.ivImg.setOnClickListener(null);
            }
        }

    }

    /**
     * Holds the image and caption views of one row; AutoUtils.autoSize runs on the row before
     * ButterKnife binds the fields.
     */
    class SingleImgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.column_detail_single_type5_iv)
        ImageView ivImg;
        @BindView(R.id.column_detail_single_type5_tv)
        TextView tvDesc;

        public SingleImgHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
