/*
 * Connects GuaranteeActivity's fields and click handler to its layout. The constructor looks up
 * each required view in the source view, casts it to the field's type and assigns it. For the
 * three clickable views it also installs a debouncing listener that forwards to onViewClicked and
 * keeps a reference to the view. unbind clears the fields, detaches those three listeners and
 * drops the saved views; a second call throws.
 */
package com.fenrebex.citysharehouse.module.guarantee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.view.NoScrollGridView;

public class GuaranteeActivity_ViewBinding implements Unbinder {
  private GuaranteeActivity target;

  private View llFoundBadView;
  private View llSelfBadView;
  private View upBtnView;

  @UiThread
  public GuaranteeActivity_ViewBinding(GuaranteeActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuaranteeActivity_ViewBinding(final GuaranteeActivity target, View source) {
    this.target = target;

    View view;
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    target.grImage = Utils.findRequiredViewAsType(source, R.id.gr_image, "field 'grImage'", NoScrollGridView.class);
    target.ivFoundBad = Utils.findRequiredViewAsType(source, R.id.iv_found_bad, "field 'ivFoundBad'", ImageView.class);
    // llFoundBad is both a field and a click source, so its view is found once, cast for the field
    // and kept in llFoundBadView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_found_bad, "field 'llFoundBad' and method 'onViewClicked'");
    target.llFoundBad = Utils.castView(view, R.id.ll_found_bad, "field 'llFoundBad'", LinearLayout.class);
    llFoundBadView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelfBad = Utils.findRequiredViewAsType(source, R.id.iv_self_bad, "field 'ivSelfBad'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_self_bad, "field 'llSelfBad' and method 'onViewClicked'");
    target.llSelfBad = Utils.castView(view, R.id.ll_self_bad, "field 'llSelfBad'", LinearLayout.class);
    llSelfBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", EditText.class);
    target.houseType = Utils.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_btn, "field 'upBtn' and method 'onViewClicked'");
    target.upBtn = Utils.castView(view, R.id.up_btn, "field 'upBtn'", Button.class);
    upBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuaranteeActivity target = this.target;
    // target also serves as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grView = null;
    target.grImage = null;
    target.ivFoundBad = null;
    target.llFoundBad = null;
    target.ivSelfBad = null;
    target.llSelfBad = null;
    target.tvText = null;
    target.houseType = null;
    target.upBtn = null;

    // Listeners are removed through the saved views rather than the target fields, because those
    // fields were just set to null.
    llFoundBadView.setOnClickListener(null);
    llFoundBadView = null;
    llSelfBadView.setOnClickListener(null);
    llSelfBadView = null;
    upBtnView.setOnClickListener(null);
    upBtnView = null;
  }
}
