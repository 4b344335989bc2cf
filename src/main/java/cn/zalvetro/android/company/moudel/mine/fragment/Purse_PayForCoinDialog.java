/*
 * Shows a bottom-anchored dialog with a three-column grid of recharge amounts, and reports the
 * selected amount when the commit button is pressed. A Builder collects the amount list and the
 * commit listener, and creates the fragment, which keeps a reference to that same Builder. The
 * Builder is read only once the view is created: initView makes sure a Builder exists and copies
 * its listener, then initData builds the adapter and wires the two buttons. The Builder also
 * remembers the last dialog it created, so setDialogDismiss can close that dialog later.
 */
package cn.zalvetro.android.company.moudel.mine.fragment;

import android.app.Dialog;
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
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.adapter.Purse_PayForCoinAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.Purse_PayForCoinBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-anchored dialog offering a grid of recharge amounts. The commit button reports the
 * selected amount through OnRechargeMoneyBtnClickListener. Create it through Builder; a dialog rebuilt
 * by the system without one falls back to an empty Builder, so it shows the defaults with no listener.
 */
public class Purse_PayForCoinDialog extends DialogFragment {

    /**
     * Filled by ButterKnife.bind in initView, so these views are null until onCreateView has run.
     */
    @BindView(R.id.purse_pay_for_coin_rv)
    RecyclerView payCoinRv;
    @BindView(R.id.purse_pay_for_coin_commit_btn)
    Button btCommit;
    @BindView(R.id.purse_pay_for_coin_close_content)
    ViewGroup vgClose;
    /**
     * Set only by getInstance, and replaced in initView with an empty Builder if it is still null.
     */
    private Builder mBuilder;
    private OnRechargeMoneyBtnClickListener rechargeMoneyBtnClickListener;

    /**
     * Stores the Builder by reference rather than copying it, so Builder changes made before the
     * view is created still reach this dialog.
     */
    private static Purse_PayForCoinDialog getInstance(Builder builder) {
        Purse_PayForCoinDialog dialog = new Purse_PayForCoinDialog();
        dialog.mBuilder = builder;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window exists only after super.onCreateDialog, so the enter/exit animation style can
        // be set here and not earlier.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ColumnDetailContentDialogAnimation;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        // requestWindowFeature must run before the dialog's content is set, and DialogFragment
        // sets the content only after onCreateView returns, so this call comes first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.purse_pay_for_coin_dialog, container, false);
        Window window = getDialog().getWindow();
        // A transparent background and zero decor padding let the layout's own background fill the
        // full screen width, together with MATCH_PARENT below.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;//底部显示
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;//自适应
        window.setAttributes(wlp);

        // initView must come first, because initData reads mBuilder, which initView guarantees is
        // non-null, and uses the views it binds.
        initView(view);
        initData();
        setCancelable(true);

        return view;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing is printed and not rethrown, so the caller gets no signal
        // when the dialog did not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(View viewBind) {
        ButterKnife.bind(this, viewBind);
        if (mBuilder == null) {
            mBuilder = new Builder();
        }
        // The listener is copied once, so a setCommitBtnListener call made after the view exists
        // does not reach this dialog.
        rechargeMoneyBtnClickListener = mBuilder.listener;
    }

    protected void initData() {
        List<Purse_PayForCoinBean> coinBeen;
        // Only a null list gets the six defaults, with the first one preselected by the true flag.
        // An empty list passed through setRecyclerViewList(null) is kept, and the grid shows no
        // amounts.
        if (mBuilder.payLists == null) {
            coinBeen = new ArrayList<>();
            coinBeen.add(new Purse_PayForCoinBean("18.00", "18.00", true));
            coinBeen.add(new Purse_PayForCoinBean("30.00", "30.00"));
            coinBeen.add(new Purse_PayForCoinBean("66.00", "68.00"));
            coinBeen.add(new Purse_PayForCoinBean("128.00", "128.00"));
            coinBeen.add(new Purse_PayForCoinBean("208.00", "208.00"));
            coinBeen.add(new Purse_PayForCoinBean("328.00", "328.00"));
        } else {
            coinBeen = mBuilder.payLists;
        }

        final Purse_PayForCoinAdapter coinAdapter = new Purse_PayForCoinAdapter(coinBeen, getActivity(), payCoinRv);

        // Three columns, so the six defaults lay out as two rows of three.
        payCoinRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        payCoinRv.setAdapter(coinAdapter);

        vgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rechargeMoneyBtnClickListener != null) {
                    // Sends the money of the adapter's selected item. The dialog stays open, so
                    // closing it after a commit is up to the listener or the caller.
                    rechargeMoneyBtnClickListener.rechargeMoneyBtnClickListener(coinAdapter.getSelectPay().getMoney());
                }
            }
        });

    }

    public interface OnRechargeMoneyBtnClickListener {
        void rechargeMoneyBtnClickListener(String rechargeMoney);
    }

    public static class Builder {
        private View.OnClickListener closeListener;
        private OnRechargeMoneyBtnClickListener listener;
        private List<Purse_PayForCoinBean> payLists;
        /**
         * The most recent dialog returned by create. Each create replaces it, so setDialogDismiss
         * can reach only the latest dialog.
         */
        private Purse_PayForCoinDialog lastDialog;

        public Builder setRecyclerViewList(List<Purse_PayForCoinBean> list) {
            // A null list is stored as an empty list, which stops initData from falling back to
            // the defaults.
            payLists = list == null ? new ArrayList<Purse_PayForCoinBean>() : list;
            return this;
        }

        public Builder setCommitBtnListener(OnRechargeMoneyBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDialogDismiss() {
            // Dismisses only while the dialog is attached to a FragmentManager; before show or
            // after removal the call does nothing.
            if (lastDialog != null && lastDialog.isAdded()) {
                lastDialog.dismiss();
            }
            return this;
        }

        public Purse_PayForCoinDialog create() {
            lastDialog = getInstance(this);
            return lastDialog;
        }

        /**
         * Also records the dialog as lastDialog through create, so setDialogDismiss can close it
         * later.
         */
        public Purse_PayForCoinDialog show(FragmentManager manager, String tag) {
            Purse_PayForCoinDialog dialog = create();
            dialog.show(manager, tag);
            return dialog;
        }
    }
}
