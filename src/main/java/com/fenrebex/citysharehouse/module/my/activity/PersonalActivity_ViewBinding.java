/*
 * Wires a PersonalActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches click listeners that route the three row
 * layouts to the activity's onClick. The View fields kept here exist only so unbind can later
 * detach those listeners. Binding runs once after the content view is set, and unbind runs once,
 * because a second call throws.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  /**
   * The activity's own fields are nulled first in unbind, so these separate references to the
   * clickable rows are what unbind uses to remove the listeners.
   */
  private View layoutIconView;
  private View layoutRealNameView;
  private View layoutNameView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // The window's decor view is the search root, so any id anywhere in the activity's view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // findRequiredView fails with this description string if the id is absent, so a layout that
    // lacks the row stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.layout_icon, "field 'layoutIcon' and method 'onClick'");
    target.layoutIcon = Utils.castView(view, R.id.layout_icon, "field 'layoutIcon'", RelativeLayout.class);
    layoutIconView = view;
    // DebouncingOnClickListener passes a click on only while no other debounced click is still
    // pending on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_real_name, "field 'layoutRealName' and method 'onClick'");
    target.layoutRealName = Utils.castView(view, R.id.layout_real_name, "field 'layoutRealName'", RelativeLayout.class);
    layoutRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onClick'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
    layoutNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail fast with IllegalStateException
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.layoutIcon = null;
    target.layoutRealName = null;
    target.tvName = null;
    target.layoutName = null;
    target.tvPhone = null;
    target.type = null;
    target.ivRight = null;

    // Each anonymous listener captures the activity, so they are removed to stop the views keeping
    // it reachable.
    layoutIconView.setOnClickListener(null);
    layoutIconView = null;
    layoutRealNameView.setOnClickListener(null);
    layoutRealNameView = null;
    layoutNameView.setOnClickListener(null);
    layoutNameView = null;
  }
}
