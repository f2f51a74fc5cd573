/*
 * Shows each FAQ entry as a text row, with the question as the title and the answer as the
 * description, and no right-hand value.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.NormalProblemBean;

import java.util.List;

/**
 * 常见问题：问题和解答
 */
public class CommonProblemAdapter extends MBaseAdapter<NormalProblemBean> {
    public CommonProblemAdapter(List<NormalProblemBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        // A null value clears any text left in a recycled row; an empty answer hides the
        // description line through TextRow.
        return TextRow.bind(mActivity, convertView, list.get(position).getTitle(), list.get(position).getContent(), null);
    }
}
