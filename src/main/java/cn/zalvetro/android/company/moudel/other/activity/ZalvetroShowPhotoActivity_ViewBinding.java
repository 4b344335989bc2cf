/*
 * ButterKnife view binding for the photo activity: it looks up the pager, action panels, page
 * counter and progress bar in the given root, assigns them to the activity's fields, and sends
 * clicks on the download and share panels to downLoadImg and shareDynamicInPhoto. unbind reverses
 * all of it.
 */
package cn.zalvetro.android.company.moudel.other.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class ZalvetroShowPhotoActivity_ViewBinding implements Unbinder {
  private ZalvetroShowPhotoActivity target;

  private View viewDownLoad, viewShare;

  @UiThread
  public ZalvetroShowPhotoActivity_ViewBinding(ZalvetroShowPhotoActivity target) {
    // Without an explicit root it searches the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZalvetroShowPhotoActivity_ViewBinding(ZalvetroShowPhotoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong type, with the quoted
    // field name in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.zalvetro_drag_photo_view_pager, "field 'mViewPager'", ViewPager.class);
    target.vgDo = Utils.findRequiredViewAsType(source, R.id.zalvetro_drag_photo_do_content, "field 'vgDo'", ViewGroup.class);
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.zalvetro_drag_photo_page_num_tv, "field 'tvPageNum'", TextView.class);
    viewDownLoad = Utils.findRequiredView(source, R.id.zalvetro_drag_photo_download_content, "field 'vgDownLoad' and method 'downLoadImg'");
    target.vgDownLoad = Utils.castView(viewDownLoad, R.id.zalvetro_drag_photo_download_content, "field 'vgDownLoad'", ViewGroup.class);
    // The debouncing listener drops a click that follows too closely on the previous one, so a
    // double tap starts only one download.
    viewDownLoad.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downLoadImg();
      }
    });
    viewShare = Utils.findRequiredView(source, R.id.zalvetro_drag_photo_share_content, "field 'vgShare' and method 'shareDynamicInPhoto'");
    target.vgShare = Utils.castView(viewShare, R.id.zalvetro_drag_photo_share_content, "field 'vgShare'", ViewGroup.class);
    viewShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareDynamicInPhoto();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.zalvetro_drag_photo_progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalvetroShowPhotoActivity target = this.target;
    // A second unbind throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.vgDo = null;
    target.tvPageNum = null;
    target.vgDownLoad = null;
    target.vgShare = null;
    target.progress = null;

    // Removes the click listeners so the panels no longer hold references back to the activity.
    viewDownLoad.setOnClickListener(null);
    viewDownLoad = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
