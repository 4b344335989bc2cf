/*
 * Callback with no arguments, fired for a tap that clears search.
 */
package cn.zalvetro.android.company.moudel.find.impl;

public interface OnSearchClearClickListener {
    void clearClickListener();
}
