/*
 * An ImageView subclass with only the context constructor; it adds no behaviour of its own.
 */
package com.fenrebex.citysharehouse.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * 九宫格中的图片，大小由 NineGridLayout 排定
 */
public class RatioImageView extends ImageView {
    public RatioImageView(Context context) {
        super(context);
    }
}
