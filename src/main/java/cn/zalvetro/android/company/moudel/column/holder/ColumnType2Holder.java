/*
 * Renders one picture quiz in a list: a question plus three image options, A, B and C.
 * onCreateViewHolder inflates the row, and ImgTestHolder binds its views. onBindViewHolder resets
 * the three options to the unanswered look, loads each option image from imageHost plus the
 * option's path, and installs click handlers. Tapping an image opens a photo viewer at that
 * option's index. Tapping an option area marks only that option as right or wrong, then reports to
 * the listener. The flag isOptionCanClickable belongs to this binder, not to a row, so one answer
 * locks the options of every row it binds until setImgTestOptionCanClickable(true) is called.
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
import cn.zalvetro.android.company.moudel.column.bean.ColumnType2_ImgTest;
import cn.zalvetro.android.company.moudel.column.impl.OnTestItemClickListener;
import cn.zalvetro.android.company.moudel.other.activity.ZalvetroShowPhotoActivity;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.ZalvetroChangeViewBg;

import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.request.common.FrameConstant;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 说明：模块测试class
 */
public class ColumnType2Holder extends ItemViewBinder<ColumnType2_ImgTest, ColumnType2Holder.ImgTestHolder>
{

    /**
     * Optional listener told of each answer; while it is null, answers still update the row's
     * look.
     */
    private OnTestItemClickListener itemClickListener;
    /**
     * Starts true; the first option tap in any row sets it to false, and only the setter turns it
     * back on.
     */
    private boolean isOptionCanClickable = true;
    /**
     * Prefix joined directly with each option's url path; no separator is added.
     */
    String imageHost = FrameConstant.CURRENT_IMG_SERVICE;

    /**
     * Used to open the photo viewer and cast to Activity there, so it must be an Activity for
     * image taps to work.
     */
    private Context mContext;

    public ColumnType2Holder(Context context)
    {
        mContext = context;
    }

    @NonNull
    @Override
    protected ImgTestHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View txtTest = inflater.inflate(R.layout.column_detail_type_2_img_test, parent, false);
        return new ImgTestHolder(txtTest);
    }

    /**
     * Holds the row's views. The binding class fills its fields through ButterKnife.bind.
     */
    class ImgTestHolder extends RecyclerView.ViewHolder
    {
        public ImgTestHolder(View itemView)
        {
            super(itemView);

            // Scales the row's dimensions before the views are bound, so the bound views already
            // have their adjusted sizes.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.column_detail_type_1_test_tv)
        TextView tvQuestion;

        @BindView(R.id.column_detail_type_2_img_item_bg_content_a)
        ViewGroup vgBgA;
        @BindView(R.id.column_detail_type_2_img_test_item_answer_a_content)
        ViewGroup vgA;
        @BindView(R.id.column_detail_type_2_img_item_a_iv)
        ImageView ivA;
        @BindView(R.id.column_detail_type_2_img_item_a_tv)
        TextView tvNumA;
        @BindView(R.id.column_detail_type_2_img_item_result_a_iv)
        ImageView ivStateA;

        @BindView(R.id.column_detail_type_2_img_item_bg_content_b)
        ViewGroup vgBgB;
        @BindView(R.id.column_detail_type_2_img_test_item_answer_b_content)
        ViewGroup vgB;
        @BindView(R.id.column_detail_type_2_img_item_b_iv)
        ImageView ivB;
        @BindView(R.id.column_detail_type_2_img_item_b_tv)
        TextView tvNumB;
        @BindView(R.id.column_detail_type_2_img_item_result_b_iv)
        ImageView ivStateB;

        @BindView(R.id.column_detail_type_2_img_item_bg_content_c)
        ViewGroup vgBgC;
        @BindView(R.id.column_detail_type_2_img_test_item_answer_c_content)
        ViewGroup vgC;
        @BindView(R.id.column_detail_type_2_img_item_c_iv)
        ImageView ivC;
        @BindView(R.id.column_detail_type_2_img_item_c_tv)
        TextView tvNumC;
        @BindView(R.id.column_detail_type_2_img_item_result_c_iv)
        ImageView ivStateC;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ImgTestHolder holder, @NonNull ColumnType2_ImgTest item)
    {
        // Content and its three option beans must be non-null; the calls below dereference each
        // one without checks.
        final ColumnType2_ImgTest.ContentBean content = item.getContent();
        final String question = content.getQuestion();
        final String testAnswer = content.getAnswer();
        // The explanation list is passed untouched to the listener with the answer.
        final List explain = content.getExplain();

        ArrayList<ImageView> ivList = new ArrayList<>();
        ArrayList<String> ivUrlList = new ArrayList<>();

        String ioa = imageHost + content.getOptiona().getUrl();
        ivUrlList.add(ioa);
        String iob = imageHost + content.getOptionb().getUrl();
        ivUrlList.add(iob);
        String ioc = imageHost + content.getOptionc().getUrl();
        ivUrlList.add(ioc);

        ivList.add(holder.ivA);
        ivList.add(holder.ivB);
        ivList.add(holder.ivC);

        // The images and URLs are built in the same A, B, C order, so index 0, 1 or 2 means the
        // same option in both the image array and the URL list.
        final ImageView[] imageViews = ivList.toArray(new ImageView[ivList.size()]);
        final ArrayList<String> imageUrls = ivUrlList;

        //初始化
        ZalvetroChangeViewBg.setViewBg(holder.vgBgA, R.drawable.column_content_type_test_item_bg_normal);
        // Holders are recycled, so a reused row may still show the right or wrong background and
        // icon from an earlier item; all three options are reset to the normal background with the
        // number shown and the state icon hidden.
        holder.tvNumA.setVisibility(View.VISIBLE);
        holder.ivStateA.setVisibility(View.GONE);

        ZalvetroChangeViewBg.setViewBg(holder.vgBgB, R.drawable.column_content_type_test_item_bg_normal);
        holder.tvNumB.setVisibility(View.VISIBLE);
        holder.ivStateB.setVisibility(View.GONE);

        ZalvetroChangeViewBg.setViewBg(holder.vgBgC, R.drawable.column_content_type_test_item_bg_normal);
        holder.tvNumC.setVisibility(View.VISIBLE);
        holder.ivStateC.setVisibility(View.GONE);

        holder.tvQuestion.setText(question);

        // Each image view receives the same full URL that the viewer is later given for that
        // option.
        ImageLoadProvider.loadStringRes(holder.ivA, ioa, AllImageConfig.getMoudleImageConfig(), null);
        ImageLoadProvider.loadStringRes(holder.ivB, iob, AllImageConfig.getMoudleImageConfig(), null);
        ImageLoadProvider.loadStringRes(holder.ivC, ioc, AllImageConfig.getMoudleImageConfig(), null);

        //单击图片放大查看
        holder.ivA.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only the URL of the tapped option is checked. A URL containing ".gif" does not
                // open the viewer; otherwise the viewer starts with all three images, at index 0
                // for A, 1 for B and 2 for C.
                if (imageUrls != null && !imageUrls.get(0).contains(".gif"))
                    ZalvetroShowPhotoActivity.startImageActivity((Activity) mContext, imageViews, imageUrls, 0, false);
            }
        });

        holder.ivB.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (imageUrls != null && !imageUrls.get(1).contains(".gif"))
                    ZalvetroShowPhotoActivity.startImageActivity((Activity) mContext, imageViews, imageUrls, 1, false);
            }
        });

        holder.ivC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (imageUrls != null && !imageUrls.get(2).contains(".gif"))
                    ZalvetroShowPhotoActivity.startImageActivity((Activity) mContext, imageViews, imageUrls, 2, false);
            }
        });

        holder.vgA.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The check and the clear happen on the same tap, so a second tap on this option
                // or on any other option does nothing until the flag is reset.
                if (isOptionCanClickable)
                {
                    isOptionCanClickable = false;
                    // The answer string is compared with the option's position, "1" for A, "2" for
                    // B and "3" for C. For example, with answer "2", tapping A gives A the fault
                    // background and icon, and B stays plain, because only the tapped option is
                    // marked.
                    if ("1".equals(testAnswer))
                    {
                        ZalvetroChangeViewBg.setViewBg(holder.vgBgA, R.drawable.column_content_type_test_item_bg_right);
                        holder.tvNumA.setVisibility(View.GONE);
                        holder.ivStateA.setVisibility(View.VISIBLE);
                        holder.ivStateA.setImageResource(R.mipmap.column_content_type_test_item_right);
                    }
                    else
                    {
                        ZalvetroChangeViewBg.setViewBg(holder.vgBgA, R.drawable.column_content_type_test_item_bg_fault);
                        holder.tvNumA.setVisibility(View.GONE);
                        holder.ivStateA.setVisibility(View.VISIBLE);
                        holder.ivStateA.setImageResource(R.mipmap.column_content_type_test_item_fault);
                    }

                    // The listener receives the correct answer and the explanation, not the letter
                    // that was tapped, so it cannot tell from these arguments which option was
                    // chosen.
                    if (itemClickListener != null)
                        itemClickListener.txtTestItemClickListener(testAnswer, explain);
                }
            }
        });

        holder.vgB.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (isOptionCanClickable)
                {
                    isOptionCanClickable = false;

                    // Same flow as option A, with "2" as the matching answer.
                    if ("2".equals(testAnswer))
                    {
                        ZalvetroChangeViewBg.setViewBg(holder.vgBgB, R.drawable.column_content_type_test_item_bg_right);
                        holder.tvNumB.setVisibility(View.GONE);
                        holder.ivStateB.setVisibility(View.VISIBLE);
                        holder.ivStateB.setImageResource(R.mipmap.column_content_type_test_item_right);
                    }
                    else
                    {
                        ZalvetroChangeViewBg.setViewBg(holder.vgBgB, R.drawable.column_content_type_test_item_bg_fault);
                        holder.tvNumB.setVisibility(View.GONE);
                        holder.ivStateB.setVisibility(View.VISIBLE);
                        holder.ivStateB.setImageResource(R.mipmap.column_content_type_test_item_fault);
                    }

                    if (null != itemClickListener)
                        itemClickListener.txtTestItemClickListener(testAnswer, explain);
                }
            }
        });

        holder.vgC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (isOptionCanClickable)
                {
                    isOptionCanClickable = false;
                    // Same flow as option A, with "3" as the matching answer.
                    if ("3".equals(testAnswer))
                    {
                        ZalvetroChangeViewBg.setViewBg(holder.vgBgC, R.drawable.column_content_type_test_item_bg_right);
                        holder.tvNumC.setVisibility(View.GONE);
                        holder.ivStateC.setVisibility(View.VISIBLE);
                        holder.ivStateC.setImageResource(R.mipmap.column_content_type_test_item_right);
                    }
                    else
                    {
                        ZalvetroChangeViewBg.setViewBg(holder.vgBgC, R.drawable.column_content_type_test_item_bg_fault);
                        holder.tvNumC.setVisibility(View.GONE);
                        holder.ivStateC.setVisibility(View.VISIBLE);
                        holder.ivStateC.setImageResource(R.mipmap.column_content_type_test_item_fault);
                    }

                    if (null != itemClickListener)
                        itemClickListener.txtTestItemClickListener(testAnswer, explain);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setOnTestItemClickListener(OnTestItemClickListener listener)
    {
        this.itemClickListener = listener;
    }

    /**
     * Reports whether an option tap would currently be accepted in any row this binder has bound.
     */
    public boolean isImgTestOptionCanClickable()
    {
        return isOptionCanClickable;
    }

    /**
     * Setting true reopens the options of every row; rows that were already answered keep their
     * marks until they are bound again.
     */
    public void setImgTestOptionCanClickable(boolean optionCanClickable)
    {
        isOptionCanClickable = optionCanClickable;
    }
}
