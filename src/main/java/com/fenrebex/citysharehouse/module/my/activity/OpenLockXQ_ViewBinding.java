/*
 * Butter Knife binding for OpenLockXQ: it fills the activity's annotated view fields from a root
 * view and sends clicks on the three buttons to the activity's onClick. The constructor must run
 * before any of those fields are used, and unbind clears everything it set up, once only.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

/**
 * Holds the target and the three clickable views, so unbind can detach the listeners it added.
 */
public class OpenLockXQ_ViewBinding implements Unbinder {
  private OpenLockXQ target;

  private View ruzhuDaohangView;
  private View ruzhuKaimenView;
  private View ruzhuKaimensView;

  @UiThread
  public OpenLockXQ_ViewBinding(OpenLockXQ target) {
    // With no root given, the activity's window decor view is used, so every ID is looked up in
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenLockXQ_ViewBinding(final OpenLockXQ target, View source) {
    this.target = target;

    View view;
    target.ruzhuFangjian = Utils.findRequiredViewAsType(source, R.id.ruzhu_fangjian, "field 'ruzhuFangjian'", TextView.class);
    target.ruzhuTime = Utils.findRequiredViewAsType(source, R.id.ruzhu_time, "field 'ruzhuTime'", TextView.class);
    target.ruzhuDizhi = Utils.findRequiredViewAsType(source, R.id.ruzhu_dizhi, "field 'ruzhuDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ruzhu_daohang, "field 'ruzhuDaohang' and method 'onClick'");
    target.ruzhuDaohang = Utils.castView(view, R.id.ruzhu_daohang, "field 'ruzhuDaohang'", Button.class);
    ruzhuDaohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ruzhu_kaimen, "field 'ruzhuKaimen' and method 'onClick'");
    target.ruzhuKaimen = Utils.castView(view, R.id.ruzhu_kaimen, "field 'ruzhuKaimen'", Button.class);
    ruzhuKaimenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.texFjh = Utils.findRequiredViewAsType(source, R.id.as_fjh, "field 'texFjh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ruzhu_kaimens, "field 'ruzhuKaimens' and method 'onClick'");
    target.ruzhuKaimens = Utils.castView(view, R.id.ruzhu_kaimens, "field 'ruzhuKaimens'", Button.class);
    ruzhuKaimensView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenLockXQ target = this.target;
    // A second call throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruzhuFangjian = null;
    target.ruzhuTime = null;
    target.ruzhuDizhi = null;
    target.ruzhuDaohang = null;
    target.ruzhuKaimen = null;
    target.texFjh = null;
    target.ruzhuKaimens = null;

    // Removing the listeners drops the anonymous classes' reference to the activity along with the
    // view fields.
    ruzhuDaohangView.setOnClickListener(null);
    ruzhuDaohangView = null;
    ruzhuKaimenView.setOnClickListener(null);
    ruzhuKaimenView = null;
    ruzhuKaimensView.setOnClickListener(null);
    ruzhuKaimensView = null;
  }
}
