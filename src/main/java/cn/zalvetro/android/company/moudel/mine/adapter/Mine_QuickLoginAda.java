/*
 * Binds one RecyclerView row per third-party login platform through CommonAdapter. Each row shows
 * the platform name with its icon on the left and a label saying whether it is bound.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_QuickLoginBean;
import cn.zalvetro.android.company.moudel.other.adapter.recyclerview.CommonAdapter;
import cn.zalvetro.android.company.moudel.other.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Mine_QuickLoginAda extends CommonAdapter<Mine_QuickLoginBean> {
    private List<Mine_QuickLoginBean> mDatas;
    private Context mContext;

    public Mine_QuickLoginAda(Context context, int layoutId, List<Mine_QuickLoginBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
        // A null argument becomes an empty list here, while the superclass still receives datas
        // exactly as passed.
        if (datas != null) {
            this.mDatas = datas;
        } else {
            this.mDatas = new ArrayList<>();
        }
    }

    @Override
    protected void convert(ViewHolder holder, Mine_QuickLoginBean mine_quickLoginBean, int position) {
        TextView textView = holder.getView(R.id.mine_quick_login_rv_item_tv_platform);
        // getGetPlatformImg must return a drawable resource id.
        Drawable nav_up = mContext.getResources().getDrawable(mine_quickLoginBean.getGetPlatformImg());
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; without bounds the icon would not show.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        textView.setCompoundDrawables(nav_up, null, null, null);
        textView.setText(mine_quickLoginBean.getPlatform());
        holder.setText(R.id.mine_quick_login_rv_item_tv_is_bind, mine_quickLoginBean.isBind() ? "已绑定" : "未绑定");
    }
}
