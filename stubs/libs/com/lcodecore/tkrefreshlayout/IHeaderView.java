/* Stand-in for TwinklingRefreshLayout's header type (see TwinklingRefreshLayout.java). */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();
}
