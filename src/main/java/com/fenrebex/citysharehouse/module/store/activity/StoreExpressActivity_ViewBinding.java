/*
 * Binds StoreExpressActivity's ase_web WebView to its webView field, searching the decor view when
 * only the activity is given. The required lookup throws if the id is absent. unbind nulls the
 * field and throws if called again.
 */
package com.fenrebex.citysharehouse.module.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class StoreExpressActivity_ViewBinding implements Unbinder {
  private StoreExpressActivity target;

  @UiThread
  public StoreExpressActivity_ViewBinding(StoreExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreExpressActivity_ViewBinding(StoreExpressActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.ase_web, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
