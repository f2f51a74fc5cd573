/*
 * Binds the two views HotelGlActivity declares with @BindView by looking each up by id in the
 * source view, which is the window's decor view by default, and assigning it to the activity
 * field; unbind nulls those fields and drops the target reference.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class HotelGlActivity_ViewBinding implements Unbinder {
	private HotelGlActivity target;

	@UiThread
	public HotelGlActivity_ViewBinding(HotelGlActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HotelGlActivity_ViewBinding(HotelGlActivity target, View source) {
		this.target = target;

		target.mainTable = Utils.findRequiredViewAsType(source, R.id.main_table, "field 'mainTable'", LinearLayout.class);
		target.layoutContentAframe = Utils.findRequiredViewAsType(source, R.id.layout_content_aframe, "field 'layoutContentAframe'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HotelGlActivity target = this.target;
		// A second unbind throws, because the first one already nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mainTable = null;
		target.layoutContentAframe = null;
	}
}
