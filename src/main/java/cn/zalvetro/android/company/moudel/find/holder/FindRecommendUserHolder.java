/*
 * Shows a whole list of recommended users as one row holding a horizontal RecyclerView. The
 * constructor creates a single FindRecommendUserAdapter and a single FindRecommendUserItemHolder
 * registered for UsersBean. Every bound row reuses that same adapter, so getUserDataCount,
 * updateAttentionInfo, updateDataByOnePosi and removeDataByPosi all act on the list bound last.
 * Listeners set on this class are passed down to the item binder inside onBindViewHolder.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.adapter.FindRecommendUserAdapter;
import cn.zalvetro.android.company.moudel.find.bean.FindRecommendDynamicBean;
import cn.zalvetro.android.company.moudel.find.impl.OnRecommendItemClickListener;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The raw List goes straight into the inner adapter, whose only registered binder is for
 * FindRecommendDynamicBean.UsersBean.
 */
public class FindRecommendUserHolder extends ItemViewBinder<List, FindRecommendUserHolder.RecommendUserHolder> {

    private Context mContext;
    private FindRecommendUserAdapter userAdapter;
    /**
     * One item binder shared by all rows. It receives the three listeners from onBindViewHolder.
     */
    private final FindRecommendUserItemHolder userItemHolder;
    private OnRecommendItemClickListener unLikeListener;
    private OnRecommendItemClickListener itemClickListener;
    private OnRecommendItemClickListener attentListener;

    public FindRecommendUserHolder(Context mContext) {
        this.mContext=mContext;
        // Starts with null data. updateAllData in onBindViewHolder supplies the list.
        userAdapter=new FindRecommendUserAdapter(null);
        userItemHolder=new FindRecommendUserItemHolder(mContext);
        userAdapter.register(FindRecommendDynamicBean.UsersBean.class,userItemHolder);
    }

    @NonNull
    @Override
    protected RecommendUserHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View userView=inflater.inflate(R.layout.find_recommend_dynamic_item_recommand,parent,false);
        return new RecommendUserHolder(userView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommendUserHolder holder, @NonNull List item) {
        //推荐用户
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Each bind builds a new horizontal LinearLayoutManager and attaches the shared adapter to
        // this row's RecyclerView.
        holder.rvRecommend.setLayoutManager(manager);
        holder.rvRecommend.setAdapter(userAdapter);
        userAdapter.updateAllData(item);
        // Listeners are copied to the item binder only at bind time and only when non-null. A
        // setter called after the last bind therefore takes effect at the next bind, and setting
        // one to null leaves the previously copied listener in the item binder.
        if (attentListener!=null) {
            userItemHolder.setOnAttenClickListener(attentListener);
        }
        if (unLikeListener!=null) {
            userItemHolder.setOnUnLikeClickListener(unLikeListener);
        }
        if (itemClickListener!=null) {
            userItemHolder.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * Item count of the shared adapter, which is the size of the list bound most recently.
     */
    public int getUserDataCount() {
        return userAdapter.getItemCount();
    }

    /**
     * Delegates to the adapter, which updates the follow state of the user with this id.
     */
    public void updateAttentionInfo(String id, boolean isAttent) {
        userAdapter.updateAttentInfo(id,isAttent);
    }

    public void updateDataByOnePosi(int posi, FindRecommendDynamicBean.UsersBean userBean) {
        // Forwards only when userBean is non-null and posi is not above the adapter's item count.
        // Otherwise the call is silently ignored.
        if (posi<=userAdapter.getItemCount() && userBean!=null){
            userAdapter.updateOneDataByPosi(posi,userBean);
        }
    }

    public void removeDataByPosi(int posi) {
        // The position goes straight to the shared adapter, with no check here.
        userAdapter.removeData(posi);
    }


    class RecommendUserHolder extends  RecyclerView.ViewHolder{
        // 推荐用户
        @BindView(R.id.find_recommend_dynamic_item_recommend_rv)
        RecyclerView rvRecommend;

        public RecommendUserHolder(View itemView) {
            super(itemView);
            // Scales the row layout for the screen once, when the holder is created, before
            // ButterKnife binds rvRecommend.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnUnLikeClickListener(OnRecommendItemClickListener unLikeListener) {
        this.unLikeListener=unLikeListener;
    }

    public void setOnItemClickListener(OnRecommendItemClickListener itemClickListener) {
        this.itemClickListener=itemClickListener;
    }

    public void setOnAttenClickListener(OnRecommendItemClickListener attentListener) {
        this.attentListener=attentListener;
    }
}
