/*
 * Callback that receives a tapped search item with its position, a search string and its
 * Zalvetro_FindSearchBean.
 */
package cn.zalvetro.android.company.moudel.find.impl;

import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindSearchBean;

public interface OnSearchItemClickListener {
    void itemClickListener(int pos, String searchStr, Zalvetro_FindSearchBean findSearchBean);
}
