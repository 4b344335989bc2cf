/*
 * Shows a search screen with keyword history: on init it binds views, asks FindProvider for
 * keyword lists, and plays an enter animation once the layout is measured. Server replies arrive
 * through event-bus subscribers tagged for get and delete, which fill searchBean and the adapter,
 * while onResume reloads locally stored history from SearchHistoryUtils. Tapping a keyword or
 * submitting the search field adds the word to the front of the history list, stores it, and opens
 * Find_SearchResultActivity with the word under KEY_WROD. Cancel and back both run a single exit
 * animation, guarded by finishing, which closes the activity when it ends.
 */
package cn.zalvetro.android.company.moudel.find.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.adapter.Zalvetro_FindSearchAdapter;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindSearchBean;
import cn.zalvetro.android.company.moudel.find.impl.OnSearchClearClickListener;
import cn.zalvetro.android.company.moudel.find.impl.OnSearchItemClickListener;
import cn.zalvetro.android.company.moudel.find.utils.SearchHistoryUtils;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.FindProvider;
import cn.zalvetro.android.company.view.ZalvetroClearEditText;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.utils.common.AutoDensityUtil;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.widget.view.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 搜索界面
 * 废弃
 */
@Deprecated
public class Find_SearchActivity extends BaseActivity {
    
    private String TAG = "";
    /**
     * Bundle key under which the chosen keyword is handed to Find_SearchResultActivity, both from
     * a list tap and from the search field.
     */
    public static final String KEY_WROD = "key";
    @BindView(R.id.find_search_content_bg)
    ViewGroup searchContentBg;
    @BindView(R.id.find_search_refresh_layout)
    TwinklingRefreshLayout searchRefresh;
    @BindView(R.id.find_search_lv)
    PinnedSectionListView searchLv;

    private Zalvetro_FindSearchAdapter searchAdapter;
    private FindProvider findProvider;
    /**
     * Keyword data from the last successful server reply; it stays null until
     * getSearchKeyWordsList parses one, and the delete handler only updates it when it is set.
     */
    private Zalvetro_FindSearchBean searchBean;
    /**
     * Set at the end of onInit; onResume skips its refresh until then, since searchAdapter is
     * created in initData.
     */
    private boolean loaded;
    @BindView(R.id.find_search_content)
    ViewGroup searchContent;
    @BindView(R.id.find_search_iv)
    ImageView ivSearch;
    @BindView(R.id.find_search_clear_et)
    ZalvetroClearEditText clearEditText;
    @BindView(R.id.find_search_cancle_tv)
    TextView tvSearchCancle;
    @BindView(R.id.find_search_iv_et_content)
    ViewGroup vgIvEtContent;

    private float scaleValue = 1f; // 开始缩放的值

    /**
     * True once an exit animation has started; cancel and back both check it so the activity is
     * not animated out twice.
     */
    private boolean finishing;
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.find_activity_search);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));

        // 数据初始化
        findProvider = FindProvider.getInstance().initialize(mHttpPublisher);
        // Order matters: initView installs the layout listener for the animation, and initData
        // needs findProvider above to request keywords.
        initView();
        initData();
        loaded = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!loaded) return;
        // Each time the screen returns, locally stored history replaces the adapter's data, so
        // words saved by the handlers below show up; if nothing is stored, the adapter keeps what
        // it had.
        Zalvetro_FindSearchBean searchBean = SearchHistoryUtils.get();
        if (searchBean != null) searchAdapter.updateAllDatas(searchBean);
    }

    @Override
    protected void onClick(View v) {

    }


    private void initView(){
        // 刷新layout
        initRefreshLayout();
        // The enter animation reads searchContent's screen position and x, which are only valid
        // after layout, so it waits for the first global layout.
        searchContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps the animation to a single run, since global
                // layout fires again on later layout passes.
                searchContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                performEnterAnimation();
            }
        });
    }

    private void initRefreshLayout() {
        searchRefresh.setHeaderView(new ZalvetroRefreshNoHeader(this));
        searchRefresh.setBottomView(new ZalvetroRefreshNoFooter(this));
        // Both pull-to-refresh and load-more are off, so the layout only wraps the list with the
        // no-header and no-footer views.
        searchRefresh.setEnableRefresh(false);
        searchRefresh.setEnableLoadmore(false);
        searchRefresh.setMaxBottomHeight(1000);
        searchRefresh.setMaxHeadHeight(1000);
    }

    private void initData() {

        searchAdapter = new Zalvetro_FindSearchAdapter(this);
        searchLv.setAdapter(searchAdapter);
        // 获取搜索关键字
        getSearchKeyWords();
        // 事件初始化
        initListener();
    }

    /**
     * 获取搜索关键字
     */
    private void getSearchKeyWords(){
        findProvider.getSearchKeyWords();

    }



    @OnClick(R.id.find_search_cancle_tv)
    public void finishThisPage(){
        // A second tap while the exit animation runs is ignored.
        if(finishing) return;
        finishing = true;
        performExitAnimation();
    }

    private void initListener(){

        searchAdapter.setOnItemClickListener(new OnSearchItemClickListener() {
            @Override
            public void itemClickListener(int position, String keyWord, Zalvetro_FindSearchBean searchBean) {
                // The word goes to the front only if it is absent: tapping a with history [b, c]
                // stores [a, b, c], while tapping b leaves both the order and the stored history
                // unchanged.
                List<String> searchWordList = searchBean.getLast();
                // A bean with no history yet starts a fresh list.
                if (searchWordList == null) searchWordList = new ArrayList<>();
                if (!searchWordList.contains(keyWord)) {
                    searchWordList.add(0, keyWord);
                    searchBean.setLast(searchWordList);
                    SearchHistoryUtils.add(searchBean);
                }
                Bundle mBundle = new Bundle();
                mBundle.putString(KEY_WROD, keyWord);
                ActivitySkipUtil.skipActivity(Find_SearchActivity.this,
                        Find_SearchResultActivity.class, mBundle);
            }

        });
        searchAdapter.setOnSearchClearClickListener(new OnSearchClearClickListener() {
            @Override
            public void clearClickListener() {
                // Only the server request is made here; the local list is cleared in
                // deleteSearchKeyWords when the reply succeeds.
                findProvider.deleteSearchKeyWords();
            }
        });
        EditText editText = clearEditText.getEditText();
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs only for the keyboard's search action with non-empty text; other actions
                // and empty input fall through.
                if(actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(clearEditText.getEditTextString())){
                    String searchWord = clearEditText.getEditTextString();
                    List<String> searchWordList;
                    // Stored local history takes precedence; the server bean's list is used only
                    // when nothing is stored, and either may be null.
                    Zalvetro_FindSearchBean search = SearchHistoryUtils.get();
                    if(search == null){
                        searchWordList = searchBean == null ? null : searchBean.getLast();
                    }else {
                        searchWordList = search.getLast();
                    }
                    // With no list at all, a new list holding just the word is made; otherwise the
                    // word is prepended unless it is already present.
                    if(searchWordList == null) {
                        searchWordList = new ArrayList<>();
                        searchWordList.add(0, searchWord);
                    }else if(!searchWordList.contains(searchWord)) {
                        searchWordList.add(0,searchWord);
                    }
                    // The list is saved on the server bean when one has loaded, otherwise on the
                    // stored bean; with neither, nothing is saved but the result page still opens.
                    Zalvetro_FindSearchBean historyBean = searchBean != null ? searchBean : search;
                    if (historyBean != null) {
                        historyBean.setLast(searchWordList);
                        SearchHistoryUtils.add(historyBean);
                    }
                    Bundle mBundle = new Bundle();
                    mBundle.putString(KEY_WROD, clearEditText.getEditTextString());
                    ActivitySkipUtil.skipActivity(Find_SearchActivity.this,
                            Find_SearchResultActivity.class, mBundle);

                }
                // Returning false reports the action as unhandled, so the editor's default
                // handling still runs.
                return false;
            }
        });
    }


    /**
     * Receives the reply to findProvider.getSearchKeyWords through the event bus under this tag.
     */
    @Subscriber(tag = "get_course_search_last_key_tag")
    protected void getSearchKeyWordsList(HttpMethod httpMethod){

        String code   = httpMethod.data().getString("code");
        String context = httpMethod.data().getString("context");

        // A code of "0" counts as success: the info object is parsed into searchBean and shown.
        // Any other code passes the reply's context string to loadError.
        if ("0".equals(code)) {
            JSONObject jsonObject = httpMethod.data().getJSONObject("info");

            searchBean = JSON.toJavaObject(jsonObject, Zalvetro_FindSearchBean.class);
            searchAdapter.updateAllDatas(searchBean);

        } else {
            loadError(context, 2);
        }


    }

   /**
    * Receives the reply to the delete request sent from the adapter's clear callback.
    */
   @Subscriber(tag = "delete_course_search_last_key_tag")
    protected  void deleteSearchKeyWords(HttpMethod httpMethod){
       String code   = httpMethod.data().getString("code");
       String context = httpMethod.data().getString("context");

       if("0".equals(code)){
           // On success the cached bean's history is emptied, saved locally and redisplayed; if no
           // bean has loaded yet, nothing local changes.
           if(searchBean!=null) {
               searchBean.setLast(null);
               SearchHistoryUtils.add(searchBean);
               searchAdapter.updateAllDatas(searchBean);
           }
       }else {
           loadError(context, 2);
       }
   }

          /**
           * Slides the search-box group from about the middle of the caller's search width to
           * searchContent's x while the background and cancel text fade in, all over 500 ms. With
           * a searchWidth extra of 600 and px2width(50) returning, say, 40, the group starts at
           * 300 - 40 = 260. Missing x and searchWidth extras default to 0.
           */
          private void performEnterAnimation() {

        int[] location = new int[2];
        searchContent.getLocationOnScreen(location);

        float originX = getIntent().getIntExtra("x", 0);
        float searchWidth = getIntent().getIntExtra("searchWidth", 0);
        float offsetX = originX - location[0];
        // The group is placed at the start value before animating, so it does not show at its
        // laid-out position until the first frame.
        vgIvEtContent.setX(searchWidth / 2 - AutoDensityUtil.px2width(Find_SearchActivity.this, 50));
        ValueAnimator translateSearch = ValueAnimator.ofFloat(searchWidth / 2 - AutoDensityUtil.px2width(Find_SearchActivity.this, 50),searchContent.getX());
        translateSearch.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                vgIvEtContent.setX((Float) valueAnimator.getAnimatedValue());
            }
        });
        ValueAnimator alphaVa = ValueAnimator.ofFloat(0, 1);
        alphaVa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                searchContentBg.setAlpha((Float) valueAnimator.getAnimatedValue());
                tvSearchCancle.setAlpha((Float) valueAnimator.getAnimatedValue());
            }
        });

        alphaVa.setDuration(500);
        translateSearch.setDuration(500);
        alphaVa.start();
        translateSearch.start();
    }

    @Override
    public void onBackPressed() {
        if(finishing) return;
        finishing = true;
        performExitAnimation();
    }

    /**
     * Moves searchContent toward the caller's y, fades the background and cancel text out, and
     * animates scaleX from scaleValue to 1, all in parallel over 500 ms. The activity finishes
     * only when the move ends.
     */
    private void performExitAnimation() {

        float originY = getIntent().getIntExtra("y", 0);
        int[] location = new int[2];
        searchContent.getLocationOnScreen(location);
        // The distance is the caller's y minus the box's current screen y: with a y extra of 400
        // and the box at 100 on screen, it moves 300 px down from getY.
        float translateY = originY - location[1];
        ValueAnimator translateVa = ValueAnimator.ofFloat(searchContent.getY(), searchContent.getY() + translateY);
        translateVa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                searchContent.setY((Float) valueAnimator.getAnimatedValue());
                // The cancel text follows the box, centred vertically in it: with heights 100 and
                // 40 it sits 30 px below the box's top.
                tvSearchCancle.setY(searchContent.getY() + (searchContent.getHeight() - tvSearchCancle.getHeight()) / 2);
            }
        });
        translateVa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                finish();
                // Passing 0 for both animations suppresses the window transition, since the views
                // have already animated out.
                overridePendingTransition(0, 0);

            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        ValueAnimator scaleVa = ValueAnimator.ofFloat(scaleValue, 1);
        scaleVa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                searchContent.setScaleX((Float) valueAnimator.getAnimatedValue());
            }
        });
        ValueAnimator alphaVa = ValueAnimator.ofFloat(1, 0);
        alphaVa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                searchContentBg.setAlpha((Float) valueAnimator.getAnimatedValue());
                tvSearchCancle.setAlpha((Float) valueAnimator.getAnimatedValue());

            }
        });

        alphaVa.setDuration(500);
        translateVa.setDuration(500);
        scaleVa.setDuration(500);
        alphaVa.start();
        translateVa.start();
        scaleVa.start();
    }
}
