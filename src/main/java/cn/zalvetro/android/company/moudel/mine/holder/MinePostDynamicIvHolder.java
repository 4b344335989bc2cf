/*
 * Shows the picked images and videos on the post-dynamic page as list rows for a multitype
 * adapter. The adapter calls onCreateViewHolder to inflate a row and wrap it in IvHolder, whose
 * fields are filled by ButterKnife, then calls onBindViewHolder for each LocalMedia item. Binding
 * loads the thumbnail and picks the image or video look. Clicks are passed to the two listeners,
 * which the owner sets through the setters before or after binding. Since the listener fields are
 * read at click time, a setter call also reaches rows that are already bound.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.impl.OnPostDeleteIvItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnPostIvItemClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;

import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Description:发布动态页面图片、视频列表展示
 */

public class MinePostDynamicIvHolder extends ItemViewBinder<LocalMedia,MinePostDynamicIvHolder.IvHolder>{

    private Context mContext;
    /**
     * Row click listener; while null, row clicks do nothing.
     */
    private OnPostIvItemClickListener mIvItemClickListener;
    /**
     * Delete click listener, used only by image rows; while null, delete clicks do nothing.
     */
    private OnPostDeleteIvItemClickListener deleteIvItemClickListener;

    /**
     * 构造函数
     * @param context
     */
    public MinePostDynamicIvHolder(Context context) {
        mContext = context;

    }


    @NonNull
    @Override
    protected IvHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View addIvView = inflater.inflate(R.layout.mine_post_dynamicc_iv_item, null);
        return new IvHolder(addIvView);
    }

    /**
     * The thumbnail is loaded from the item's cut path, or from its original path when there is
     * no cut path. Listeners are set again on every bind because holders are recycled
     * between items.
     */
    @Override
    protected void onBindViewHolder(@NonNull final IvHolder holder, @NonNull final LocalMedia item) {

        String path = item.getCutPath() != null ? item.getCutPath() : item.getPath();
        ImageLoadProvider.loadUri(holder.rivItem, Uri.fromFile(new File(path)), AllImageConfig.getMoudleImageConfig(),null);

        //设置条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIvItemClickListener!=null){
                    // The position is looked up when the click happens, not when the row was
                    // bound, so it follows any change in the holder's place since binding.
                    mIvItemClickListener.postIvItemClickListener(getPosition(holder));
                }
            }
        });

        //是图片,还是视频
        if (!item.getPictureType().contains("video")){
            holder.vgDelete.setVisibility(View.VISIBLE);
            holder.ivPlayer.setVisibility(View.GONE);
            // Only image rows get a delete listener. A recycled holder that later shows a video
            // keeps its old listener, but the delete area is GONE, so that listener cannot be
            // reached.
            holder.vgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteIvItemClickListener != null){
                        // The item is passed with the position, so the callback has the LocalMedia
                        // even if the position has changed since binding.
                        deleteIvItemClickListener.deleteIvItemClickListener(getPosition(holder), item);
                    }

                }
            });
        }else{
            // Video rows hide the delete area, so the row's click listener is the only click they
            // handle.
            holder.vgDelete.setVisibility(View.GONE);
            holder.ivPlayer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 设置条目点击事件监听
     * @param listener 监听
     */
    public void setPostDynamicIvItemClickListener(OnPostIvItemClickListener listener){
        mIvItemClickListener = listener;
    }

    /**
     * 设置条目删除点击事件监听
     * @param listener 监听
     */
    public void setPostDeleteIvItemClickListener(OnPostDeleteIvItemClickListener listener){
        deleteIvItemClickListener = listener;
    }

    /**
     * Row holder whose three view fields are filled by the generated IvHolder binding.
     */
    class IvHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mine_post_dynamic_item_riv)
        RoundedImageView rivItem;

        @BindView(R.id.mine_post_dynamic_delete_content)
        ViewGroup vgDelete;

        @BindView(R.id.mine_post_dynamic_item_play_iv)
        ImageView ivPlayer;

        public IvHolder(View itemView) {
            super(itemView);
            // Binding has to come first: it fills rivItem, vgDelete and ivPlayer, which
            // onBindViewHolder uses without a null check.
            ButterKnife.bind(this, itemView);
            // Rescales the row's sizes for the screen through the autolayout library.
            AutoUtils.autoSize(itemView);
        }
    }
}
