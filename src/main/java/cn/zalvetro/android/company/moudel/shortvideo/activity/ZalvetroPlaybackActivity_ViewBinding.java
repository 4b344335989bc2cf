/*
 * Binds the playback screen's back, next, title, video and progress views to the activity's
 * fields. Only the back area gets a click handler, which calls finishThisPage. Lookups search the
 * source view passed in, or the window's decor view by default, and a missing id fails at bind
 * time. unbind clears the target, nulls each field and removes the back listener; calling it a
 * second time throws.
 */
package cn.zalvetro.android.company.moudel.shortvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class ZalvetroPlaybackActivity_ViewBinding implements Unbinder {
  private ZalvetroPlaybackActivity target;

  /**
   * Held only so unbind can detach the back listener.
   */
  private View view2131690686;

  @UiThread
  public ZalvetroPlaybackActivity_ViewBinding(ZalvetroPlaybackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZalvetroPlaybackActivity_ViewBinding(final ZalvetroPlaybackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.zalvetro_short_video_back_content, "field 'vgBack' and method 'finishThisPage'");
    target.vgBack = Utils.castView(view, R.id.zalvetro_short_video_back_content, "field 'vgBack'", ViewGroup.class);
    view2131690686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThisPage();
      }
    });
    // Unlike the edit screen's binding, vgNext gets no click listener here.
    target.vgNext = Utils.findRequiredViewAsType(source, R.id.zalvetro_short_video_next_content, "field 'vgNext'", ViewGroup.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.zalvetro_short_video_next_tv, "field 'tvNext'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.zalvetro_short_video_title_tv, "field 'tvTitle'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.short_play_back_video_view, "field 'videoView'", VideoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.short_play_back_item_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalvetroPlaybackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.vgBack = null;
    target.vgNext = null;
    target.tvNext = null;
    target.tvTitle = null;
    target.videoView = null;
    target.progressBar = null;

    // Removes the listener so the back view no longer keeps a reference to this activity.
    view2131690686.setOnClickListener(null);
    view2131690686 = null;
  }
}
