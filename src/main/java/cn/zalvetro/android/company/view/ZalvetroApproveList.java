package cn.zalvetro.android.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zalvetro.android.company.utils.AllImageConfig;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.utils.common.AutoDensityUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * A row of round avatars of the people who approved something, each overlapping the one before
 * it a little.
 */
public class ZalvetroApproveList extends LinearLayout {

    /** Avatar size and overlap, in design px. */
    private static final int AVATAR_SIZE = 60;
    private static final int OVERLAP = 15;

    public ZalvetroApproveList(Context context) {
        this(context, null);
    }

    public ZalvetroApproveList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Replaces the shown avatars with one per address, in list order. Null shows none.
     */
    public void updateListWithUrl(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        int size = AutoDensityUtil.px2width(getContext(), AVATAR_SIZE);
        int overlap = AutoDensityUtil.px2width(getContext(), OVERLAP);
        for (int i = 0; i < urls.size(); i++) {
            RoundedImageView avatar = new RoundedImageView(getContext());
            avatar.setOval(true);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i == 0 ? 0 : -overlap;
            addView(avatar, params);
            ImageLoadProvider.loadStringRes(avatar, urls.get(i), AllImageConfig.getHeaderImageConfig(), null);
        }
    }
}
