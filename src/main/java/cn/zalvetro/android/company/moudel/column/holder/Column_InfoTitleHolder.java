/*
 * Renders the title row of a column page in a multitype RecyclerView list. onCreateViewHolder
 * inflates the row into a TitleHolder. onBindViewHolder then copies one Column_IntroduceBean into
 * its views: a paged image banner with optional tabs, title, author avatar and nickname, intro, a
 * summary line, the review count and a write-review button. Clicks are forwarded to three optional
 * listeners held in fields. Those fields are read only when a click happens, so the setters may be
 * called before or after rows are bound. ImageTitlePagerAdapter serves the banner pages as
 * ready-made ImageViews.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import cn.zalvetro.android.company.moudel.column.bean.Column_IntroduceBean;
import cn.zalvetro.android.company.moudel.column.impl.OnAddCourseEvaluateListener;
import cn.zalvetro.android.company.moudel.column.impl.OnViewCategroyClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnHeaderNickClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.ZalvetroChangeViewBg;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class Column_InfoTitleHolder extends ItemViewBinder<Column_IntroduceBean, Column_InfoTitleHolder.TitleHolder> {

    /**
     * Inflater built from the constructor's context. It is used only for the banner image pages;
     * row layouts come from the inflater passed to onCreateViewHolder.
     */
    private LayoutInflater inflater;
    private Context mContext;

    /**
     * All three callbacks are optional. Each click handler checks for null, so a click with no
     * listener set does nothing.
     */
    private OnHeaderNickClickListener headerNickClickListener;
    private OnAddCourseEvaluateListener evaluateListener;
    private OnViewCategroyClickListener categroyListener;

    public Column_InfoTitleHolder(Context context) {
        mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    protected Column_InfoTitleHolder.TitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing attachToRoot as false leaves adding the row to the RecyclerView itself.
        View itemTitle = inflater.inflate(R.layout.column_info_title, parent, false);
        return new TitleHolder(itemTitle);
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleHolder holder, @NonNull final Column_IntroduceBean item) {
        // A null item skips all binding and leaves the views as they were last set.
        if (item != null) {
            // One ImageView page is built per flex address, each loaded with the module image
            // config. A fresh adapter replaces any earlier one on every bind.
            final List<ImageView> imageItems = new ArrayList<>();
            List<String> flex = item.getFlex();
            if (flex != null && flex.size() > 0) {
                for (String img : item.getFlex()) {
                    // Inflated without a parent so that the pager adapter can attach it later.
                    ImageView iv = (ImageView) inflater.inflate(R.layout.column_introduce_item_title_iv, null);
                    ImageLoadProvider.loadStringRes(iv, img, AllImageConfig.getMoudleImageConfig(), null);
                    imageItems.add(iv);
                }
                ImageTitlePagerAdapter adapter = new ImageTitlePagerAdapter(imageItems);
                holder.vp.setVisibility(View.VISIBLE);
                holder.vp.setAdapter(adapter);
                // Tabs appear only for two or more pages. With three addresses the tab layout
                // follows the pager; with one it is hidden. A null or empty flex hides both the
                // pager and the tabs.
                if (item.getFlex().size() > 1) {
                    holder.tabLayout.setVisibility(View.VISIBLE);
                    holder.tabLayout.setViewPager(holder.vp);
                } else {
                    holder.tabLayout.setVisibility(View.GONE);
                }
            } else {
                holder.vp.setVisibility(View.GONE);
                holder.tabLayout.setVisibility(View.GONE);
            }

            holder.tvTitleName.setText(item.getTitle());
            ImageLoadProvider.loadStringRes(holder.ivHeaderIv, item.getHead_img(), AllImageConfig.getHeaderImageConfig(), null);
            holder.ivHeaderIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Header and nickname clicks both forward teacherid, and nothing is sent when
                    // it is null or empty.
                    if(headerNickClickListener != null && !TextUtils.isEmpty(item.getTeacherid())) {
                        headerNickClickListener.headerNickClickListener(item.getTeacherid());
                    }
                }
            });
            holder.tvNickName.setText(item.getNickname());
            holder.tvNickName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(headerNickClickListener != null && !TextUtils.isEmpty(item.getTeacherid())) {
                        headerNickClickListener.headerNickClickListener(item.getTeacherid());
                    }
                }
            });
            holder.tvColumnIntro.setText(item.getIntro());
            // Complexity codes 1, 2 and 3 each pick a fixed label. Any other value, null included,
            // leaves the label empty, while the separators below still print.
            String strComplex = "";
            String complexity = item.getComplexity();
            if ("1".equals(complexity)) {
                strComplex = "初级难度";
            } else if ("2".equals(complexity)) {
                strComplex = "中级难度";
            } else if ("3".equals(complexity)) {
                strComplex = "特级难度";
            }
            // Example: complexity 2, sectionsum 12 and studynum 300 give the second label, then 12
            // and 300, each followed by its fixed suffix, all joined by spaced bullets.
            holder.tvColumnInfo.setText(strComplex + "   •   " + item.getSectionsum() + "张内容卡" + "   •   " + item.getStudynum() + "人在学习");

            holder.tvViewCategroy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(categroyListener != null){
                        categroyListener.viewCategroyClickListener();
                    }
                }
            });

            // The review-count text is written only when commentnum is non-empty. Otherwise this
            // bind does not touch it.
            if(!TextUtils.isEmpty(item.getCommentnum())){
                holder.tvUserEvaluate.setText("读者评价  •  " + item.getCommentnum() + "条");
            }

            // Only isstudy equal to 1 gives the write-review view its active background, colour
            // list and click handler, which passes the whole item to the listener. Any other value
            // sets the inactive background and grey text and sets no handler.
            if("1".equals(item.getIsstudy())){
                ZalvetroChangeViewBg.setViewBg(holder.tvWriteEvaluate, R.drawable.column_info_wirte_evaluate_bg);
                ColorStateList csl = mContext.getResources().getColorStateList(R.color.column_info_write_evaluate_txt_color);
                holder.tvWriteEvaluate.setTextColor(csl);
                holder.tvWriteEvaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(evaluateListener != null){
                            evaluateListener.addCourseEvaluateListener(item);
                        }
                    }
                });
            } else {
                ZalvetroChangeViewBg.setViewBg(holder.tvWriteEvaluate, R.drawable.column_info_cant_wirte_evaluate_bg);
                holder.tvWriteEvaluate.setTextColor(ContextCompat.getColor(mContext, R.color.zalvetro_999999));
            }
        }
    }

    public void setOnHeaderNickClickListener(OnHeaderNickClickListener listener) {
        this.headerNickClickListener = listener;
    }

    public void setOnAddCourseEvaluateListener(OnAddCourseEvaluateListener listener) {
        this.evaluateListener = listener;
    }

    public void setOnViewCategroyClickListener(OnViewCategroyClickListener listener) {
        this.categroyListener = listener;
    }

    /**
     * View references for one row, filled by ButterKnife from the ids in the annotations.
     * onBindViewHolder reads these fields.
     */
    class TitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.column_introduce_item_title_vp)
        ViewPager vp;
        @BindView(R.id.column_introduce_item_title_tab_layout)
        SmartTabLayout tabLayout;
        @BindView(R.id.column_info_item_body_title_tv)
        TextView tvTitleName;
        @BindView(R.id.column_info_item_body_title_header_iv)
        ImageView ivHeaderIv;
        @BindView(R.id.column_info_item_body_title_nick_name_tv)
        ZalvetroTextView tvNickName;
        @BindView(R.id.column_info_item_body_title_introduce_tv)
        TextView tvColumnIntro;
        @BindView(R.id.column_info_item_body_page_introduce_tv)
        TextView tvColumnInfo;
        @BindView(R.id.column_info_item_title_view_categroy)
        TextView tvViewCategroy;
        @BindView(R.id.column_info_reader_evaluate_tv)
        TextView tvUserEvaluate;
        @BindView(R.id.column_info_write_evaluate_tv)
        TextView tvWriteEvaluate;

        public TitleHolder(View itemView) {
            super(itemView);
            // Binding must come before autoSize and before any bind call reads the fields.
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

    /**
     * Pager adapter over ImageViews built in advance. Each position's ImageView serves both as the
     * page view and as its key object.
     */
    class ImageTitlePagerAdapter extends PagerAdapter {

        private List<ImageView> listImages;

        public ImageTitlePagerAdapter(List<ImageView> listImage) {
            this.listImages = listImage;
        }

        @Override
        public int getCount() {
            return listImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Comparing identity works because instantiateItem returns the very view it adds to
            // the container.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(listImages.get(position));
            return listImages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view from the container but keeps it in the list, so it can be
            // added again when the page returns.
            container.removeView(listImages.get(position));
        }
    }
}
