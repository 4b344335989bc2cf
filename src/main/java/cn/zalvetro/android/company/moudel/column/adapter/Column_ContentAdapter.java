/*
 * Flattens a Column_MenuBean into one list for the table of contents: each chapter row is followed
 * by its unit rows, with a line row between chapters. The menu bean is kept after each build, so
 * isSectionInFirst can check section ids against the first chapter. updateColumnUnLock clears the
 * lock flag on every chapter row already in the list.
 */
package cn.zalvetro.android.company.moudel.column.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.zalvetro.android.company.moudel.column.bean.Column_LineBean;
import cn.zalvetro.android.company.moudel.column.bean.Column_MenuBean;

import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 专栏目录
 */

public class Column_ContentAdapter extends MultiTypeAdapter {
    private Context mContext;
    private Items itemsDatas; //当前的目录数据源
    /**
     * Set by updateAllDatas. Until that has run, isSectionInFirst always returns false.
     */
    private Column_MenuBean menuBean;

    public Column_ContentAdapter(Context context, Items dataList) {
        mContext = context;
        itemsDatas = dataList == null ? new Items() : dataList;
    }


    public void updateAllDatas(Column_MenuBean menuBean, boolean isCanScheduleUpadate) {
        if (menuBean == null) return;
        // The list is rebuilt from scratch, so a second call replaces the rows rather than adding
        // to them.
        itemsDatas.clear();
        this.menuBean = menuBean;
        List<Column_MenuBean.ListBean> chapterBean = menuBean.getList();

        for (int ch = 0; ch < chapterBean.size(); ch++) {
            Column_MenuBean.ListBean listBean = chapterBean.get(ch);

            // With scheduled unlocking, only chapter 0 is open; otherwise every chapter is
            // unlocked. The flag is written onto the menu bean's own objects.
            if (isCanScheduleUpadate) {
                listBean.setIsLock(ch == 0 ? false : true);
            } else {
                listBean.setIsLock(false);
            }

            itemsDatas.add(listBean);

            List<Column_MenuBean.ListBean.UnitBean> unitBean = listBean.getUnit();
            for (int i = 0; i < unitBean.size(); i++) {
                Column_MenuBean.ListBean.UnitBean bean = unitBean.get(i);
                // Numbering restarts in each chapter, so the first unit of every chapter gets "1".
                bean.setUnit_num(i + 1 + "");//序号从1开始
                itemsDatas.add(bean);

                //在每章最后一个单元后添加横线
                //最后一章不需要添加
                if (ch != chapterBean.size() - 1) {
                    if (i == unitBean.size() - 1) {
                        Column_LineBean lineBean = new Column_LineBean();
                        itemsDatas.add(lineBean);
                    }
                }

            }
        }
        setItems(itemsDatas);
        notifyDataSetChanged();
    }


    public boolean isSectionInFirst(String columnSectionId) {
        boolean isInFirst = false;
        if (menuBean == null || TextUtils.isEmpty(columnSectionId)) return isInFirst;
        List<Column_MenuBean.ListBean> chapterBean = menuBean.getList();
        if (chapterBean == null || chapterBean.size() <= 0) return isInFirst;
        Column_MenuBean.ListBean listBean = chapterBean.get(0);
        List<Column_MenuBean.ListBean.UnitBean> firstChapterUnit = listBean.getUnit();
        // Only chapter 0's units are searched, so a match in any later chapter still returns
        // false.
        for (Column_MenuBean.ListBean.UnitBean unitBean : firstChapterUnit) {
            String sectionId = unitBean.getSection_id();
            if (columnSectionId.equals(sectionId)) {
                isInFirst = true;
                break;
            }
        }

        return isInFirst;
    }

    /**
     * 更新现有的页面锁定状态，方便画面的刷新
     */
    public void updateColumnUnLock() {
        // Only chapter rows change; unit and line rows are left as they are. The whole list is
        // then redrawn.
        if (itemsDatas != null) {
            for (int i = 0; i < itemsDatas.size(); i++) {
                Object object = itemsDatas.get(i);
                if (object instanceof Column_MenuBean.ListBean) {
                    ((Column_MenuBean.ListBean) object).setIsLock(false);
                }
            }
            notifyDataSetChanged();
        }
    }
}
