/*
 * Shows a screen whose whole content is one Zalvetro_SubscribeFrag. onInit sets the layout, binds
 * views and colours the status bar, then adds the fragment into the subscribe_column_wish_content
 * container.
 */
package cn.zalvetro.android.company.moudel.subscribe.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.moudel.subscribe.fragment.Zalvetro_SubscribeFrag;

/**
 * WishColumn资集／课程资集界面
 */

public class SubscribeColumnWishActivity extends BaseActivity {
    private String TAG = "";

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.subscribe_column_wish_activity);
        ButterKnife.bind(this);

        setStatusBar(false, ContextCompat.getColor(this,R.color.zalvetro_titlebar_color));

        initView();

        initData();
    }

    private void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Zalvetro_SubscribeFrag subscribeFrag = new Zalvetro_SubscribeFrag();

        transaction.add(R.id.subscribe_column_wish_content,subscribeFrag);

        // The container must exist in the layout set in onInit, which is why initView runs after
        // setContentView. commit schedules the add, so the fragment is not yet attached when
        // initView returns.
        transaction.commit();
    }

    private void initData() {

    }

    @Override
    protected void onClick(View v) {

    }
}
