/*
 * Renders a quiz answer item as one line of text that names the correct option. onBindViewHolder
 * maps the stored answer code to a letter and appends it to a fixed label in the holder's single
 * TextView, which AnswerHolder finds once when the holder is created.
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
import cn.zalvetro.android.company.moudel.column.bean.ColumnType_TestAnswer;

import com.zhy.autolayout.utils.AutoUtils;

import me.drakeet.multitype.ItemViewBinder;

public class ColumnTypeTestAnswerHolder extends ItemViewBinder<ColumnType_TestAnswer,ColumnTypeTestAnswerHolder.AnswerHolder> {
    @NonNull
    @Override
    protected AnswerHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.column_detail_type_test_answer,parent,false);
        return new AnswerHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull AnswerHolder holder, @NonNull ColumnType_TestAnswer item) {
        String answer = "";
        // Codes "1", "2" and "3" map to A, B and C. Any other code leaves the letter empty, so
        // only the label shows. A null answer throws NullPointerException, because a switch on a
        // String calls its hashCode.
        switch (item.getAnswer()){
            case "1":answer = "A";break;
            case "2":answer = "B";break;
            case "3":answer = "C";break;
        }
        // For example, answer "2" shows the label followed by B.
        holder.tvAnser.setText("正确答案：选项  "+answer);
    }

    class AnswerHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.column_detail_test_answer_tv)TextView tvAnser;
        public AnswerHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
