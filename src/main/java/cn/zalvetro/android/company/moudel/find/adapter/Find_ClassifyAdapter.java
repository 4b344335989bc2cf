/*
 * Turns a response bean into the rows of a course list: the slideshow, a titled header, then each
 * course with thin line rows between them. loadDatas appends more courses to the same Items list.
 * The constructor gives the base adapter the optional list if one is passed, else the Items, while
 * loads and updates always work on the Items held in itemsDatas.
 */
package cn.zalvetro.android.company.moudel.find.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.zalvetro.android.company.moudel.find.bean.FindLine1;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindCategory;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Find_ClassifyAdapter extends MultiTypeAdapter {

    private Context mContext;
    private Items itemsDatas;
    private List<?> datas;

    public Find_ClassifyAdapter(Context context, Items iDatas, @Nullable List<?> list) {
        // The superclass receives list when it is given, otherwise iDatas; datas then holds list
        // or a new empty list.
        super(list != null ? list : iDatas);
        mContext = context;
        itemsDatas = iDatas;
        if (list == null) {
            list = new ArrayList<>();
        }
        datas = list;
    }

    /**
     * 加载更多的课程
     */
    public void loadDatas(List<Zalvetro_FindBean.CoursesBeanX> datas) {
        if (datas != null) {
            itemsDatas.addAll(datas);
            setItems(itemsDatas);
            notifyDataSetChanged();
        }
    }

    public void updateAllDatas(Zalvetro_FindBean findBean) {
        if (findBean == null) {
            // With no bean, one slideshow row with a fixed image and title is appended, without
            // clearing existing rows or calling setItems.
            Zalvetro_FindBean.SlideshowBean slideBean = new Zalvetro_FindBean.SlideshowBean();
            slideBean.setImage("www");
            slideBean.setTitle("交互设计365天通关学习指南");
            itemsDatas.add(slideBean);

        } else {
            itemsDatas.clear();
            //轮播图
            Zalvetro_FindBean.SlideshowBean slideshow = findBean.getSlideshow();
            // The slideshow row always comes first.
            itemsDatas.add(slideshow);

            List<Zalvetro_FindBean.CoursesBeanX> courses = findBean.getCourses();
            if (courses != null && courses.size() > 0) {
                Zalvetro_FindCategory columnCategory = new Zalvetro_FindCategory();
                columnCategory.setCategoryTitle("全部精品专栏");
                itemsDatas.add(columnCategory);

                for (int i = 0; i < courses.size(); i++) {
                    Zalvetro_FindBean.CoursesBeanX x = courses.get(i);
                    itemsDatas.add(courses.get(i));
                    // Line rows go only between courses: for 3 courses the rows are course, line,
                    // course, line, course.
                    if (i != courses.size() - 1) {
                        FindLine1 columnLine = new FindLine1();
                        itemsDatas.add(columnLine);
                    }
                }
            }
            setItems(itemsDatas);
            notifyDataSetChanged();
        }
    }

}
