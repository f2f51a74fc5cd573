/*
 * Lists rating filter options as text rows and puts a check mark on the row whose position equals
 * the index saved through SPUtils under estimat/index.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.utils.SPUtils;

import java.util.List;

/**
 * 评价筛选的选项，选中的一项（SP estimat/index）打勾
 */
public class EstimatedAdapter extends MBaseAdapter<String> {
    public EstimatedAdapter(List<String> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        // The default 0 checks the first row when nothing is saved; every other row gets an empty
        // value.
        return TextRow.bind(mActivity, convertView, list.get(position), null,
                (int) SPUtils.get("estimat", "index", 0) == position ? "✓" : "");
    }
}
