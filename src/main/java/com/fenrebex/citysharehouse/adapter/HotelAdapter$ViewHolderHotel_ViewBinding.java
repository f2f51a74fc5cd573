/*
 * Binds and releases the ten child views of a HotelAdapter row holder, including the TagFlowLayout
 * that holds its tags. The constructor finds each view by id in the inflated row, casts it and
 * assigns it to the matching holder field. unbind nulls the same fields and drops the holder
 * reference, so the views are no longer reachable through this binder. The holder stays in target
 * between the two calls.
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

public class HotelAdapter$ViewHolderHotel_ViewBinding implements Unbinder {
  private HotelAdapter.ViewHolderHotel target;

  @UiThread
  public HotelAdapter$ViewHolderHotel_ViewBinding(HotelAdapter.ViewHolderHotel target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent or the
    // view is not of the stated class, so a layout change that drops or retypes one of these views
    // fails at bind time.
    target.layoutFl = Utils.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'img'", ImageView.class);
    target.texIntrc = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'texIntrc'", TextView.class);
    target.texSz = Utils.findRequiredViewAsType(source, R.id.sz, "field 'texSz'", TextView.class);
    target.texFx = Utils.findRequiredViewAsType(source, R.id.tv_fx, "field 'texFx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelAdapter.ViewHolderHotel target = this.target;
    // Because target is cleared first, calling unbind twice throws here rather than silently
    // re-nulling fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFl = null;
    target.tvTitle = null;
    target.tvGrade = null;
    target.tvComment = null;
    target.tvDistance = null;
    target.tvPrice = null;
    target.img = null;
    target.texIntrc = null;
    target.texSz = null;
    target.texFx = null;
  }
}
