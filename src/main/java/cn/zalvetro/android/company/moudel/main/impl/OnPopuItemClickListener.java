/*
 * Callback receiving the number of the tapped popup menu entry.
 */
package cn.zalvetro.android.company.moudel.main.impl;

public interface OnPopuItemClickListener {
    void popuItemClickListener(int position);
}
