/*
 * Binds the single text view of a StoreDetailsAdapter.ViewHolder by its required id and clears it
 * on unbind. A missing id makes the lookup throw, and unbinding twice throws
 * IllegalStateException.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class StoreDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreDetailsAdapter.ViewHolder target;

  @UiThread
  public StoreDetailsAdapter$ViewHolder_ViewBinding(StoreDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field is cleared, so the check above catches any repeated call.
    this.target = null;

    target.textView = null;
  }
}
