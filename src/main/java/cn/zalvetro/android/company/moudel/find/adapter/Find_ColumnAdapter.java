/*
 * Builds the column page as one mixed Items list of beans, each bean shown by its registered
 * holder. The order is: slideshow, a category header, the type list as one row, an optional
 * section of limited-time free columns, a thick spacer, then one section per column with at most
 * three courses each. updateAllDatas rebuilds the whole list from one response bean and then
 * passes it to the adapter.
 */
package cn.zalvetro.android.company.moudel.find.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.zalvetro.android.company.moudel.find.bean.FindLine1;
import cn.zalvetro.android.company.moudel.find.bean.FindLine40;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindCategory;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Find_ColumnAdapter extends MultiTypeAdapter {
    private Context mContext;
    private Items itemsDatas;
    private List<?> datas;

    public Find_ColumnAdapter(Context context, Items iDatas, @Nullable List<?> list) {
        // The superclass gets list when it is non-null, otherwise iDatas; updates always change
        // iDatas.
        super(list != null ? list : iDatas);
        mContext = context;
        itemsDatas = iDatas;
        if (list == null) {
            list = new ArrayList<>();
        }
        datas = list;
    }

    public void updateAllDatas(Zalvetro_FindBean findBean) {
        if (findBean == null){
            // With no bean, a fixed slideshow row is appended to the existing rows instead of
            // replacing them.
            Zalvetro_FindBean.SlideshowBean slideBean = new Zalvetro_FindBean.SlideshowBean();
            slideBean.setImage("www");
            slideBean.setTitle("交互设计365天通关学习指南");
            itemsDatas.add(slideBean);
        }else{
            itemsDatas.clear();
            Zalvetro_FindBean.SlideshowBean slideshow = findBean.getSlideshow();
            itemsDatas.add(slideshow);

            Zalvetro_FindCategory columnClassify = new Zalvetro_FindCategory();
            columnClassify.setCategoryTitle("专栏分类");
            itemsDatas.add(columnClassify);

            List<Zalvetro_FindBean.TypeBean> typeList = findBean.getType();
            if (typeList != null) {
                // The type list is added as one item so a single row can show all categories. A
                // null list skips that row, but the header stays.
                itemsDatas.add(typeList);
            }

            //限时免费的专栏
            List<Zalvetro_FindBean.TimefreeBean> timefree = findBean.getTimefree();
            if (timefree != null && timefree.size() > 0) {
                Zalvetro_FindCategory timeFreeCategory = new Zalvetro_FindCategory();
                timeFreeCategory.setCategoryTitle("限时免费的专栏");
                itemsDatas.add(timeFreeCategory);

                for (Zalvetro_FindBean.TimefreeBean freeBean : timefree) {
                    itemsDatas.add(freeBean);
                    // A line follows each free column except the last, which is found by reference
                    // comparison with the final element.
                    if (freeBean != timefree.get(timefree.size() - 1)) {
                        FindLine1 lineBean = new FindLine1();
                        itemsDatas.add(lineBean);
                    }
                }
            }

            // A thick spacer always separates the upper part from the column sections, even when
            // there is no free section.
            FindLine40 line40 = new FindLine40();
            itemsDatas.add(line40);

            List<Zalvetro_FindBean.ColumnBean> column = findBean.getColumn();
            if (column != null && column.size() > 0) {

                for (int i = 0; i < column.size(); i++) {

                    Zalvetro_FindBean.ColumnBean columnBean = column.get(i);

                    Zalvetro_FindCategory columnCategory = new Zalvetro_FindCategory();
                    // Each column gets a header showing its name, with its intro as the subtitle.
                    columnCategory.setCategoryTitle(columnBean.getColumn_name());
                    columnCategory.setSubCategoryTitle(columnBean.getColumn_intro());
                    itemsDatas.add(columnCategory);


                    List<Zalvetro_FindBean.ColumnBean.CoursesBean> courses = columnBean.getCourses();
                    if (courses != null && courses.size() > 0) {
                        for (int j = 0; j < courses.size(); j++) {
                            // Only the first three courses of a column are shown; for example, a
                            // column with five courses adds courses 0, 1 and 2.
                            if (j < 3) {
                                itemsDatas.add(courses.get(j));
                            }

                        }
                    }
                    // Spacers go between column sections but not after the last one.
                    if (i != column.size() - 1) {
                        FindLine40 columnLine = new FindLine40();
                        itemsDatas.add(columnLine);
                    }
                }
            }
        }
        // Runs for both branches, so the fixed slideshow row for a null bean is shown as well.
        setItems(itemsDatas);
        notifyDataSetChanged();
    }

}
