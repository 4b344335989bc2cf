/*
 * Supplies list rows for image-and-text content items. It inflates the row, wraps it in an
 * ImgTxtHolder, and on each bind loads the image and sets the title and subtitle. The image path
 * from content is joined onto the image service prefix, which is read from FrameConstant when the
 * binder is created. Unlike the video and audio rows, this row hides nothing and checks no value
 * for emptiness.
 */
package cn.zalvetro.android.company.moudel.column.holder;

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
import cn.zalvetro.android.company.moudel.column.bean.ColumnType9_ImgTxt;
import cn.zalvetro.android.company.utils.AllImageConfig;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.request.common.FrameConstant;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class ColumnType9Holder extends ItemViewBinder<ColumnType9_ImgTxt, ColumnType9Holder.ImgTxtHolder> {

    String imageHost = FrameConstant.CURRENT_IMG_SERVICE;

    @NonNull
    @Override
    protected ImgTxtHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View txtTest = inflater.inflate(R.layout.column_detail_type_9_txt_img, parent, false);
        return new ImgTxtHolder(txtTest);
    }

    @Override
    protected void onBindViewHolder(@NonNull ImgTxtHolder holder, @NonNull ColumnType9_ImgTxt item) {
        ColumnType9_ImgTxt.ContentBean content = item.getContent();
        String imageUrl = content.getUrl();
        // No emptiness check is made here. An empty path yields the prefix alone and a null path
        // yields the prefix followed by "null", and either is passed to the loader.
        imageUrl = imageHost + imageUrl;
        String textStr = content.getTit(), descStr = content.getDesc();
        ImageLoadProvider.loadStringRes(holder.ivImg, imageUrl, AllImageConfig.getMoudleImageConfig(), null);
        // Title and subtitle are passed to setText as they come, with no check for null or empty
        // values.
        holder.tvTitle.setText(textStr);
        holder.tvSubTitle.setText(descStr);
    }

    class ImgTxtHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.column_detail_type_9_txt_img_iv)
        ImageView ivImg;
        @BindView(R.id.column_detail_type_9_txt_img_title_tv)
        TextView tvTitle;
        @BindView(R.id.column_detail_type_9_txt_img_subtitle_tv)
        TextView tvSubTitle;

        public ImgTxtHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
