/*
 * Callback that receives the tapped classify entry as a Zalvetro_FindBean.TypeBean.
 */
package cn.zalvetro.android.company.moudel.find.impl;

import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;

public interface OnClassifyItemClickListener {
    void classifyItemClickListener(Zalvetro_FindBean.TypeBean classifyItem);
}
