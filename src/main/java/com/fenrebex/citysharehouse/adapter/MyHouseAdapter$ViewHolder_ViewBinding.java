/*
 * Looks up a house row's title text and gouxuan image by ID and assigns them to the holder; unbind
 * nulls both and refuses a second call.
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

public class MyHouseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyHouseAdapter.ViewHolder target;

  @UiThread
  public MyHouseAdapter$ViewHolder_ViewBinding(MyHouseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if title or gouxuan is absent from source or is not of the requested class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.gouxuan = Utils.findRequiredViewAsType(source, R.id.gouxuan, "field 'gouxuan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.gouxuan = null;
  }
}
