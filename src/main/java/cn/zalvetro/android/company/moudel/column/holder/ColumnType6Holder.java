/*
 * Shows two images side by side, each with an optional caption, in a column detail list.
 * onBindViewHolder first clears the right side, then walks the content list. Entry 0 sizes and
 * loads the left image, and entry 1 the right. Both sides fill one imageViews array and one
 * imageUrls list. The click handlers pass these to the photo viewer together with the tapped
 * index, so the viewer can page between the two images.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.app.Activity;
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
import cn.zalvetro.android.company.moudel.column.bean.ColumnType6_DoubleImg;
import cn.zalvetro.android.company.moudel.other.activity.ZalvetroShowPhotoActivity;
import cn.zalvetro.android.company.utils.AllImageConfig;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.request.common.FrameConstant;
import com.brisanex.android.frame.utils.common.AutoDensityUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 双图
 */

public class ColumnType6Holder extends ItemViewBinder<ColumnType6_DoubleImg, ColumnType6Holder.DoubleImgHolder> {
    private Context mContext;
    /**
     * Screen size read once at construction; index 0 is the screen width that both image widths
     * are derived from.
     */
    int[] screenSize;
    String imageHost = FrameConstant.CURRENT_IMG_SERVICE;

    public ColumnType6Holder(Context mContext) {
        this.mContext = mContext;
        this.screenSize = ScreenUtils.getScreenSize(mContext, true);
    }

    @NonNull
    @Override
    protected DoubleImgHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View txtTest = inflater.inflate(R.layout.column_detail_type_6_img_double, parent, false);
        return new DoubleImgHolder(txtTest);
    }

    @Override
    protected void onBindViewHolder(@NonNull DoubleImgHolder holder, @NonNull ColumnType6_DoubleImg item) {
        // Shared by both click listeners of this bind: slot 0 holds the left view and slot 1 the
        // right. Both are filled before any click can run, so either listener sees the pair.
        ImageView[] imageViews = new ImageView[2];
        ArrayList<String> imageUrls = new ArrayList<>();
        //表示双图片
        List<ColumnType6_DoubleImg.ContentBean> content = item.getContent();
        // A row with a single entry never reaches i == 1. Without this reset, a recycled row would
        // keep the previous right image, caption and click handler.
        holder.ivRight.setImageDrawable(null);
        holder.ivRight.setOnClickListener(null);
        holder.tvRight.setVisibility(View.GONE);
        // Only indices 0 and 1 are displayed; later entries are iterated without effect.
        for (int i = 0; i < content.size(); i++) {
            ColumnType6_DoubleImg.ContentBean.DescBean leftDesc;
            if (i == 0) {
                ColumnType6_DoubleImg.ContentBean leftContent = content.get(0);
                leftDesc = leftContent.getDesc();
                String leftWidth = leftContent.getWidth();
                String leftHeight = leftContent.getHeight();
                String imgUrl = leftContent.getUrl();
                imgUrl = imageHost + imgUrl;
                imageUrls.add(imgUrl);

                //仅适应容器
                AutoLinearLayout.LayoutParams leftLps = (AutoLinearLayout.LayoutParams) holder.ivLeft.getLayoutParams();
                //做了一个根据比例获取高度适配
                int imageWidth = (screenSize[0] - 106) / 2;
                //源比列
                float tWidth = (AutoDensityUtil.px2width(mContext, Integer.parseInt(leftWidth))) / 2;
                // scale stretches the halved source width to fill the slot. If px2width gives 400
                // and px2height gives 300, then tWidth is 200, scale is 487 / 200 = 2.435, tHeight
                // is 150, and the view height is (int)(150 × 2.435) = 365.
                float scale = imageWidth / tWidth;
                int tHeight = (AutoDensityUtil.px2height(mContext, Integer.parseInt(leftHeight))) / 2;
                int imageHeight = (int) (tHeight * scale);

                leftLps.width = imageWidth;
                leftLps.height = imageHeight;
                holder.ivLeft.setLayoutParams(leftLps);
                imageViews[0] = holder.ivLeft;
                // The loader receives the slot width and the halved source height tHeight, not the
                // scaled view height.
                ImageLoadProvider.loadStringRes(holder.ivLeft, imgUrl, AllImageConfig.getMoudleLargeImageConfig(imageWidth, tHeight), null);
                // A missing desc hides the caption. A present desc shows its text even when that
                // text is empty.
                if (leftDesc == null) {
                    holder.tvLeft.setVisibility(View.GONE);
                } else {
                    holder.tvLeft.setVisibility(View.VISIBLE);
                    holder.tvLeft.setText(leftDesc.getTxt());
                }
                holder.ivLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the viewer on index 0, the left image, with both views and URLs so
                        // it can move to the right one. mContext must be an Activity for the cast.
                        ZalvetroShowPhotoActivity.startImageActivity((Activity) mContext, imageViews, imageUrls, 0, false);

                    }
                });

            }
            if (1 == i) {
                // Uses the same sizing as the left image but applies it to ivRight. The leftWidth,
                // leftHeight and leftDesc names are reused for the right entry.
                ColumnType6_DoubleImg.ContentBean rightContent = content.get(1);
                leftDesc = rightContent.getDesc();
                String leftWidth = rightContent.getWidth();
                String leftHeight = rightContent.getHeight();
                String imgUrl = rightContent.getUrl();
                imgUrl = imageHost + imgUrl;

                imageUrls.add(imgUrl);

                //根据比例获取高度适配
                AutoLinearLayout.LayoutParams leftLps = (AutoLinearLayout.LayoutParams) holder.ivRight.getLayoutParams();
                //做了一个根据比例获取高度适配
                int imageWidth = (screenSize[0] - 106) / 2;
                //源比列
                float tWidth = (AutoDensityUtil.px2width(mContext, Integer.parseInt(leftWidth))) / 2;
                float scale = imageWidth / tWidth;
                int tHeight = (AutoDensityUtil.px2height(mContext, Integer.parseInt(leftHeight))) / 2;
                int imageHeight = (int) (tHeight * scale);

                leftLps.width = imageWidth;
                leftLps.height = imageHeight;
                holder.ivRight.setLayoutParams(leftLps);
                imageViews[1] = holder.ivRight;
                ImageLoadProvider.loadStringRes(holder.ivRight, imgUrl, AllImageConfig.getMoudleLargeImageConfig(imageWidth, tHeight), null);
                if (leftDesc == null) {
                    holder.tvRight.setVisibility(View.GONE);
                } else {
                    holder.tvRight.setVisibility(View.VISIBLE);
                    holder.tvRight.setText(leftDesc.getTxt());
                }
                holder.ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 1 opens the viewer on the right image.
                        ZalvetroShowPhotoActivity.startImageActivity((Activity) mContext, imageViews, imageUrls, 1, false);
                    }
                });
            }
        }
    }

    /**
     * Holds each side's container, image and caption views; AutoUtils.autoSize runs on the row
     * before ButterKnife binds the fields.
     */
    class DoubleImgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.column_detail_img_double_left_content)
        ViewGroup vgLeft;
        @BindView(R.id.column_detail_img_double_left_iv)
        ImageView ivLeft;
        @BindView(R.id.column_detail_img_double_left_tv)
        TextView tvLeft;

        @BindView(R.id.column_detail_img_double_right_content)
        ViewGroup vgRight;
        @BindView(R.id.column_detail_img_double_right_iv)
        ImageView ivRight;
        @BindView(R.id.column_detail_img_double_right_tv)
        TextView tvRight;

        public DoubleImgHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
