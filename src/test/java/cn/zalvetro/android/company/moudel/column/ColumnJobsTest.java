package cn.zalvetro.android.company.moudel.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.zalvetro.android.company.AppHarness;
import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.activity.ColumnTypeContentActivity;
import cn.zalvetro.android.company.moudel.column.activity.Column_InfoActivity;
import cn.zalvetro.android.company.moudel.column.activity.Column_MenuActivity;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType1_TxtTest;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType2_ImgTest;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType3_Title;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType4_MainBody;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType5_SingleImg;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType6_DoubleImg;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType7_Video;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType8_Audio;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType9_ImgTxt;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType_PageNum;
import cn.zalvetro.android.company.moudel.mine.activity.MineCommentActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.view.columnview.ColumnView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The course jobs from the start, logged in: detail and reviews, contents, reading, bookmarks and notes, sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ColumnJobsTest {

    private AppHarness app;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
        JSONObject user = app.server.store().userById("10000001");
        String accessid = app.server.store().openSession(user);
        ZalvetroApplication.getApplication().setUserInfo(JSON.toJavaObject(app.server.store().userInfo(user, accessid), Mine_RegisterUserInfo.class));
        SharedPrePublisher.getInstance().put("has_enter_recommend", "1");
        home = app.launch();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void courseDetailShowsReviewsLikesWishesAndTakesAReview() {
        Activity info = open(Column_InfoActivity.class, "str_course_id", "1");
        View root = info.getWindow().getDecorView();
        assertTrue(AppHarness.shows(root, "色彩设计入门"));
        assertTrue(AppHarness.shows(root, "设计老师"));
        assertNotNull(row(info, R.id.column_info_recycler_view, "希望多一些练习题。"));
        assertNull(row(info, R.id.column_info_recycler_view, "讲得很清楚，例子也好懂。"));

        // more reviews
        AppHarness.<com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout>view(info, R.id.column_info_refresh_layout).startLoadMore();
        app.settle();
        assertNotNull(row(info, R.id.column_info_recycler_view, "讲得很清楚，例子也好懂。"));

        // like the newest review
        row(info, R.id.column_info_recycler_view, "希望多一些练习题。").findViewById(R.id.column_info_comment_like_stv).performClick();
        app.settle();
        assertTrue(AppHarness.shows(row(info, R.id.column_info_recycler_view, "希望多一些练习题。"), "赞同 1"));

        // the wish list
        app.click(info, R.id.column_info_bottom_add_to_wish_tv);
        assertTrue(AppHarness.shows(root, "已加入心愿单"));

        // a user who studies the course rates and reviews it
        row(info, R.id.column_info_recycler_view, "写评价").findViewById(R.id.column_info_write_evaluate_tv).performClick();
        app.settle();
        DialogFragment evaluate = dialog(info);
        ViewGroup stars = evaluate.getView().findViewById(R.id.column_content_evaluate_rating_bar);
        stars.getChildAt(3).performClick();
        ((EditText) evaluate.getView().findViewById(R.id.column_content_evaluate_et)).setText("配色的例子很实用");
        evaluate.getView().findViewById(R.id.column_content_evaluate_commit_btn).performClick();
        app.settle();
        assertNotNull(row(info, R.id.column_info_recycler_view, "配色的例子很实用"));
        assertNotNull(row(info, R.id.column_info_recycler_view, "读者评价  •  5条"));
        JSONObject review = app.server.store().find("course_comments", "content", "配色的例子很实用");
        assertEquals("4", review.getString("star"));
    }

    // ---- helpers

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof android.widget.TextView) b.append("[").append(((android.widget.TextView) v).getText()).append(v.getVisibility() == View.VISIBLE ? "" : "(h)").append("]");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private Activity open(Class<? extends Activity> type, String... extras) {
        return openFrom(home, type, extras);
    }

    private Activity openFrom(Activity from, Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent(from, type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        from.startActivity(intent);
        return app.follow(from);
    }

    /** The row of the list whose texts contain the words, scrolled into view; null when none. */
    private static View row(Activity activity, int listId, String words) {
        RecyclerView list = AppHarness.view(activity, listId);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder != null && AppHarness.shows(holder.itemView, words)) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static DialogFragment dialog(Activity activity) {
        DialogFragment shown = null;
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded()) {
                shown = (DialogFragment) fragment;
            }
        }
        assertNotNull("no dialog shown", shown);
        return shown;
    }
}
