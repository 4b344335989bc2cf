/*
 * Shows the about screen: it sets the layout, binds views, tints the status bar with the title-bar
 * colour and builds a TitleBar with a fixed title and the next button hidden; initData and onClick
 * do nothing.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.utils.TitleBar;

public class Mine_AboutUsActivity extends BaseActivity
{
    private String TAG = "";

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState)
    {
        // The layout is set before binding and before the TitleBar is created, so both work on the
        // inflated views.
        setContentView(R.layout.mine_activity_about_us);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));

        initView();
        initData();
    }

    private void initView()
    {
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setTitle("关于Nicebook");
        mTitleBar.showNextButton(false);
    }

    private void initData()
    {

    }

    @Override
    protected void onClick(View view)
    {

    }
}
