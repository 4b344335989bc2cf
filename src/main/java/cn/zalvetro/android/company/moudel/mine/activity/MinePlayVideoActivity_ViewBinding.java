/*
 * Connects MinePlayVideoActivity's VideoView, play button, back container and back icon to views
 * in its layout. Taps on the play icon call playVideoIv, and taps on the back container call
 * finishThisPage, both through debounced listeners. Those two views are kept in fields so unbind
 * can remove their listeners after clearing the activity's fields, and unbind may run only once.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class MinePlayVideoActivity_ViewBinding implements Unbinder {
  private MinePlayVideoActivity target;

  /**
   * Play icon that carries the playVideoIv listener, kept for detaching in unbind.
   */
  private View view2131690468;

  /**
   * Back container that carries the finishThisPage listener, kept for detaching in unbind.
   */
  private View view2131690469;

  @UiThread
  public MinePlayVideoActivity_ViewBinding(MinePlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePlayVideoActivity_ViewBinding(final MinePlayVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mine_play_video_view, "field 'mVideoView'", VideoView.class);
    // The play icon is found once and cast separately, so it serves as the ivPlay field and also
    // as the click target.
    view = Utils.findRequiredView(source, R.id.mine_play_iv_play, "field 'ivPlay' and method 'playVideoIv'");
    target.ivPlay = Utils.castView(view, R.id.mine_play_iv_play, "field 'ivPlay'", ImageView.class);
    view2131690468 = view;
    // Debouncing keeps a quick double tap from calling playVideoIv twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVideoIv();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_play_back_content, "field 'vgBack' and method 'finishThisPage'");
    target.vgBack = Utils.castView(view, R.id.mine_play_back_content, "field 'vgBack'", ViewGroup.class);
    view2131690469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThisPage();
      }
    });
    // ivBack is bound only as a field; taps on the back area are handled by its container vgBack.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.mine_play_picture_left_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePlayVideoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.ivPlay = null;
    target.vgBack = null;
    target.ivBack = null;

    // Detaching the listeners releases their hold on the activity once unbinding is done.
    view2131690468.setOnClickListener(null);
    view2131690468 = null;
    view2131690469.setOnClickListener(null);
    view2131690469 = null;
  }
}
