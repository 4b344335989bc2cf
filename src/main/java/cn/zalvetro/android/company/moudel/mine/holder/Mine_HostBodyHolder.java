/*
 * Binds one DynamicBean into its row of a multitype list and routes the row's clicks to listeners
 * set on this binder. The constructor fixes a page kind (HostPage or CommentPage) and a
 * source-activity code, and onBindViewHolder reads both on each bind to decide which controls are
 * shown and clickable. Each bind fills the header, time and text, then either a nine-grid of
 * images or a course card, then the like state and counts, and finally a nested comment list with
 * its own adapter. Click handlers read the listener fields when clicked, so a listener set after
 * binding still gets those events.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.zalvetro.android.company.moudel.mine.adapter.Mine_HostCommentAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean;
import cn.zalvetro.android.company.moudel.mine.impl.OnDynamicBodyItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnDynamicOperateClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnDynamicPhotoItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnDynamicSectionItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnDynamicShareClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnLikeDynamicClickListener;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.DateUtils;
import cn.zalvetro.android.company.view.ninegridview.NineGridImageView;
import cn.zalvetro.android.company.view.ninegridview.NineGridImageViewAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadConfig;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 主页Item内容的Holder
 * <p>
 * 主页: 可进行多种交互操作的内容列表
 * 详情: 仅有内容(很少的交互),本质上是动态列表的进一步放大
 */

public class Mine_HostBodyHolder extends ItemViewBinder<Mine_HostBean.DynamicBean, Mine_HostBodyHolder.HostBodyHolder> {

    //只要保证这个page能区分出是主页还是详情页面即可
    public static int HostPage = 1001;
    /**
     * Compared only for equality against the page argument, so the two values just need to differ.
     */
    public static int CommentPage = 1002;

    /**
     * Shared by every grid image load in this binder.
     */
    private ImageLoadConfig config= AllImageConfig.getMoudleImageConfig();

    /**
     * Stays -1 only if the constructor throws; otherwise it holds HostPage or CommentPage.
     */
    private int mPage=-1;//标记当前页面
    /**
     * Bind checks this for 2001 and 2002; any other value skips both branches, so this bind leaves
     * vgCanOperation visibility and the body click unchanged.
     */
    private int mActivityPage=-1;//标记当前页面的来源
    private Context mContext;//为了适配adapter
    /**
     * Only the page argument is validated; any value other than the two constants throws, while
     * activityPage is stored as given.
     */
    public Mine_HostBodyHolder(Context context,int activityPage,int page) {
        this.mContext=context;
        this.mActivityPage=activityPage;

        if (page!=HostPage&&page!=CommentPage){
            throw new RuntimeException("传过来的页面应该为主页或动态详情页面!");
        }

        this.mPage=page;
    }

    @NonNull
    @Override
    protected HostBodyHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View bodyItemView = inflater.inflate(R.layout.mine_host_item_dynamic_body, parent, false);
        return new HostBodyHolder(bodyItemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull HostBodyHolder holder, @NonNull Mine_HostBean.DynamicBean item) {

        // A new grid adapter is built on each bind and captures this item. Its imageViews array is
        // sized from the item's image count on the first display and filled by position, so the
        // photo listener receives the views in grid order.
        NineGridImageViewAdapter<String> mAdapter=new NineGridImageViewAdapter<String>(){

            private ImageView[] imageViews;

            @Override
            protected void onDisplayImage(Context context, ImageView imageView,int position, String s) {
                if (imageViews==null){
                    imageViews=new ImageView[item.getImgs().size()];
                }
                imageViews[position]=imageView;
                ImageLoadProvider.loadStringRes(imageView,s,config,null);
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }

            //此时的view,list的顺序是和position保持一致的
            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index,List<String> imgList) {
                // A click is forwarded only when the item has at least one image and a photo
                // listener is set; the final true argument is passed through unchanged.
                if (item!=null&&item.getImgs()!=null&&item.getImgs().size()!=0&&photoItemClickListener!=null){
                    photoItemClickListener.dynamicPhotoItemClickListener(imageViews, (ArrayList<String>) imgList,index,item.getContent(), true);
                }
            }
        };

        ImageLoadProvider.loadStringRes(holder.ivHeader, item.getHead_img(), AllImageConfig.getHeaderImageConfig(),null);
        holder.tvNickName.setText(item.getNickname());

        // Any exception from formatting createtime is swallowed. tvTime is then cleared.
        try {
            holder.tvTime.setText(DateUtils.getFormatTime(item.getCreatetime(),true));
        }catch (Exception e){
            //服务端返回的数据为空时会闪退
            holder.tvTime.setText("");
        }

        // TextUtils.isEmpty treats null as empty, so null content also hides the text view.
        if (!TextUtils.isEmpty(item.getContent())){
            holder.tvDynamicContent.setVisibility(View.VISIBLE);
            holder.tvDynamicContent.setText(item.getContent());
        }else {
            holder.tvDynamicContent.setVisibility(View.GONE);
        }

        // The course title decides the layout: empty shows the image grid, non-empty shows the
        // course card instead.
        if (TextUtils.isEmpty(item.getCourse_title())){
            //表示没有推广课程,显示宫格图片
            holder.ivNineGrid.setVisibility(View.VISIBLE);
            holder.vgColumn.setVisibility(View.GONE);
            holder.ivNineGrid.setAdapter(mAdapter);
            holder.ivNineGrid.setImagesData(item.getImgs());

        }else{
            holder.ivNineGrid.setVisibility(View.GONE);
            holder.vgColumn.setVisibility(View.VISIBLE);
            ImageLoadProvider.loadStringRes(holder.rivColumn, item.getCourse_img(), AllImageConfig.getMoudleImageConfig(),null);
            holder.tvTitleColumn.setText(item.getCourse_title());
            // The subtitle joins the two titles with a slash, e.g. chapter "Ch1" and unit "U2"
            // give "Ch1/U2"; a null title is concatenated as "null".
            holder.tvSubtitleColumn.setText(item.getChapter_title()+"/"+ item.getUnit_title());

            // The close icon is always hidden in this row.
            holder.ivColseColumn.setVisibility(View.GONE);
            //cardView的点击事件
            holder.cardViewContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sectionClickListener!=null){
                        // getPosition(holder) runs when the card is clicked rather than at bind
                        // time, so it reflects the row's current position.
                        sectionClickListener.dynamicSectionItemClickListener(getPosition(holder),item);
                    }
                }
            });

        }

        //如果是我的主页,支持二次点击事件跳转到动态详情页面;如果是动态详情页面,则无法进行二次点击跳转
        if (mActivityPage== 2001){
            // Activity code 2001: on HostPage the operation area and the body open their
            // listeners; on CommentPage the operation area and the comment controls are hidden.
            holder.vgCanOperation.setVisibility(View.VISIBLE);
            if (mPage==HostPage){
                holder.vgCanOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dynamicOperateClickListener!=null){
                            dynamicOperateClickListener.dynamicOperateClickListener(getPosition(holder), item);
                        }
                    }
                });
                //点击内容进入动态详情
                holder.dynamicBodyContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener!=null){
                            itemClickListener.bodyItemClickListener(getPosition(holder),item);
                        }
                    }
                });

            }else{
                holder.rvComment.setVisibility(View.GONE);
                holder.vgCanOperation.setVisibility(View.GONE);
                holder.vgComment.setVisibility(View.GONE);
                holder.vgShare.setVisibility(View.GONE);
            }
        }else if (mActivityPage==2002) {
            // Activity code 2002 always hides the operation area; only HostPage makes the body
            // clickable.
            holder.vgCanOperation.setVisibility(View.GONE);

            if (mPage==HostPage){
                holder.dynamicBodyContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener!=null){
                            itemClickListener.bodyItemClickListener(getPosition(holder),item);
                        }
                    }
                });
            }

            // On the comment page the nested comment list and the comment and share buttons are
            // hidden.
            if (mPage==CommentPage){
                holder.rvComment.setVisibility(View.GONE);
                holder.vgComment.setVisibility(View.GONE);
                holder.vgShare.setVisibility(View.GONE);
            }
        }

        holder.vgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeDynamicClickListener!=null){
                    // The liked flag is false only when is_like equals "0"; "1", any other value,
                    // or null give true.
                    likeDynamicClickListener.listDynamicClickListener(getPosition(holder),item,"0".equals(item.getIs_like())?false:true);
                }
            }
        });

        // The icon follows the same rule: only "0" shows the normal icon, and everything else
        // shows the pressed one.
        if ("0".equals(item.getIs_like())){
            ImageLoadProvider.loadResId(holder.ivLike,R.mipmap.mine_host_item_dynamic_like_normal, AllImageConfig.getMoudePostImageConfig(), null);
        }else {
            ImageLoadProvider.loadResId(holder.ivLike,R.mipmap.mine_host_item_dynamic_like_pressed,AllImageConfig.getMoudePostImageConfig(),null);
        }

        // For example, likenum 3 and replynum 5 render as "3赞  •  5评论".
        holder.tvDynamicInfo.setText(item.getLikenum()+"赞  •  "+item.getReplynum()+"评论");
        holder.vgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dynamicShareClickListener!=null){
                    // The share listener also receives mActivityPage, so it can tell which source
                    // activity the click came from.
                    dynamicShareClickListener.dynamicShareClickListener(getPosition(holder),item,mActivityPage);
                }
            }
        });
        // The comment button and the comment list below both route to itemClickListener, the same
        // target as a body click.
        holder.vgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null){
                    itemClickListener.bodyItemClickListener(getPosition(holder),item);
                }
            }
        });
        holder.rvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null){
                    itemClickListener.bodyItemClickListener(getPosition(holder),item);
                }
            }
        });

        // The nested list is rebuilt on every bind with a new adapter, a new comment holder
        // registered for ReplyBean and a new LinearLayoutManager. The comment holder takes the row
        // position and itemClickListener as they are at bind time, so a listener set later does
        // not reach comment rows that are already bound.
        List<Mine_HostBean.DynamicBean.ReplyBean> reply = item.getReply();
        Mine_HostCommentAdapter commentAdapter=new Mine_HostCommentAdapter(mContext);
        Class replyClass = Mine_HostBean.DynamicBean.ReplyBean.class;
        Mine_HostCommentHolder commentHolder=new Mine_HostCommentHolder(mContext,item,getPosition(holder),mActivityPage);
        commentAdapter.register(replyClass,commentHolder);
        holder.rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        holder.rvComment.setAdapter(commentAdapter);

        commentAdapter.updateAllData(reply);
        commentHolder.setOnCommentItemClickListener(itemClickListener);
    }

    /**
     * All listener fields are null until their setters run; each click handler checks for null, so
     * a click with no listener set does nothing.
     */
    private OnDynamicBodyItemClickListener itemClickListener;
    private OnDynamicPhotoItemClickListener photoItemClickListener;
    private OnLikeDynamicClickListener likeDynamicClickListener;
    private OnDynamicOperateClickListener dynamicOperateClickListener;
    private OnDynamicShareClickListener dynamicShareClickListener;
    private OnDynamicSectionItemClickListener sectionClickListener;

    public void setOnDynamicBodyItemClickListener(OnDynamicBodyItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnDynamicPhotoItemClickListener(OnDynamicPhotoItemClickListener listener){
        this.photoItemClickListener=listener;
    }

    /**
     * Writes the same field as setOnDynamicBodyItemClickListener, so whichever setter runs last
     * handles body, comment-button and comment-list clicks.
     */
    public void setOnDynamicCommentItemClickListener(OnDynamicBodyItemClickListener listener){
        this.itemClickListener=listener;
    }

    public void setOnLikeDynamicClickListener(OnLikeDynamicClickListener listener){
        this.likeDynamicClickListener=listener;
    }

    public void setOnDynamicOperateClickListener(OnDynamicOperateClickListener listener){
        this.dynamicOperateClickListener=listener;
    }

    public void setOnDynamicShareClickListener(OnDynamicShareClickListener listener){
        this.dynamicShareClickListener=listener;
    }

    public void setOnDynamicSectionClickListener(OnDynamicSectionItemClickListener listener){
        this.sectionClickListener=listener;
    }

    /**
     * The fields are package-private so the generated binding class can assign them directly.
     */
    class HostBodyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mine_host_item_dynamic_body_content)
        ViewGroup dynamicBodyContent;
        @BindView(R.id.mine_host_item_dynamic_header_rounded_iv)
        RoundedImageView ivHeader;
        @BindView(R.id.mine_host_item_dynamic_user_nick_name_tv)
        TextView tvNickName;
        @BindView(R.id.mine_host_item_dynamic_time_tv)
        TextView tvTime;
        @BindView(R.id.mine_host_item_dynamic_operation_content)
        ViewGroup vgCanOperation;
        @BindView(R.id.mine_host_item_dynamic_content_tv)
        TextView tvDynamicContent;
        @BindView(R.id.mine_host_item_dynamic_content_grid_iv)
        NineGridImageView ivNineGrid;
        @BindView(R.id.mine_host_item_dynamic_like_content)
        ViewGroup vgLike;
        @BindView(R.id.mine_host_item_dynamic_like_iv)
        ImageView ivLike;
        @BindView(R.id.mine_host_item_dynamic_comment_content)
        ViewGroup vgComment;
        @BindView(R.id.mine_host_item_dynamic_share_content)
        ViewGroup vgShare;
        @BindView(R.id.mine_host_item_dynamic_info_tv)
        TextView tvDynamicInfo;
        @BindView(R.id.mine_setting_collection_lv_item_content)
        ViewGroup vgColumn;
        @BindView(R.id.mine_setting_collection_lv_item_car_content)
        CardView cardViewContent;
        @BindView(R.id.mine_setting_collection_lv_item_riv)
        RoundedImageView rivColumn;
        @BindView(R.id.mine_setting_collection_lv_item_collection_title_tv)
        TextView tvTitleColumn;
        @BindView(R.id.mine_setting_collection_lv_item_collection_sub_title_tv)
        TextView tvSubtitleColumn;
        @BindView(R.id.mine_setting_collection_lv_item_iv_close)
        ImageView ivColseColumn;
        @BindView(R.id.mine_host_item_dynamic_comment_rv)
        RecyclerView rvComment;

        public HostBodyHolder(View itemView) {
            super(itemView);
            // AutoUtils scales the inflated layout before ButterKnife fills the @BindView fields;
            // all lookups are required, so the layout must contain every id.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
