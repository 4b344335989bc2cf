/*
 * Test-item click callback passing a string and an untyped list.
 */
package cn.zalvetro.android.company.moudel.column.impl;

import java.util.List;

/**
 * 点击测试题item的回调
 */
public interface OnTestItemClickListener {
    void txtTestItemClickListener(String str, List list);
}
