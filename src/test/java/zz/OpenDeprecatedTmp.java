package zz;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvetro.android.company.AppHarness;
import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.activity.ColumnContentActivity;
import cn.zalvetro.android.company.moudel.column.activity.Column_DetailActivity;
import cn.zalvetro.android.company.moudel.find.activity.Find_SearchActivity;
import cn.zalvetro.android.company.moudel.find.activity.Find_SearchResultActivity;
import cn.zalvetro.android.company.moudel.find.fragment.FindDynamicFrag;
import cn.zalvetro.android.company.moudel.find.fragment.Zalvetro_FindFrag;
import cn.zalvetro.android.company.moudel.main.activity.ZalvetroHomeActivity;
import cn.zalvetro.android.company.moudel.main.activity.Zalvetro_MainActivity;
import cn.zalvetro.android.company.moudel.mine.activity.DynamicVideoDetailActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamicActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_CollectionActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_DynamicDetailActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_HostActivity;
import cn.zalvetro.android.company.moudel.mine.fragment.Purse_PayForCoinDialog;
import cn.zalvetro.android.company.moudel.mine.fragment.Zalvetro_MineFrag;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHomeFragment;
import cn.zalvetro.android.company.utils.DataUtils;
import cn.zalvetro.android.company.utils.MineDataUtils;

import com.brisanex.android.frame.publisher.SharedPrePublisher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenDeprecatedTmp {

    private AppHarness app;
    final java.util.List<org.robolectric.android.controller.ActivityController<? extends Activity>> CTRL = new java.util.ArrayList<>();
    static final java.util.Map<String, com.alibaba.fastjson.JSONObject> LAST = new java.util.HashMap<>();
    void probe(Object target, String method, String service) throws Exception {
        java.lang.reflect.Method m = target.getClass().getDeclaredMethod(method, com.brisanex.android.frame.publisher.HttpMethod.class);
        m.setAccessible(true);
        com.brisanex.android.frame.publisher.HttpMethod hm = new com.brisanex.android.frame.publisher.HttpMethod("x", new java.util.HashMap<String, String>(), null);
        hm.put(LAST.get(service).getJSONObject("data"));
        try { m.invoke(target, hm); System.out.println("PROBE ok"); } catch (java.lang.reflect.InvocationTargetException e) { System.out.println("PROBE threw"); e.getCause().printStackTrace(System.out); }
    }

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
        app.logInAs("10000001");
        java.lang.reflect.Field f = appserver.AppServer.class.getDeclaredField("services");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        final java.util.Map<String, appserver.AppServer.Service> old = (java.util.Map<String, appserver.AppServer.Service>) f.get(app.server);
        f.set(app.server, new java.util.HashMap<String, appserver.AppServer.Service>(old) {
            @Override public appserver.AppServer.Service get(Object key) {
                final String name = String.valueOf(key);
                final appserver.AppServer.Service s = super.get(key);
                if (s == null) { System.out.println("REQ " + name + " -> UNKNOWN"); return null; }
                return request -> {
                    appserver.Reply r = s.handle(request);
                    String j = r.toJson().toJSONString();
                    LAST.put(name, r.toJson());
                    System.out.println("REQ " + name + " " + request.param("type", "") + " -> " + (j.length() > 300 ? j.substring(0, 300) : j));
                    return r;
                };
            }
        });
        SharedPrePublisher.getInstance().put("has_enter_recommend", "1");
    }

    @After
    public void tearDown() {
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : CTRL) { try { c.pause().stop().destroy(); } catch (RuntimeException e) { } }
        CTRL.clear();
        app.stop();
    }

    private Activity open(Class<? extends Activity> type, Bundle extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        if (extras != null) intent.putExtras(extras);
        org.robolectric.android.controller.ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        CTRL.add(c);
        Activity a = c.get();
        app.settle();
        app.settle();
        StringBuilder sb = new StringBuilder();
        texts(a.getWindow().getDecorView(), sb);
        System.out.println("OPEN " + type.getSimpleName() + " finishing=" + a.isFinishing() + " texts: " + sb);
        if (Boolean.getBoolean("dumptree")) dumpTree(a.getWindow().getDecorView(), "");
        assertFalse(a.isFinishing());
        return a;
    }

    static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof android.support.v7.widget.RecyclerView) { android.support.v7.widget.RecyclerView r = (android.support.v7.widget.RecyclerView) v; sb.append("{RV n=").append(r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()).append(" kids=").append(r.getChildCount()).append(" h=").append(r.getHeight()).append("}"); }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    private void host(Fragment f) {
        Bundle b = new Bundle();
        b.putBoolean(ZalvetroHomeActivity.USER_HAS_LOGIN, true);
        FragmentActivity a = (FragmentActivity) open(ZalvetroHomeActivity.class, b);
        a.getSupportFragmentManager().beginTransaction().add(R.id.main_home_fragment_content, f, "tmp").commitNow();
        app.settle();
        app.settle();
        StringBuilder sb = new StringBuilder();
        texts(f.getView(), sb);
        System.out.println("FRAG " + f.getClass().getSimpleName() + " texts: " + sb);
    }

    @Test public void homeNew() {
        Activity a = open(cn.zalvetro.android.company.moudel.main.activity.HomeActivity.class, null);
        dumpTree(a.getWindow().getDecorView(), "");
    }
    static void dumpTree(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("TREE" + ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup && !(v instanceof android.support.v7.widget.RecyclerView)) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dumpTree(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test public void mainActivity() {
        Bundle b = new Bundle();
        b.putBoolean(Zalvetro_MainActivity.USER_HAS_LOGIN, true);
        open(Zalvetro_MainActivity.class, b);
    }
    @Test public void homeActivity() {
        Bundle b = new Bundle();
        b.putBoolean(ZalvetroHomeActivity.USER_HAS_LOGIN, true);
        dumpTree(open(ZalvetroHomeActivity.class, b).getWindow().getDecorView(), "");
    }
    @Test public void homeFragment() { host(new ZalvetroHomeFragment()); }
    @Test public void findFrag() {
        Zalvetro_FindFrag f = new Zalvetro_FindFrag();
        host(f);
        f.getView().findViewById(R.id.find_title_vp_classify).performClick();
        app.settle();
        System.out.println("POPUP " + org.robolectric.shadows.ShadowPopupWindow.class);
        f.getView().findViewById(R.id.find_classify_close).performClick();
        app.settle();
        f.getView().findViewById(R.id.find_search_title_tv).performClick();
        app.settle();
        System.out.println("NEXT " + org.robolectric.Shadows.shadowOf(f.getActivity()).getNextStartedActivity());
    }
    @Test public void findDynamicFrag() { host(new FindDynamicFrag()); }
    @Test public void mineFrag() { host(new Zalvetro_MineFrag()); }
    @Test public void search() {
        Bundle b = new Bundle();
        b.putInt("x", 100); b.putInt("y", 50); b.putInt("searchWidth", 300);
        cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindSearchBean h = new cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindSearchBean();
        h.setLast(new java.util.ArrayList<>(java.util.Arrays.asList("色彩", "版式")));
        h.setHot(new java.util.ArrayList<>(java.util.Arrays.asList("素描")));
        cn.zalvetro.android.company.moudel.find.utils.SearchHistoryUtils.add(h);
        Activity a = open(Find_SearchActivity.class, b);
        System.out.println("DIALOG " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
    @Test public void searchResult() {
        Bundle b = new Bundle();
        b.putString("key", "色彩");
        open(Find_SearchResultActivity.class, b);
    }
    @Test public void columnContent() {
        Bundle b = new Bundle();
        b.putString(ColumnContentActivity.COLUMN_COURSE_ID, "1");
        b.putString(ColumnContentActivity.COLUMN_SECTION_ID, "1");
        b.putString(ColumnContentActivity.COLUMN_CONTENT_COURSE_NAME, "色彩设计入门");
        open(ColumnContentActivity.class, b);
    }
    @Test public void columnDetail() {
        Activity a = open(Column_DetailActivity.class, null);
        dumpTree(a.getWindow().getDecorView(), "");
        android.support.v4.view.ViewPager vp = a.findViewById(R.id.column_detail_viewpager);
        for (int i = 1; i < 3; i++) {
            vp.setCurrentItem(i);
            app.settle();
            StringBuilder sb = new StringBuilder();
            texts(a.getWindow().getDecorView(), sb);
            System.out.println("PAGE " + i + " " + sb);
        }
        dumpTree(a.getWindow().getDecorView(), "");
    }
    @Test public void mineHostOther() {
        Bundle b = new Bundle();
        b.putString(Mine_HostActivity.KEY_OF_USERID, "10000003");
        open(Mine_HostActivity.class, b);
    }
    @Test public void mineHostOwn() {
        Bundle b = new Bundle();
        b.putString(Mine_HostActivity.KEY_OF_USERID, "10000001");
        b.putInt(Mine_HostActivity.HOST_PAGE, Mine_HostActivity.MINE_HOST);
        open(Mine_HostActivity.class, b);
    }
    @Test public void dynamicDetail() throws Exception {
        Bundle b = new Bundle();
        b.putString(Mine_DynamicDetailActivity.DynamicDetailStr, "2");
        probe(open(Mine_DynamicDetailActivity.class, b), "getOneDynamicResult", "Circle.GetCircleSingle");
    }
    @Test public void hostDynamic() {
        Bundle b = new Bundle();
        b.putString(MineHostDynamicActivity.MINE_HOST_DYNAMIC_USERID, "10000003");
        open(MineHostDynamicActivity.class, b);
    }
    @Test public void videoDetail() throws Exception {
        Bundle b = new Bundle();
        b.putString(DynamicVideoDetailActivity.DynamicDetailStr, "7");
        probe(open(DynamicVideoDetailActivity.class, b), "getOneDynamicResult", "Circle.GetCircleSingle");
    }
    @Test public void videoDetailBean() {
        com.alibaba.fastjson.JSONObject row = (com.alibaba.fastjson.JSONObject) app.server.store().find("posts", "post_id", "7");
        row = (com.alibaba.fastjson.JSONObject) row.clone();
        row.put("nickname", "设计老师"); row.put("likenum", "0"); row.put("islike", "0");
        Bundle b = new Bundle();
        b.putSerializable(DynamicVideoDetailActivity.DynamicDetailBean, com.alibaba.fastjson.JSON.toJavaObject(row, cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean.DynamicBean.class));
        open(DynamicVideoDetailActivity.class, b);
    }
    @Test public void dynamicDetailBean() {
        com.alibaba.fastjson.JSONObject row = (com.alibaba.fastjson.JSONObject) app.server.store().find("posts", "post_id", "2");
        row = (com.alibaba.fastjson.JSONObject) row.clone();
        row.put("nickname", "小明"); row.put("likenum", "0"); row.put("islike", "0");
        Bundle b = new Bundle();
        b.putSerializable(Mine_DynamicDetailActivity.DynamicDetailBean, com.alibaba.fastjson.JSON.toJavaObject(row, cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean.DynamicBean.class));
        b.putInt("show_host_page", Mine_HostActivity.MINE_HOST);
        open(Mine_DynamicDetailActivity.class, b);
    }
    @Test public void collection() { open(Mine_CollectionActivity.class, null); }
    @Test public void payForCoin() {
        FragmentActivity a = (FragmentActivity) open(ZalvetroHomeActivity.class, null);
        Purse_PayForCoinDialog d = new Purse_PayForCoinDialog.Builder().show(a.getSupportFragmentManager(), "pay");
        app.settle();
        assertNotNull(d.getDialog());
        assertTrue(d.getDialog().isShowing());
        StringBuilder sb = new StringBuilder();
        texts(d.getDialog().getWindow().getDecorView(), sb);
        System.out.println("DIALOG texts: " + sb);
    }
    @Test public void dataUtils() {
        System.out.println("DATA " + DataUtils.getColumnContent().size() + " " + DataUtils.getSubscribeData().size() + " "
                + DataUtils.getPurseList().size() + " " + DataUtils.getClassifyFindBean() + " " + DataUtils.getHostBean()
                + " " + DataUtils.getCommentBean() + " " + DataUtils.getReplyDetailBean() + " " + MineDataUtils.getRecommendUser().size());
    }
}
