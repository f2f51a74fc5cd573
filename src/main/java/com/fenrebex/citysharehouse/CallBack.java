/*
 * Lets adapters report a tapped row button and its row index.
 */
package com.fenrebex.citysharehouse;

import android.view.View;

/**
 * 列表行内按钮点击回调：被点的 view 和行号
 */
public interface CallBack {
    void send(View view, int position);
}
