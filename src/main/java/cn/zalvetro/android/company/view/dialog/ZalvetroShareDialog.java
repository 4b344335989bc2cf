/*
 * Shows a share panel as a dialog fragment pinned to the bottom of the screen, with platforms in a
 * four-column grid. A Builder gathers the platform list, the share parameters and a
 * PlatformActionListener, and create or show hands the builder to a new instance. onCreateDialog
 * runs first and copies the parameters and listener out of the builder. onCreateView then styles
 * the window, binds the RecyclerView and fills it. Tapping a platform dismisses the dialog and
 * passes that platform's type, the parameters and the listener to ShareCallBackListener.showShare.
 */
package cn.zalvetro.android.company.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.other.adapter.recyclerview.CommonAdapter;
import cn.zalvetro.android.company.moudel.other.adapter.recyclerview.base.ViewHolder;
import cn.zalvetro.android.company.view.bean.ZalvetroShareBean;
import cn.zalvetro.android.company.view.bean.ZalvetroShareParams;
import cn.zalvetro.android.company.view.impl.ShareCallBackListener;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 通用的分享对话框 ：<br/>
 *              前提：布局内必须存在：<br/>
 *              1.id==zalvetro_share_dialog_recycler_view 的RecyclerView<br/>
 * @Usage 1.如果需要添加新的分享平台，则参考SezignShareBean类 2.添加分享参数，参考SezignShareParams。
 */

public class ZalvetroShareDialog extends DialogFragment {


    /**
     * Items shown in the grid: the builder's list when one was given, otherwise four defaults
     * built in setRecyclerViewData.
     */
    private List<ZalvetroShareBean> mListShareBeans;
    /**
     * Copied from the builder in onCreateDialog and read by each item's click handler; stays null
     * if the builder set none.
     */
    private ZalvetroShareParams shareParams;
    private PlatformActionListener shareListener;

    private View rootView;

    private Builder mBuilder;

    /**
     * Filled by ButterKnife.bind in onCreateView, so it is null until that call.
     */
    @BindView(R.id.zalvetro_share_dialog_recycler_view)
    RecyclerView shareRv;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; such an
     * instance gets no builder.
     */
    public ZalvetroShareDialog() {
    }

    /**
     * mBuilder is set only here, and onCreateDialog and setRecyclerViewData read it, so instances
     * must come from Builder; one that the system recreates closes.
     */
    private static ZalvetroShareDialog getInstance(Builder builder) {
        ZalvetroShareDialog dialog = new ZalvetroShareDialog();
        dialog.mBuilder = builder;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Recreated by the system (a turned screen, a restored process), it has no builder and
        // closes at once; its screen's share button builds a new one.
        if (mBuilder == null) {
            dismissAllowingStateLoss();
            return dialog;
        }
        // Sets the enter and exit animation style on this dialog's window.
        dialog.getWindow().getAttributes().windowAnimations = R.style.ColumnDetailContentDialogAnimation;
        shareParams = mBuilder.params;
        shareListener = mBuilder.sListener;
        return dialog;
    }

    /**
     * 加载布局
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Matches the early return in onCreateDialog: with no builder there is nothing to show, so
        // no view is inflated.
        if (mBuilder == null) {
            return null;
        }
        getDialog().setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置宽度为屏宽、靠近屏幕底部。
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not attached to container; DialogFragment places the returned view in the dialog itself.
        rootView = inflater.inflate(R.layout.zalvetro_share_dialog, container, false);
        ButterKnife.bind(this, rootView);
        final Window window = getDialog().getWindow();
        // 设置窗口背景色为透明
        window.setBackgroundDrawableResource(R.color.transparent);
        // Clearing the decor view's default padding lets the MATCH_PARENT width reach both screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
        return rootView;
    }

    private void initView() {
        setRecyclerViewData();
    }

    private void setRecyclerViewData() {
        // Only null selects the defaults; a non-null empty list shows an empty grid.
        if (mBuilder.listShareBeans == null) {
            mListShareBeans = new ArrayList<>();
            mListShareBeans.add(new ZalvetroShareBean(R.mipmap.zalvetro_share_wechat_friend,
                    "微信朋友圈", WechatMoments.NAME));
            mListShareBeans.add(new ZalvetroShareBean(R.mipmap.zalvetro_share_wechat,
                    "微信好友", Wechat.NAME));
            mListShareBeans.add(new ZalvetroShareBean(R.mipmap.zalvetro_share_qq,
                    "QQ", QQ.NAME));
            mListShareBeans.add(new ZalvetroShareBean(R.mipmap.zalvetro_share_qzone,
                    "QQ空间", QZone.NAME));
        } else {
            mListShareBeans = mBuilder.listShareBeans;
        }
        // Four columns, so the four default platforms fill exactly one row; a fifth item starts a
        // second row.
        shareRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        shareRv.setAdapter(new ShareDialogAdapter(getActivity(),
                R.layout.zalvetro_share_item, mListShareBeans));
    }

    /**
     * Each setter stores its value and returns the builder for chaining; an unset field stays
     * null, and a null list falls back to the defaults.
     */
    public static class Builder {
        private List<ZalvetroShareBean> listShareBeans;
        private ZalvetroShareParams params;
        private PlatformActionListener sListener;

        public Builder setRecyclerViewListDatas(List<ZalvetroShareBean> listData) {
            this.listShareBeans = listData;
            return this;
        }

        public Builder setShareParams(ZalvetroShareParams shareParams) {
            this.params = shareParams;
            return this;
        }

        public Builder setShareListener(PlatformActionListener listener) {
            this.sListener = listener;
            return this;
        }

        /**
         * Only constructs the dialog; the caller must still show it through a FragmentManager.
         */
        public ZalvetroShareDialog create() {
            return ZalvetroShareDialog.getInstance(this);
        }

        public ZalvetroShareDialog show(FragmentManager manager, String tag) {
            ZalvetroShareDialog dialog = create();
            dialog.show(manager, tag);
            return dialog;
        }
    }

    /**
     * Dialog中RecyclerView的Adapter
     */
    class ShareDialogAdapter extends CommonAdapter<ZalvetroShareBean> {
        public ShareDialogAdapter(Context context, int layoutId, List<ZalvetroShareBean> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Binds one platform's icon and title and sets the click that starts sharing for that
         * platform.
         */
        @Override
        protected void convert(ViewHolder holder, final ZalvetroShareBean zalvetroShareBean, int position) {
            holder.setImageResource(R.id.zalvetro_share_item_iv, zalvetroShareBean.getResId());
            holder.setText(R.id.zalvetro_share_item_tv, zalvetroShareBean.getShareTitle());
            holder.setOnClickListener(R.id.zalvetro_share_item_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, so the dialog is gone before the share flow for the chosen
                    // platform starts.
                    ZalvetroShareDialog.this.dismiss();
                    ShareCallBackListener.showShare(mContext,
                            zalvetroShareBean.getShareType(),
                            shareParams,
                            shareListener);
                }
            });
        }
    }
}
