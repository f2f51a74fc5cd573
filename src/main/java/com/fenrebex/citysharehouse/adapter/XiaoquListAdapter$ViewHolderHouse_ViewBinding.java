/*
 * Fills the seven view fields of XiaoquListAdapter.ViewHolderHouse from a house row view, and
 * releases them in unbind. Each field is looked up by id in source and cast to ImageView, TextView
 * or TagFlowLayout. The string argument names the field in the error raised when a view is absent.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class XiaoquListAdapter$ViewHolderHouse_ViewBinding implements Unbinder {
  private XiaoquListAdapter.ViewHolderHouse target;

  @UiThread
  public XiaoquListAdapter$ViewHolderHouse_ViewBinding(XiaoquListAdapter.ViewHolderHouse target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // layout_fl must be a TagFlowLayout because the house adapter later sets a TagAdapter on it.
    target.layoutFl = Utils.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoquListAdapter.ViewHolderHouse target = this.target;
    // Only the first unbind passes this check, and after it the binding no longer holds the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.tvMoney = null;
    target.layoutFl = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
