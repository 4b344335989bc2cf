/*
 * Supplies the add-image tile in the post-dynamic image list. The row carries no data of its own.
 * A tap anywhere on its container calls addIvClickListener with no arguments if a listener is set,
 * so the listener decides what the tap does.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.MinePostDynamicAddBean;
import cn.zalvetro.android.company.moudel.mine.impl.OnPostAddIvClickLinstener;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 选择图片之后item的holder
 */
public class MinePostDynamicAddHolder extends ItemViewBinder<MinePostDynamicAddBean, MinePostDynamicAddHolder.AddIvHolder> {

    private OnPostAddIvClickLinstener addIvClickListener;

    @NonNull
    @Override
    protected AddIvHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View addIvView = inflater.inflate(R.layout.mine_post_dynamic_add_iv_item, null);
        return new AddIvHolder(addIvView);
    }

    @Override
    protected void onBindViewHolder(@NonNull AddIvHolder holder, @NonNull MinePostDynamicAddBean item) {
        // The click listener is set again on every bind, and the listener field is read at tap
        // time, so a listener set later still receives taps.
        holder.vgAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addIvClickListener != null) {
                    addIvClickListener.addIvClickListener();
                }
            }
        });
    }

    class AddIvHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mine_post_dynamic_add_iv_content)
        ViewGroup vgAddIv;

        public AddIvHolder(View itemView) {
            super(itemView);
            // Binds vgAddIv first, then scales the tile's sizes to the screen with AutoUtils.
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

    /**
     * Passing null clears the listener, and after that taps on the tile do nothing.
     */
    public void setAddIvClickListener(OnPostAddIvClickLinstener listener) {
        addIvClickListener = listener;
    }
}
