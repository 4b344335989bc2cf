/*
 * Renders an evaluate row and sends taps on its evaluate text to a listener held by the binder.
 * setOnEvaluateListener stores the listener, and onBindViewHolder attaches it to each row as that
 * row is bound. The listener must be set before rows bind to reach them. The item's contents are
 * never read.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.Column_TitleEvaluateBean;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class Column_ContentEvaluateHolder extends ItemViewBinder<Column_TitleEvaluateBean,Column_ContentEvaluateHolder.EvaluateHolder> {

    private OnEvaluateListener mListener;
    @NonNull
    @Override
    protected EvaluateHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.column_content_title_evaluate,parent,false);
        return new EvaluateHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull EvaluateHolder holder, @NonNull Column_TitleEvaluateBean item) {
        // With no listener, the view's click handler is left as it was, so a recycled row keeps
        // any handler it had. Rows bound before the setter ran get the listener only when they are
        // bound again.
        if (mListener!=null){
            holder.tvEvaluate.setOnClickListener(mListener);
        }
    }

    class EvaluateHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.column_content_evaluate_next_tv)TextView tvNext;
        @BindView(R.id.column_content_evaluate_tv)TextView tvEvaluate;

        public EvaluateHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * A marker type over View.OnClickListener that adds no methods; onClick receives the tapped
     * evaluate TextView.
     */
    public interface OnEvaluateListener extends View.OnClickListener{

    }

    /**
     * Replacing the listener affects only rows bound after this call.
     */
    public void setOnEvaluateListener(OnEvaluateListener listener){
        this.mListener = listener;

    }
}
