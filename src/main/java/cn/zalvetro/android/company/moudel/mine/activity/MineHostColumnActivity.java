/*
 * Shows one section's web page in a WebView, titled with a fixed label. startColumnSectionAc puts
 * the section id into a Bundle under COLUMN_SECTION_ID, and initData reads it back from the launch
 * intent, so the two must keep using the same key. onInit inflates and binds the layout, then
 * initView sets up the title bar and a refresh layout whose pull actions are switched off, and
 * initData loads the page. The WebViewClient passes page start, finish and error to the base
 * class's loadStart, loadFinish and loadError.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.utils.TitleBar;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;

/**
 * 内容主卡的webview
 */

public class MineHostColumnActivity extends BaseActivity {
    /**
     * Bundle key shared by the launcher, which writes the section id, and initData, which reads
     * it.
     */
    public static final String COLUMN_SECTION_ID = "host_column_section_id";
    /**
     * Filled by ButterKnife.bind in onInit, so it is null until then.
     */
    @BindView(R.id.mine_host_column_refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mine_host_coolumn_webview)
    WebView webView;
    /**
     * Section id taken from the launch extras; if it is null or empty, no page is loaded.
     */
    private String sectionId;

    /**
     * Packs the id under COLUMN_SECTION_ID and hands the Bundle to ActivitySkipUtil; a null id is
     * stored as is and later skips the page load.
     */
    public static void startColumnSectionAc(Activity context, String sectionId) {
        Bundle mBundle = new Bundle();
        mBundle.putString(COLUMN_SECTION_ID, sectionId);
        ActivitySkipUtil.skipActivity(context, MineHostColumnActivity.class, mBundle);
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, because binding looks up required
        // views in it and fails if they are absent.
        setContentView(R.layout.mine_host_column_activity);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        // Both steps use the bound views, so they must run after the bind above.
        initView();
        initData();
    }

    @Override
    protected void onClick(View view) {

    }

    private void initView() {
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setTitle("内容卡");
        mTitleBar.showNextButton(false);
        // Header and footer views are set, but refresh and load-more are both turned off below, so
        // neither gesture triggers an action.
        refreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(this));
        refreshLayout.setBottomView(new ZalvetroRefreshNoFooter(this));
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setMaxHeadHeight(1000);

    }

    private void initData() {
        sectionId = getIntent().getExtras().getString(COLUMN_SECTION_ID);
        WebSettings webSettings = webView.getSettings();
        // The page is loaded with JavaScript enabled.
        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            // This request-based overload reports any failed resource the page asks for, not only
            // the main document, so a failing sub-resource also shows the failure message.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                loadError("加载失败");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadStart("加载中...");

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadFinish();
            }
        });
        // Builds the URL by appending the raw id, so id "42" ends the query with "id=42"; the id
        // is not encoded.
        if (!TextUtils.isEmpty(sectionId)) {
            webView.loadUrl("https://author.company.example/Course/detail.html?id=" + sectionId);
        }


    }
}
