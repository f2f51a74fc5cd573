/*
 * Lists invoice titles as text rows, with the category and an edit button. The button reports its
 * row index to the AdapterViewClick set through cliBtn; until one is set, taps do nothing.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.InvoiceListBean;

import java.util.ArrayList;

/**
 * 发票抬头列表：抬头、类别（"1" 企业，其余个人）和“编辑”按钮
 */
public class InvoiceInformationListAdapter extends MBaseAdapter<InvoiceListBean> {
    /**
     * Receives the tapped view and its row index.
     */
    public interface AdapterViewClick {
        void clikButton(View v, int index);
    }

    private AdapterViewClick adapterViewClick;

    public InvoiceInformationListAdapter(ArrayList<InvoiceListBean> list, Activity activity) {
        super(list, activity);
    }

    public void cliBtn(AdapterViewClick adapterViewClick) {
        this.adapterViewClick = adapterViewClick;
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        InvoiceListBean bean = list.get(position);
        // Type "1" shows 企业; any other value, null included, shows 个人.
        convertView = TextRow.bind(mActivity, convertView, bean.getTitle(), "1".equals(bean.getType()) ? "企业" : "个人", "编辑");
        // The listener is set again on each bind, so a recycled row reports its current position.
        convertView.findViewById(com.fenrebex.citysharehouse.R.id.row_value).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterViewClick != null) {
                    adapterViewClick.clikButton(v, position);
                }
            }
        });
        return convertView;
    }
}
