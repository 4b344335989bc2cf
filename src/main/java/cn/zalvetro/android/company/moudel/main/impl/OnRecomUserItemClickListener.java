/*
 * Callback for taps on a recommended-user row, given its adapter position and bean.
 */
package cn.zalvetro.android.company.moudel.main.impl;

import cn.zalvetro.android.company.moudel.main.bean.ZalvetroRecomUserBean;

public interface OnRecomUserItemClickListener {
    void recomUserItemClickListener(int position, ZalvetroRecomUserBean bean);
}
