/*
 * Binds six view fields of Mine_DynamicDetailActivity to views found by id under a root view: a
 * refresh layout, a recycler view, a rounded image, a send label, a content group and a comment
 * field. unbind nulls all six and the target.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class Mine_DynamicDetailActivity_ViewBinding implements Unbinder {
  private Mine_DynamicDetailActivity target;

  @UiThread
  public Mine_DynamicDetailActivity_ViewBinding(Mine_DynamicDetailActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mine_DynamicDetailActivity_ViewBinding(Mine_DynamicDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, so the layout must contain all
    // six views.
    target.dynamicRefreshLayout = Utils.findRequiredViewAsType(source, R.id.host_dynamic_refresh_layout, "field 'dynamicRefreshLayout'", TwinklingRefreshLayout.class);
    target.dynamicRecyclerView = Utils.findRequiredViewAsType(source, R.id.host_dynamic_recycler_view, "field 'dynamicRecyclerView'", RecyclerView.class);
    target.rivDetailMine = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_mine_riv, "field 'rivDetailMine'", RoundedImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_mine_send_tv, "field 'tvSend'", TextView.class);
    target.vgEtContent = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_content, "field 'vgEtContent'", ViewGroup.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_mine_comment_et, "field 'etComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_DynamicDetailActivity target = this.target;
    // Unbinding is one-time; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views after unbinding.
    target.dynamicRefreshLayout = null;
    target.dynamicRecyclerView = null;
    target.rivDetailMine = null;
    target.tvSend = null;
    target.vgEtContent = null;
    target.etComment = null;
  }
}
