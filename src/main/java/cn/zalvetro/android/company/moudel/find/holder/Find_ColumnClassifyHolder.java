/*
 * Renders a whole list as one row holding a horizontally scrolling RecyclerView of classify items.
 * On each bind it checks the list's first element. If that element is a TypeBean, it builds a
 * fresh nested adapter with divider and classify binders, attaches it with a horizontal
 * LinearLayoutManager and hands it the list. The click listener set through
 * setClassifyItemClickListener is copied into the nested item binder at bind time, so it must be
 * set before the row is bound to reach that row's items.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.adapter.Find_ColumnClassifyItemAdapter;
import cn.zalvetro.android.company.moudel.find.bean.FindLine50;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;
import cn.zalvetro.android.company.moudel.find.impl.OnClassifyItemClickListener;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 栏目横向列表 横向分类视图 item
 */
public class Find_ColumnClassifyHolder extends ItemViewBinder<List, Find_ColumnClassifyHolder.ColumnClassifyHolder> {
    private Context mContext;
    /**
     * Replaced on every qualifying bind, so it refers only to the most recently bound row's
     * adapter.
     */
    private Find_ColumnClassifyItemAdapter itemAdapter;
    private OnClassifyItemClickListener itemListener;

    public Find_ColumnClassifyHolder(Context context) {
        mContext = context;
    }


    @NonNull
    @Override
    protected ColumnClassifyHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View classifyContent = inflater.inflate(R.layout.find_column_classify_content, parent, false);
        return new ColumnClassifyHolder(classifyContent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ColumnClassifyHolder holder, @NonNull List item) {
        // Null or empty lists return before any view is touched, leaving the row with whatever
        // adapter it had before.
        if (item == null || item.size() <= 0) {
            return;
        }
        Object firstObj = item.get(0);
        // Only the first element is inspected. Later elements go to the nested adapter as they
        // are, where FindLine50 entries become dividers and TypeBean entries become classify
        // cards.
        if ((firstObj instanceof Zalvetro_FindBean.TypeBean)) {

            itemAdapter = new Find_ColumnClassifyItemAdapter(mContext, null);
            itemAdapter.register(FindLine50.class, new Find_Line50Holder());
            Find_ColumnClassifyItemHolder itemHolder = new Find_ColumnClassifyItemHolder(mContext);
            itemAdapter.register(Zalvetro_FindBean.TypeBean.class, itemHolder);

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.classifyContentRv.setLayoutManager(manager);
            holder.classifyContentRv.setAdapter(itemAdapter);

            if(itemListener != null)
            {
                itemHolder.setOnClassifyItemClickListener(itemListener);
            }
            itemAdapter.updateDatas(item);
        }
    }

    public void setClassifyItemClickListener(OnClassifyItemClickListener listener)
    {
        this.itemListener = listener;
    }
    class ColumnClassifyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.find_column_classify_content_rv)
        RecyclerView classifyContentRv;
        public ColumnClassifyHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
