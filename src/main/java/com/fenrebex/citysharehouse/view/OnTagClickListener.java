package com.fenrebex.citysharehouse.view;

import android.view.View;

/**
 * description : 标签点击监听器接口
 */
public interface OnTagClickListener {
    //当某个标签被点击时回调
    void onItemClick(FlowTagLayout parent, View view, int position);
}
