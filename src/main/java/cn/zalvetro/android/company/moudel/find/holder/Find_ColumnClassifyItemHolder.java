/*
 * Binds one TypeBean into a classify card with a rounded image, the name and the ename value, and
 * reports taps on the card to an optional listener. Find_ColumnClassifyHolder creates one instance
 * per bound row, registers it in its nested adapter and passes its listener in through
 * setOnClassifyItemClickListener. ClassifyItemHolder rescales the inflated card and gets its
 * fields filled by ButterKnife.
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
import cn.zalvetro.android.company.moudel.find.impl.OnClassifyItemClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Find_ColumnClassifyItemHolder extends ItemViewBinder<Zalvetro_FindBean.TypeBean, Find_ColumnClassifyItemHolder.ClassifyItemHolder> {

    private Context mContext;
    /**
     * Looked up when a tap happens, so a null value only makes taps do nothing, and a later setter
     * call takes effect for rows already bound.
     */
    private OnClassifyItemClickListener itemClickListener;

    public Find_ColumnClassifyItemHolder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected ClassifyItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without attaching, since the nested RecyclerView adds the card itself.
        View classifyItem = inflater.inflate(R.layout.find_column_classify_item, parent, false);
        return new ClassifyItemHolder(classifyItem);
    }

    @Override
    protected void onBindViewHolder(@NonNull ClassifyItemHolder holder, @NonNull final Zalvetro_FindBean.TypeBean item) {

        //ImageLoadProvider
        ImageLoadProvider.loadStringRes(holder.rivClassify, item.getImg(), AllImageConfig.getMoudleImageConfig(), null);
        holder.tvTitle.setText(item.getName());
        holder.tvSubTitle.setText(item.getEname());

        //content ViewGroup
        holder.vgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null)
                {
                    itemClickListener.classifyItemClickListener(item);
                }
            }
        });
    }

    public void setOnClassifyItemClickListener(OnClassifyItemClickListener listener)
    {
        this.itemClickListener = listener;
    }

    //region ClassifyHolder
    class ClassifyItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.find_column_classify_item_riv)
        RoundedImageView rivClassify;
        @BindView(R.id.find_column_classify_item_title_tv)
        TextView tvTitle;
        @BindView(R.id.find_column_classify_item_subtitle_tv)
        TextView tvSubTitle;
        @BindView(R.id.find_column_classify_item_content)
        ViewGroup vgContent;

        public ClassifyItemHolder(View itemView) {
            super(itemView);
            // Sizes are scaled before ButterKnife binds the fields; the fields stay
            // package-visible so the binding class can assign them.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //endregion
}
