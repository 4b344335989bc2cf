/*
 * Describes one item kind: which items it claims, its layout, and how to fill a holder.
 */
package cn.zalvetro.android.company.moudel.other.adapter.recyclerview.base;

public interface ItemViewDelegate<T>
{

    boolean isForViewType(T item, int position);

    int getItemViewLayoutId();

    void convert(ViewHolder holder, T t, int position);

}
