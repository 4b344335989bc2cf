/*
 * Callback that receives a tapped complex-column item together with its position.
 */
package cn.zalvetro.android.company.moudel.find.impl;

import cn.zalvetro.android.company.moudel.find.bean.FindComplexColumnBean;

public interface OnComplexColumnItemClickListener {
    void complexColumnItemClickListener(int pos, FindComplexColumnBean item);
}
