/*
 * Shows a course classification page for one type passed in the intent, as a grid of slides,
 * categories, divider lines and course items inside a pull-to-refresh list. On start it requests
 * data through FindProvider with the tag get_find_dynamic_index_classify_tag, the same tag
 * getColumnClassifyResult subscribes to. That handler fills the list and stores a paging cursor
 * taken from the last course. Pulling up uses the cursor to request more courses, and
 * getColumnCourseList handles its own tag in the same way. The shared isRefresh flag decides
 * whether a reply replaces every row or hands over only its courses.
 */
package cn.zalvetro.android.company.moudel.find.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.activity.Column_InfoActivity;
import cn.zalvetro.android.company.moudel.find.adapter.Find_ClassifyAdapter;
import cn.zalvetro.android.company.moudel.find.bean.FindLine1;
import cn.zalvetro.android.company.moudel.find.bean.FindLine40;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindCategory;
import cn.zalvetro.android.company.moudel.find.holder.Find_CategoryHolder;
import cn.zalvetro.android.company.moudel.find.holder.Find_FooterCourseHolder;
import cn.zalvetro.android.company.moudel.find.holder.Find_Line40Holder;
import cn.zalvetro.android.company.moudel.find.holder.Find_LineHolder;
import cn.zalvetro.android.company.moudel.find.holder.Find_SlideHolder;
import cn.zalvetro.android.company.moudel.find.impl.OnClassifyCourseItemClickListener;
import cn.zalvetro.android.company.moudel.find.impl.OnFindTitleClickListener;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.FindProvider;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.utils.TitleBar;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshHeader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

import java.util.List;

import me.drakeet.multitype.Items;

import org.simple.eventbus.Subscriber;

/**
 * Description：更多课程分类Activity
 */

public class Find_ClassifyActivity extends BaseActivity {
  private String TAG = "";

  @BindView(R.id.find_classify_state_layout)
  StateLayout stateLayout;
  @BindView(R.id.find_classify_refresh_layout)
  TwinklingRefreshLayout refreshLayout;
  @BindView(R.id.find_classify_recycler_view)
  RecyclerView classifyRecyclerView;

  private TitleBar titleBar;
  private ImageView progressImageView;

  /**
   * This is read from the intent extras in initData. While it is null, getClassifyData sends no
   * request.
   */
  private Zalvetro_FindBean.TypeBean typeBean;

  private Find_ClassifyAdapter classifyAdapter;
  private Items classifyItems;
  private Find_SlideHolder clasasSlideHolder;
  private Find_FooterCourseHolder courseHolder;

  /**
   * True when the next reply should replace the whole list, false when a load-more reply only
   * supplies more courses.
   */
  private boolean isRefresh;

  /**
   * The paging cursor is the quality value of the last course in the latest reply; null or empty
   * turns load more off.
   */
  private String last_id;

  private static final int SPAN_COUNT = 3;

  private FindProvider findProvider;

  public static final String FIND_CLASSIFY_BEAN = "find_classify_bean";

  @Override
  protected void onInit(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.find_activity_classify);
    ButterKnife.bind(this);
    findProvider = FindProvider.getInstance().initialize(mHttpPublisher);
    setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
    initView();
    initData();
  }

  private void initView() {
    // The asset GIF plays in the progress view until a reply arrives; every result handler then
    // shows the content and clears this image target.
    stateLayout.showProgressView();
    progressImageView = stateLayout.getProgressImageView();
    ImageLoadProvider.loadGif(progressImageView,
        "file:///android_asset/zalvetro_find_loading.gif",
        AllImageConfig.getMoudleImageConfig(),
        null);

    titleBar = new TitleBar(this);
    titleBar.setTitle("分类");
    titleBar.showNextButton(false);
    refreshLayout.setHeaderView(new ZalvetroRefreshHeader(this));
    refreshLayout.setBottomView(new ZalvetroRefreshFooter(this));
    refreshLayout.setMaxHeadHeight(1000);
    refreshLayout.setMaxBottomHeight(1000);
    refreshLayout.setOverScrollBottomShow(false);

    refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // A pull-down reloads everything, so the reply will replace the list.
        isRefresh = true;
        getClassifyData();
      }

      @Override
      public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // Load more sends a request only when there is a cursor, passing it with this page's type
        // id.
        if (!TextUtils.isEmpty(last_id)) {
          isRefresh = false;
          findProvider.getColumnCourseList(last_id, null, typeBean.getType_id());
        }
      }
    });
    initRecyclerView();
  }

  private void initRecyclerView() {
    classifyItems = new Items();
    GridLayoutManager layoutManager = new GridLayoutManager(Find_ClassifyActivity.this, SPAN_COUNT);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Any item that is not a ColumnBean.CoursesBean fills the whole row.
        return classifyItems.get(position) instanceof Zalvetro_FindBean.ColumnBean.CoursesBean ? 1 : SPAN_COUNT;
      }
    });
    classifyRecyclerView.setLayoutManager(layoutManager);

    // Each data class is registered with the holder that draws it. The slide and course holders
    // are kept in fields because initListener later attaches click listeners to them, so this must
    // run before initData.
    classifyAdapter = new Find_ClassifyAdapter(this, classifyItems, null);
    clasasSlideHolder = new Find_SlideHolder(this);
    classifyAdapter.register(Zalvetro_FindBean.SlideshowBean.class, clasasSlideHolder);
    classifyAdapter.register(Zalvetro_FindCategory.class, new Find_CategoryHolder());
    classifyAdapter.register(FindLine1.class, new Find_LineHolder());
    classifyAdapter.register(FindLine40.class, new Find_Line40Holder());
    courseHolder = new Find_FooterCourseHolder(this);
    classifyAdapter.register(Zalvetro_FindBean.CoursesBeanX.class, courseHolder);
    classifyRecyclerView.setAdapter(classifyAdapter);
  }

  private void initData() {
    Bundle bundle = getIntent().getExtras();
    // The extras are cast to TypeBean, so the intent must carry a Bundle with a TypeBean under
    // FIND_CLASSIFY_BEAN.
    typeBean = (Zalvetro_FindBean.TypeBean) bundle.getSerializable(FIND_CLASSIFY_BEAN);
    // Without a type the title stays the "分类" set in initView.
    if (typeBean != null) titleBar.setTitle(typeBean.getName());
    initListener();
    getClassifyData();
  }

  private void getClassifyData() {
    if (typeBean != null) {
      // The reply is marked as a full reload. The second argument is the tag that routes the reply
      // to getColumnClassifyResult.
      isRefresh = true;
      findProvider.getUserDynamicCommentList(typeBean.getType_id(), "get_find_dynamic_index_classify_tag");
    }
  }

  @Override
  protected void onClick(View v) {
  }

  /**
   * 初始化接口适配器监听
   */
  private void initListener() {
    clasasSlideHolder.setOnFindTitleClickListener(new OnFindTitleClickListener() {
      @Override
      public void titleClickListener(Zalvetro_FindBean.SlideshowBean bean) {
        if (bean != null) {
          // A slide's ext value is passed as the course id under "str_course_id", the same key the
          // course click uses.
          String courseId = bean.getExt();
          Bundle mBundle = new Bundle();
          mBundle.putString("str_course_id", courseId);
          ActivitySkipUtil.skipActivity(Find_ClassifyActivity.this, Column_InfoActivity.class, mBundle);
        } else {
          // A null bean opens nothing and shows an error message instead.
          loadError("数据错误");
        }
      }
    });

    courseHolder.setOnCourseItemClickListener(new OnClassifyCourseItemClickListener() {
      @Override
      public void courseItemClickListener(Zalvetro_FindBean.CoursesBeanX bean) {
        if (bean != null) {
          String courseId = bean.getCourse_id();
          Bundle mBundle = new Bundle();
          mBundle.putString("str_course_id", courseId);
          ActivitySkipUtil.skipActivity(Find_ClassifyActivity.this, Column_InfoActivity.class, mBundle);
        } else {
          loadError("数据错误");
        }
      }
    });
  }

  @Subscriber(tag = "get_find_dynamic_index_classify_tag")
  protected void getColumnClassifyResult(HttpMethod httpMethod) {
    String code, context;
    // Code "0" means success. Otherwise context holds the message passed to loadError.
    code = httpMethod.data().getString("code");
    context = httpMethod.data().getString("context");
    // Loading ends on every reply, success or not: the content view is shown, the GIF stops, and
    // both refresh indicators close.
    stateLayout.showContentView();
    ImageLoadProvider.clearTarget(progressImageView);
    refreshLayout.finishRefreshing();
    refreshLayout.finishLoadmore();
    if ("0".equals(code)) {
      JSONObject info = httpMethod.data().getJSONObject("info");
      Zalvetro_FindBean zalvetro_findBean = JSON.toJavaObject(info, Zalvetro_FindBean.class);
      List<Zalvetro_FindBean.CoursesBeanX> courses = zalvetro_findBean.getCourses();

      if (courses != null && courses.size() > 0) {
        // Example: if the reply holds 10 courses, the 10th course's quality becomes last_id. An
        // empty value there or an empty list turns load more off.
        Zalvetro_FindBean.CoursesBeanX coursesBeanX = courses.get(courses.size() - 1);
        last_id = coursesBeanX.getQuality();
        refreshLayout.setEnableLoadmore(!TextUtils.isEmpty(last_id));
      } else {
        last_id = null;
        refreshLayout.setEnableLoadmore(false);
      }

      // A refresh hands the adapter the whole bean, while a load-more reply passes only its course
      // list.
      if (isRefresh) {
        classifyAdapter.updateAllDatas(zalvetro_findBean);
      } else {
        classifyAdapter.loadDatas(courses);
      }
    } else {
      loadError(context, 2);
    }
  }

  @Subscriber(tag = "get_column_course_list_tag")
  protected void getColumnCourseList(HttpMethod httpMethod) {
    String code, context;
    code = httpMethod.data().getString("code");
    context = httpMethod.data().getString("context");
    stateLayout.showContentView();
    ImageLoadProvider.clearTarget(progressImageView);
    refreshLayout.finishRefreshing();
    refreshLayout.finishLoadmore();
    if ("0".equals(code)) {
      JSONObject info = httpMethod.data().getJSONObject("info");
      Zalvetro_FindBean zalvetro_findBean = JSON.toJavaObject(info, Zalvetro_FindBean.class);
      List<Zalvetro_FindBean.CoursesBeanX> courses = zalvetro_findBean.getCourses();

      if (courses != null && courses.size() > 0) {
        Zalvetro_FindBean.CoursesBeanX coursesBeanX = courses.get(courses.size() - 1);
        last_id = coursesBeanX.getQuality();
        refreshLayout.setEnableLoadmore(!TextUtils.isEmpty(last_id));
      } else {
        last_id = null;
        refreshLayout.setEnableLoadmore(false);
      }

      if (isRefresh) {
        classifyAdapter.updateAllDatas(zalvetro_findBean);
      } else {
        classifyAdapter.loadDatas(courses);
      }
    } else {
      loadError(context, 2);
    }
  }
}
