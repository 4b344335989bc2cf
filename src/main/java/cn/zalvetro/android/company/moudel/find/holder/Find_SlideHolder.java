/*
 * Shows one slideshow entry of the find page as a RecyclerView row: onCreateViewHolder inflates
 * the header layout and ViewHolder binds its image and title, then onBindViewHolder loads the
 * entry's image, sets its title and makes a tap on the image hand the entry to the
 * OnFindTitleClickListener. One listener is stored on the binder and shared by every row it
 * creates, and it may be set before or after rows are bound.
 */
package cn.zalvetro.android.company.moudel.find.holder;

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
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;
import cn.zalvetro.android.company.moudel.find.impl.OnFindTitleClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Find_SlideHolder extends ItemViewBinder<Zalvetro_FindBean.SlideshowBean, Find_SlideHolder.ViewHolder> {

    /**
     * Read when a tap happens, not when the row is bound, so a listener set later still receives
     * taps; while it is null, taps do nothing.
     */
    private OnFindTitleClickListener findTitleClickListener;

    private Context mContext;

    public Find_SlideHolder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.find_header_view, parent, false);
        return new ViewHolder(root);

    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Zalvetro_FindBean.SlideshowBean item) {
        ImageLoadProvider.loadStringRes(holder.guessIv,
                item.getImage(),
                AllImageConfig.getMoudleImageConfig(),
                null);
        holder.guessTvTitle.setText(item.getTitle());

        // A new listener is attached on every bind, replacing the one from the row's earlier item,
        // so a recycled row reports the entry it now shows.
        holder.guessIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (findTitleClickListener != null) {
                    findTitleClickListener.titleClickListener(item);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.find_title_header_guess_your_like_iv)
        ImageView guessIv;
        @BindView(R.id.find_title_header_guess_your_like_tv)
        TextView guessTvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            // Scales the inflated row once, at creation, so a recycled row is not scaled again on
            // rebind.
            AutoUtils.autoSize(itemView);
            // Fills guessIv and guessTvTitle through Find_SlideHolder$ViewHolder_ViewBinding;
            // onBindViewHolder relies on them being set here.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnFindTitleClickListener(OnFindTitleClickListener listener) {
        this.findTitleClickListener = listener;
    }
}
