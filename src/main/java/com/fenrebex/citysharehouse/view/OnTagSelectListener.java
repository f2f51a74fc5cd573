/*
 * Callback that receives the layout and the positions currently selected.
 */
package com.fenrebex.citysharehouse.view;

import java.util.List;

public interface OnTagSelectListener {
   //当某个标签被选择时回调
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
