/*
 * Binds and releases the three TextViews of an ExamineAdapter.ViewHolder. The constructor looks
 * each one up by id in the row view and stores it on the holder. unbind clears the fields again so
 * the holder stops holding the views, and it only works once.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class ExamineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamineAdapter.ViewHolder target;

  @UiThread
  public ExamineAdapter$ViewHolder_ViewBinding(ExamineAdapter.ViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from view or the view
    // found is not a TextView.
    target.tvContactPerson = Utils.findRequiredViewAsType(view, R.id.contact_person, "field 'tvContactPerson'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(view, R.id.contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvCellAddress = Utils.findRequiredViewAsType(view, R.id.cell_address, "field 'tvCellAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineAdapter.ViewHolder target = this.target;
    // The stored holder reference is cleared before the fields, so any second unbind call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactPerson = null;
    target.tvContactPhone = null;
    target.tvCellAddress = null;
  }
}
