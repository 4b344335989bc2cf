/*
 * Drives a profile screen that switches one RecyclerView between three row lists: dynamics,
 * subscribed courses and emblems. updateAllData puts the user info bean at index 0 of each list as
 * a header, and it must run before updateTitleInfo, which overwrites index 0 of all three lists.
 * Later loads append to a list through loadData, updateStudyInfo or updateUserEmblem.
 * showListByPageTag and the show methods swap which list setItems points at. An empty result is
 * shown as a Mine_HostDynamicEmptyBean built from mShowPage and that list's SHOW_* constant.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import android.content.Context;
import android.os.Handler;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostDynamicEmptyBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostEmblemBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_LineFeBean;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeCourse;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Mine_HostAdapter extends MultiTypeAdapter {

    private Items itemsDynamic;//个人动态页
    private Items itemsStudy;//课程订阅页
    private Items itemsEmblem;//勋章页
    private List<?> datas;
    private int mShowPage = -1;//当前空页面显示的是哪个页面
    private int current_show_info = -1;//当前显示的是哪个页面      101-动态 102-课程 103-勋章
    private Mine_HostBean.UserinfoBean userinfo;

    /**
     * Page tags accepted by showListByPageTag and updateTitleInfo, stored in current_show_info and
     * passed to the empty placeholders.
     */
    public static final int SHOW_DYNAMIC_INFO = 101;
    public static final int SHOW_STUDY_INFO = 102;
    public static final int SHOW_EMBLEM_INFO = 103;

    public Mine_HostAdapter(Context mContext, Items datas, int showPage) {
        super(datas == null ? new Items() : datas);
        // The dynamic list reuses datas when it is non-null; the course and emblem lists always
        // get their own list.
        this.itemsDynamic = datas == null ? new Items() : datas;
        this.itemsStudy = new Items();
        this.itemsEmblem = new Items();
        mShowPage = showPage;
    }

    /**
     * 更新最外层所有数据
     *
     * @param data
     */
    public void updateAllData(Mine_HostBean data) {
        if (data != null) {
            // A full update rebuilds all three lists from scratch. Course and emblem rows loaded
            // earlier are dropped until updateStudyInfo and updateUserEmblem run again.
            itemsDynamic.clear();
            itemsStudy.clear();
            itemsEmblem.clear();
            userinfo = data.getUserinfo();
            itemsDynamic.add(userinfo);
            itemsStudy.add(userinfo);
            itemsEmblem.add(userinfo);

            List<Mine_HostBean.DynamicBean> dynamic = data.getDynamic();
            // getDynamic() must not return null. An empty list gets a placeholder row tagged
            // SHOW_DYNAMIC_INFO.
            if (dynamic.size() == 0) {
                //动态为空
                itemsDynamic.add(new Mine_HostDynamicEmptyBean(mShowPage, SHOW_DYNAMIC_INFO));
            } else {
                // Separator beans go only between dynamics, so three dynamics give [user, D1,
                // line, D2, line, D3].
                for (int i = 0; i < dynamic.size(); i++) {
                    Mine_HostBean.DynamicBean dynamicBean = dynamic.get(i);
                    itemsDynamic.add(dynamicBean);
                    if (i != dynamic.size() - 1) {//最后一条数据无需下划线
                        Mine_LineFeBean feBean = new Mine_LineFeBean();
                        itemsDynamic.add(feBean);
                    }
                }

            }
            this.setItems(itemsDynamic);
            current_show_info = SHOW_DYNAMIC_INFO;
            notifyDataSetChanged();
        }
    }

    public void loadData(List<Mine_HostBean.DynamicBean> dynamic) {
        if (dynamic != null) {
            // An appended page starts with a separator so it joins the last existing dynamic:
            // [user, D1, line, D2] plus [D3, D4] becomes [user, D1, line, D2, line, D3, line, D4].
            // An empty list adds nothing but still redraws.
            for (int i = 0; i < dynamic.size(); i++) {
                if (i == 0) {
                    Mine_LineFeBean feBean = new Mine_LineFeBean();
                    itemsDynamic.add(feBean);
                }
                Mine_HostBean.DynamicBean dynamicBean = dynamic.get(i);
                itemsDynamic.add(dynamicBean);
                if (i != dynamic.size() - 1) {//最后一条数据无需下划线
                    Mine_LineFeBean feBean = new Mine_LineFeBean();
                    itemsDynamic.add(feBean);
                }
            }
            this.setItems(itemsDynamic);
            current_show_info = SHOW_DYNAMIC_INFO;
            notifyDataSetChanged();
        }
    }

    public void showListByPageTag(int pageTag) {
        switch (pageTag) {
            case SHOW_DYNAMIC_INFO:
                this.setItems(itemsDynamic);
                current_show_info = SHOW_DYNAMIC_INFO;
                break;
            case SHOW_STUDY_INFO:
                this.setItems(itemsStudy);
                current_show_info = SHOW_STUDY_INFO;
                break;
            case SHOW_EMBLEM_INFO:
                this.setItems(itemsEmblem);
                current_show_info = SHOW_EMBLEM_INFO;
                break;
            default:
                break;
        }

        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one, normally the main thread.
        android.os.Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                notifyDataSetChanged();
            }
        };
        handler.post(r);//推迟到下一次消息循环再刷新
    }

    /**
     * 更新标题栏信息
     *
     * @param data
     */
    public void updateTitleInfo(Mine_HostBean.UserinfoBean data, int showInfo) {
        if (data != null) {
            // set(0, …) needs every list to hold a header already, so updateAllData must have run
            // first; on an empty list it throws IndexOutOfBoundsException.
            itemsDynamic.set(0, data);
            itemsStudy.set(0, data);
            itemsEmblem.set(0, data);
            // An unknown showInfo keeps the current list but still redraws it.
            switch (showInfo) {
                case SHOW_DYNAMIC_INFO:
                    this.setItems(itemsDynamic);
                    current_show_info = SHOW_DYNAMIC_INFO;
                    break;
                case SHOW_STUDY_INFO:
                    this.setItems(itemsStudy);
                    current_show_info = SHOW_STUDY_INFO;
                    break;
                case SHOW_EMBLEM_INFO:
                    this.setItems(itemsEmblem);
                    current_show_info = SHOW_EMBLEM_INFO;
                    break;
                default:
                    break;
            }
            notifyDataSetChanged();
        }
    }

    public void updateStudyInfo(SubscribeCourse data) {
        if (data != null) {
            List<SubscribeCourse.CourseBean> studyCourseBean = data.getCourse();
            // getCourse() must not return null. Courses are appended after any existing entries;
            // an empty result adds a placeholder tagged SHOW_STUDY_INFO.
            if (studyCourseBean.size() == 0) {
                itemsStudy.add(new Mine_HostDynamicEmptyBean(mShowPage, SHOW_STUDY_INFO));
            }
            itemsStudy.addAll(studyCourseBean);
            this.setItems(itemsStudy);
            current_show_info = SHOW_STUDY_INFO;
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike showListByPageTag, this swaps lists without updating current_show_info and redraws at
     * once.
     */
    public void showStudyInfo() {
        this.setItems(itemsStudy);
        notifyDataSetChanged();
    }

    public void updateUserEmblem(List<Mine_HostEmblemBean> bean) {
        if (bean != null) {
            // Rows are appended after whatever itemsEmblem already holds; only updateAllData
            // clears it.
            if (bean.size() == 0) {//勋章为空
                itemsEmblem.add(new Mine_HostDynamicEmptyBean(mShowPage, SHOW_EMBLEM_INFO));
            }
            itemsEmblem.addAll(bean);
            this.setItems(itemsEmblem);
            current_show_info = SHOW_EMBLEM_INFO;
            notifyDataSetChanged();
        }
    }

    /**
     * Same as showStudyInfo, but for the emblem list.
     */
    public void showUserEmblem() {
        this.setItems(itemsEmblem);
        notifyDataSetChanged();
    }

    /**
     * 更新某一条动态
     *
     * @param position
     * @param bean
     */
    public void updateDynamicByPosition(int position, Mine_HostBean.DynamicBean bean, boolean change) {
        // position is checked only against the size of the list currently shown, yet the write
        // always goes to itemsDynamic, so this is meant for use while the dynamic list is shown.
        if (bean != null && position < this.getItemCount()) {
            this.itemsDynamic.set(position, bean);
            notifyItemChanged(position);
        }
    }

    public void deleteDynamicByPosition(int position) {
        if (position < this.getItemCount()) {
            this.itemsDynamic.remove(position);
            // A size of 1 means only the user header is left, so the placeholder stands in for the
            // removed dynamics.
            if (itemsDynamic.size() == 1) {//所有动态被删完
                itemsDynamic.add(new Mine_HostDynamicEmptyBean(mShowPage, SHOW_DYNAMIC_INFO));
            }
            notifyDataSetChanged();
        }
    }
}
