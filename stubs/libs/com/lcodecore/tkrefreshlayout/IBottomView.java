/* Stand-in for TwinklingRefreshLayout's footer type (see TwinklingRefreshLayout.java). */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();
}
