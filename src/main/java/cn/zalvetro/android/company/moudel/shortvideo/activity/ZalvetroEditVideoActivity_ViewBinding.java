/*
 * Binds the editing screen's views to the activity's fields by id and routes back and next taps to
 * finishThisPage and toNextActivity. The two clickable views are kept so unbind can clear their
 * listeners. Build it on the UI thread after the layout is set, and unbind only once.
 */
package cn.zalvetro.android.company.moudel.shortvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.shortvideo.view.SquareGLSurfaceView;

public class ZalvetroEditVideoActivity_ViewBinding implements Unbinder {
  private ZalvetroEditVideoActivity target;

  /**
   * Kept so unbind can remove the back listener; view2131690687 does the same for next.
   */
  private View view2131690686;

  private View view2131690687;

  @UiThread
  public ZalvetroEditVideoActivity_ViewBinding(ZalvetroEditVideoActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZalvetroEditVideoActivity_ViewBinding(final ZalvetroEditVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.zalvetro_short_video_back_content, "field 'vgBack' and method 'finishThisPage'");
    target.vgBack = Utils.castView(view, R.id.zalvetro_short_video_back_content, "field 'vgBack'", ViewGroup.class);
    view2131690686 = view;
    // ButterKnife's debouncing listener keeps rapid repeated taps from calling finishThisPage more
    // than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThisPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.zalvetro_short_video_next_content, "field 'vgNext' and method 'toNextActivity'");
    target.vgNext = Utils.castView(view, R.id.zalvetro_short_video_next_content, "field 'vgNext'", ViewGroup.class);
    view2131690687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNextActivity();
      }
    });
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.short_edit_video_preview, "field 'surfaceView'", SquareGLSurfaceView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.short_edit_video_progress_tv, "field 'tvProgress'", TextView.class);
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.short_edit_video_recycler_view, "field 'rvFilter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalvetroEditVideoActivity target = this.target;
    // Nulling target first makes any second unbind throw here, before it touches released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgBack = null;
    target.vgNext = null;
    target.surfaceView = null;
    target.tvProgress = null;
    target.rvFilter = null;

    view2131690686.setOnClickListener(null);
    view2131690686 = null;
    view2131690687.setOnClickListener(null);
    view2131690687 = null;
  }
}
