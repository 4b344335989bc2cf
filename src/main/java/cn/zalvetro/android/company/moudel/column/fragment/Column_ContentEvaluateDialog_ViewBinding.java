/*
 * Connects the evaluate dialog's fields to views found by id under a given root and wires the
 * cancel text to closeThisDialog. unbind undoes both.
 */
package cn.zalvetro.android.company.moudel.column.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ZalvetroRatingBar;

public class Column_ContentEvaluateDialog_ViewBinding implements Unbinder {
  private Column_ContentEvaluateDialog target;

  private View cancleView;

  @UiThread
  public Column_ContentEvaluateDialog_ViewBinding(final Column_ContentEvaluateDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // lacking any of these ids fails at bind time.
    target.contentRoot = Utils.findRequiredViewAsType(source, R.id.column_content_evaluate_content_root, "field 'contentRoot'", ViewGroup.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.column_content_evaluate_commit_btn, "field 'commitBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.column_content_evaluate_cancle_tv, "field 'tvCancle' and method 'closeThisDialog'");
    target.tvCancle = Utils.castView(view, R.id.column_content_evaluate_cancle_tv, "field 'tvCancle'", TextView.class);
    // The cancel view is kept in its own field so that unbind can clear its click listener after
    // the dialog's fields are nulled.
    cancleView = view;
    // The debouncing listener drops further clicks until the main thread runs once more, so a
    // quick double tap calls closeThisDialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeThisDialog();
      }
    });
    target.srbRatinBar = Utils.findRequiredViewAsType(source, R.id.column_content_evaluate_rating_bar, "field 'srbRatinBar'", ZalvetroRatingBar.class);
    target.tvRatingBar = Utils.findRequiredViewAsType(source, R.id.column_content_evaluate_tv, "field 'tvRatingBar'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.column_content_evaluate_et, "field 'etComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Column_ContentEvaluateDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRoot = null;
    target.commitBtn = null;
    target.tvCancle = null;
    target.srbRatinBar = null;
    target.tvRatingBar = null;
    target.etComment = null;

    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}
