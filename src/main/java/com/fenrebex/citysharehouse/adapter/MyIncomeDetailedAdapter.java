/*
 * Builds one item_my_income_detailed row per string in the list and recycles rows through the view
 * tag. None of the strings is written into the row, so each row shows only the layout's own
 * content.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;

import java.util.List;

public class MyIncomeDetailedAdapter extends MBaseAdapter<String> {
    public MyIncomeDetailedAdapter(List<String> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when convertView is null. A recycled row is returned unchanged
        // for the new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_my_income_detailed, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
