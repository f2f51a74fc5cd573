/*
 * Binds FaPiaoManagerActivity's invoice list view by id and clears it on unbind. The one-argument
 * constructor uses the window's decor view as the root for the lookup.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class FaPiaoManagerActivity_ViewBinding implements Unbinder {
  private FaPiaoManagerActivity target;

  @UiThread
  public FaPiaoManagerActivity_ViewBinding(FaPiaoManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaPiaoManagerActivity_ViewBinding(FaPiaoManagerActivity target, View source) {
    this.target = target;

    // The butterknife helper throws if fapiao_lv is missing or is not a ListView.
    target.fapiaoLv = Utils.findRequiredViewAsType(source, R.id.fapiao_lv, "field 'fapiaoLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaPiaoManagerActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fapiaoLv = null;
  }
}
