/*
 * Binds the video record screen's views and click handlers to a ZalvetroVideoRecordActivity and
 * releases them again. The constructor looks up each view by id under a root view, stores it in
 * the activity's field, and gives five buttons a debouncing click listener that calls an activity
 * method. It keeps those five views so unbind can detach their listeners. unbind may run only once
 * per binding; it clears the activity's fields and then the listeners.
 */
package cn.zalvetro.android.company.moudel.shortvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.shortvideo.view.FocusIndicator;
import cn.zalvetro.android.company.moudel.shortvideo.view.SectionProgressBar;
import cn.zalvetro.android.company.moudel.shortvideo.view.SquareGLSurfaceView;

public class ZalvetroVideoRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ZalvetroVideoRecordActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; views bound without a
   * listener are not stored.
   */
  private View closeRecordBtnView;
  private View switchCameraBtnView;
  private View switchFlashBtnView;
  private View deleteBtnView;
  private View concatBtnView;

  @UiThread
  public ZalvetroVideoRecordActivity_ViewBinding(ZalvetroVideoRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZalvetroVideoRecordActivity_ViewBinding(final ZalvetroVideoRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message that findRequiredView throws when the id
    // is absent; it never returns null.
    view = Utils.findRequiredView(source, R.id.short_video_close_record_btn, "field 'btnClose' and method 'closeThisPage'");
    target.btnClose = Utils.castView(view, R.id.short_video_close_record_btn, "field 'btnClose'", Button.class);
    closeRecordBtnView = view;
    // The debouncing listener ignores a second tap that arrives too soon after the first, so
    // closeThisPage is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeThisPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_switch_camera_btn, "field 'btnSwitchCamera' and method 'onClickSwitchCa'");
    target.btnSwitchCamera = Utils.castView(view, R.id.short_video_switch_camera_btn, "field 'btnSwitchCamera'", Button.class);
    switchCameraBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchCa();
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_switch_flash_btn, "field 'btnSwitchFlash' and method 'onClickSwitchFlash'");
    target.btnSwitchFlash = Utils.castView(view, R.id.short_video_switch_flash_btn, "field 'btnSwitchFlash'", Button.class);
    switchFlashBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchFlash();
      }
    });
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.short_video_preview, "field 'surfaceView'", SquareGLSurfaceView.class);
    target.mSectionProgressBar = Utils.findRequiredViewAsType(source, R.id.short_video_record_progressbar, "field 'mSectionProgressBar'", SectionProgressBar.class);
    target.mFocusIndicator = Utils.findRequiredViewAsType(source, R.id.focus_indicator, "field 'mFocusIndicator'", FocusIndicator.class);
    view = Utils.findRequiredView(source, R.id.short_video_delete_btn, "field 'btnDelete' and method 'onClickDelete'");
    target.btnDelete = Utils.castView(view, R.id.short_video_delete_btn, "field 'btnDelete'", Button.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    // The record button gets a field but no click listener here, so it has no stored view and
    // nothing to detach in unbind.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.short_video_record_btn, "field 'btnRecord'", Button.class);
    view = Utils.findRequiredView(source, R.id.short_video_concat_btn, "field 'btnConcat' and method 'startConcat'");
    target.btnConcat = Utils.castView(view, R.id.short_video_concat_btn, "field 'btnConcat'", Button.class);
    concatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startConcat();
      }
    });
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.short_video_time_tv, "field 'tvVideoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalvetroVideoRecordActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor assigned, so the activity drops its view references
    // after unbinding.
    target.btnClose = null;
    target.btnSwitchCamera = null;
    target.btnSwitchFlash = null;
    target.surfaceView = null;
    target.mSectionProgressBar = null;
    target.mFocusIndicator = null;
    target.btnDelete = null;
    target.btnRecord = null;
    target.btnConcat = null;
    target.tvVideoTime = null;

    // Each anonymous listener captures the target activity; removing them keeps the views from
    // holding that activity after unbind.
    closeRecordBtnView.setOnClickListener(null);
    closeRecordBtnView = null;
    switchCameraBtnView.setOnClickListener(null);
    switchCameraBtnView = null;
    switchFlashBtnView.setOnClickListener(null);
    switchFlashBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    concatBtnView.setOnClickListener(null);
    concatBtnView = null;
  }
}
