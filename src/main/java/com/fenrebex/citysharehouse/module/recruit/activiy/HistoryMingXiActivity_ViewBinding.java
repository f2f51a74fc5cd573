/*
 * Assigns the four view fields of the history detail activity from a source view, which is the
 * window's decor view when none is given, and nulls them again in unbind. Each field is found
 * independently through Utils.findRequiredViewAsType, whose failure message names the field.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class HistoryMingXiActivity_ViewBinding implements Unbinder {
  private HistoryMingXiActivity target;

  @UiThread
  public HistoryMingXiActivity_ViewBinding(HistoryMingXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryMingXiActivity_ViewBinding(HistoryMingXiActivity target, View source) {
    this.target = target;

    target.historyStart = Utils.findRequiredViewAsType(source, R.id.history_start, "field 'historyStart'", TextView.class);
    target.historyEnd = Utils.findRequiredViewAsType(source, R.id.history_end, "field 'historyEnd'", TextView.class);
    target.historyOk = Utils.findRequiredViewAsType(source, R.id.history_ok, "field 'historyOk'", TextView.class);
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryMingXiActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyStart = null;
    target.historyEnd = null;
    target.historyOk = null;
    target.lvView = null;
  }
}
