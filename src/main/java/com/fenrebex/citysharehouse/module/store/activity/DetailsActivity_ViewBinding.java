/*
 * Binds DetailsActivity's views by id and sends clicks on five views to its OnClick method; unbind
 * releases all of it. Each lookup goes through Butter Knife's required-view helpers, which throw
 * if the layout lacks the id. The click listeners are debouncing, so once a click is handled,
 * further clicks on these views are ignored until the main thread posts the next frame.
 */
package com.fenrebex.citysharehouse.module.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private DetailsActivity target;

  /**
   * These click roots are kept only so that unbind can remove their listeners.
   */
  private View detScView;

  private View detGwcView;

  private View detGmView;

  private View detShoucView;

  private View adJrgwcView;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // This form takes the activity's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ad_img, "field 'imageView'", ImageView.class);
    target.imgSc = Utils.findRequiredViewAsType(source, R.id.ad_sc, "field 'imgSc'", ImageView.class);
    target.texMz = Utils.findRequiredViewAsType(source, R.id.ad_mz, "field 'texMz'", TextView.class);
    target.texJg = Utils.findRequiredViewAsType(source, R.id.ad_jg, "field 'texJg'", TextView.class);
    target.texYf = Utils.findRequiredViewAsType(source, R.id.ad_yf, "field 'texYf'", TextView.class);
    target.texDz = Utils.findRequiredViewAsType(source, R.id.ad_dz, "field 'texDz'", TextView.class);
    // det_sc is both a field and a click target, so it is found once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.det_sc, "field 'rec' and method 'OnClick'");
    target.rec = Utils.castView(view, R.id.det_sc, "field 'rec'", RelativeLayout.class);
    detScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.det_gwc, "field 'layoutGwc' and method 'OnClick'");
    target.layoutGwc = Utils.castView(view, R.id.det_gwc, "field 'layoutGwc'", RelativeLayout.class);
    detGwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // det_gm, det_shouc and ad_jrgwc have no field; they only get a listener.
    view = Utils.findRequiredView(source, R.id.det_gm, "method 'OnClick'");
    detGmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.det_shouc, "method 'OnClick'");
    detShoucView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_jrgwc, "method 'OnClick'");
    adJrgwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    // Calling unbind a second time throws instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imgSc = null;
    target.texMz = null;
    target.texJg = null;
    target.texYf = null;
    target.texDz = null;
    target.rec = null;
    target.webView = null;
    target.recyclerView = null;
    target.layoutGwc = null;

    // Removing the listeners drops the references that would still reach the activity.
    detScView.setOnClickListener(null);
    detScView = null;
    detGwcView.setOnClickListener(null);
    detGwcView = null;
    detGmView.setOnClickListener(null);
    detGmView = null;
    detShoucView.setOnClickListener(null);
    detShoucView = null;
    adJrgwcView.setOnClickListener(null);
    adJrgwcView = null;
  }
}
