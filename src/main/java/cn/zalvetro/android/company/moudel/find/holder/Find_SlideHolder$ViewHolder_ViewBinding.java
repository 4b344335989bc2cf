/*
 * Connects Find_SlideHolder.ViewHolder to its views: the constructor finds the image and title by
 * id in the row and stores them in the holder, and unbind releases them again. Unbind works once
 * per binding.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class Find_SlideHolder$ViewHolder_ViewBinding implements Unbinder {
  private Find_SlideHolder.ViewHolder target;

  @UiThread
  public Find_SlideHolder$ViewHolder_ViewBinding(Find_SlideHolder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another
    // class; the quoted field name labels that error.
    target.guessIv = Utils.findRequiredViewAsType(source, R.id.find_title_header_guess_your_like_iv, "field 'guessIv'", ImageView.class);
    target.guessTvTitle = Utils.findRequiredViewAsType(source, R.id.find_title_header_guess_your_like_tv, "field 'guessTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Find_SlideHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guessIv = null;
    target.guessTvTitle = null;
  }
}
