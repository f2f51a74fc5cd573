/*
 * Stand-in for youth Banner (com.youth.banner), which no registry serves in this form: the app's
 * hook that loads one banner image into its ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
