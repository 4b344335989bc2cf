/*
 * Shows the discovery column screen by hosting one Zalvetro_FindColumnFrag inside this activity's
 * content container. onInit sets the layout, binds views and tints the status bar, then builds the
 * view and the data, in that order.
 */
package cn.zalvetro.android.company.moudel.find.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.fragment.Zalvetro_FindColumnFrag;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;

/**
 * 类名称：FindColumnActivity
 * 类描述：发现专栏的具体实现类
 */
public class FindColumnActivity extends BaseActivity {

    private String TAG = "";

    /**
     * activity初始化方法的实现
     *
     * @param savedInstanceState 状态保存bundle
     */
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        this.setContentView(R.layout.find_column_activity);
        // Binding must follow setContentView, because views are looked up in the layout that call
        // inflated.
        ButterKnife.bind(this);

        this.setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        this.initView();
        this.initData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        //activity显示column界面
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Zalvetro_FindColumnFrag frag = new Zalvetro_FindColumnFrag();
        // The fragment goes into find_column_activity_content from the layout set in onInit, so
        // that container already exists when this transaction commits.
        ft.add(R.id.find_column_activity_content, frag);
        ft.commit();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //暂不处理
    }

    /**
     * view的onClickListener监听器的check事件实现
     *
     * @param v view
     */
    @Override
    protected void onClick(View v) {
        //暂不处理
    }
}
