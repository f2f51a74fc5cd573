/*
 * Connects InvoiceInformationActivity to its layout: each @BindView field is looked up by id in
 * the source view, which is the window's decor view by default, cast to its declared type and
 * assigned, and clicks on the unit tab, personal tab and next button are routed to onViewClicked.
 * The three clickable views are also kept in fields so that unbind can detach their listeners
 * after nulling the activity's fields.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrebex.citysharehouse.R;

public class InvoiceInformationActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind; null afterwards marks the bindings as cleared.
	 */
	private InvoiceInformationActivity target;

	/**
	 * These three view fields are kept only so unbind can remove the listeners set in the
	 * constructor.
	 */
	private View layoutUnitView;
	private View layoutPersonalView;
	private View tvNextView;

	@UiThread
	public InvoiceInformationActivity_ViewBinding(InvoiceInformationActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InvoiceInformationActivity_ViewBinding(final InvoiceInformationActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws, naming the field and method, if the id is missing from the
		// layout, so the layout and the activity must stay in step.
		view = Utils.findRequiredView(source, R.id.layout_unit, "field 'layoutUnit' and method 'onViewClicked'");
		target.layoutUnit = Utils.castView(view, R.id.layout_unit, "field 'layoutUnit'", LinearLayout.class);
		layoutUnitView = view;
		// The debouncing listener ignores further clicks until the main thread runs a posted
		// re-enable, so a quick double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.layout_personal, "field 'layoutPersonal' and method 'onViewClicked'");
		target.layoutPersonal = Utils.castView(view, R.id.layout_personal, "field 'layoutPersonal'", LinearLayout.class);
		layoutPersonalView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// Plain fields use findRequiredViewAsType, which finds the view and casts it in one step.
		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
		target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", EditText.class);
		target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
		target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
		target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
		target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", EditText.class);
		target.layoutUnitBg = Utils.findRequiredViewAsType(source, R.id.layout_unit_bg, "field 'layoutUnitBg'", LinearLayout.class);
		target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", EditText.class);
		target.mPhone = Utils.findRequiredViewAsType(source, R.id.m_phone, "field 'mPhone'", EditText.class);
		target.mAddress = Utils.findRequiredViewAsType(source, R.id.m_address, "field 'mAddress'", EditText.class);
		target.layoutPersonalBg = Utils.findRequiredViewAsType(source, R.id.layout_personal_bg, "field 'layoutPersonalBg'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
		target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
		tvNextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
		target.qiyeTax = Utils.findRequiredViewAsType(source, R.id.qiye_tax, "field 'qiyeTax'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		InvoiceInformationActivity target = this.target;
		// Calling unbind twice throws, because target was nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.layoutUnit = null;
		target.layoutPersonal = null;
		target.name = null;
		target.tax = null;
		target.phoneNum = null;
		target.address = null;
		target.bankName = null;
		target.bankNum = null;
		target.layoutUnitBg = null;
		target.mName = null;
		target.mPhone = null;
		target.mAddress = null;
		target.layoutPersonalBg = null;
		target.tvNext = null;
		target.top = null;
		target.qiyeTax = null;

		// The listeners are removed from the views themselves, so those views no longer hold a
		// reference to the target after unbind.
		layoutUnitView.setOnClickListener(null);
		layoutUnitView = null;
		layoutPersonalView.setOnClickListener(null);
		layoutPersonalView = null;
		tvNextView.setOnClickListener(null);
		tvNextView = null;
	}
}
