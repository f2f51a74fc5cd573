/*
 * Binds the address-editing screen's views to fields of StoteAddressRedact and connects three
 * clickable views to its onClick, following ButterKnife's generated-binding pattern. The
 * one-argument constructor binds against the activity window, and the two-argument one does the
 * lookups. Each lookup is by id and throws if the view is absent or has the wrong type. References
 * to the three clicked views are kept so unbind can detach their listeners. unbind may run only
 * once.
 */
package com.fenrebex.citysharehouse.module.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class StoteAddressRedact_ViewBinding implements Unbinder {
  private StoteAddressRedact target;

  private View imgMorView;

  private View xjView;

  private View vMorView;

  @UiThread
  public StoteAddressRedact_ViewBinding(StoteAddressRedact target) {
    // The decor view is the window's root, so every id in the activity's content layout is
    // reachable under it; the content view must already be set, or the required lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoteAddressRedact_ViewBinding(final StoteAddressRedact target, View source) {
    this.target = target;

    View view;
    target.edSjh = Utils.findRequiredViewAsType(source, R.id.ar_sjh, "field 'edSjh'", EditText.class);
    target.adShr = Utils.findRequiredViewAsType(source, R.id.ar_shr, "field 'adShr'", EditText.class);
    target.edSzdz = Utils.findRequiredViewAsType(source, R.id.ar_szdz, "field 'edSzdz'", EditText.class);
    target.esXxdz = Utils.findRequiredViewAsType(source, R.id.ar_xxdz, "field 'esXxdz'", EditText.class);
    // ar_mor is both a field and a click target, so it is fetched as a plain View and then cast;
    // the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ar_mor, "field 'imgMor' and method 'onClick'");
    target.imgMor = Utils.castView(view, R.id.ar_mor, "field 'imgMor'", ImageView.class);
    imgMorView = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the clicked view to
    // target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.button = Utils.findRequiredViewAsType(source, R.id.ar_sc, "field 'button'", Button.class);
    // ar_xj and v_mor are wired only for clicks and get no field on the target; the view reference
    // is kept here solely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ar_xj, "method 'onClick'");
    xjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_mor, "method 'onClick'");
    vMorView = view;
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
    StoteAddressRedact target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSjh = null;
    target.adShr = null;
    target.edSzdz = null;
    target.esXxdz = null;
    target.imgMor = null;
    target.button = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous listener classes.
    imgMorView.setOnClickListener(null);
    imgMorView = null;
    xjView.setOnClickListener(null);
    xjView = null;
    vMorView.setOnClickListener(null);
    vMorView = null;
  }
}
