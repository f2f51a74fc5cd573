/*
 * Fills the seven view fields of XiaoquListAdapter.ViewHolderHotel from a hotel row view and
 * clears them again. The constructor looks up each id in source, checks its type and assigns it.
 * unbind nulls the same fields and can run only once per binding.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class XiaoquListAdapter$ViewHolderHotel_ViewBinding implements Unbinder {
  private XiaoquListAdapter.ViewHolderHotel target;

  @UiThread
  public XiaoquListAdapter$ViewHolderHotel_ViewBinding(XiaoquListAdapter.ViewHolderHotel target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id, or if that view is not of the
    // requested class, so the row layout must contain all seven ids.
    target.layoutFl = Utils.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The iv_icon view is stored in the field img, which is the name used in the error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoquListAdapter.ViewHolderHotel target = this.target;
    // Because target is cleared before the fields, any later unbind throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFl = null;
    target.tvTitle = null;
    target.tvGrade = null;
    target.tvComment = null;
    target.tvDistance = null;
    target.tvPrice = null;
    target.img = null;
  }
}
