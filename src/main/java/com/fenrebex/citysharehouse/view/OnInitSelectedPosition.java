/*
 * Callback deciding whether the tag at a position starts selected.
 */
package com.fenrebex.citysharehouse.view;

public interface OnInitSelectedPosition {
    /**
     * 根据当前位置判断该位置是否需要被选中
     */
    boolean isSelectedPosition(int position);
}
