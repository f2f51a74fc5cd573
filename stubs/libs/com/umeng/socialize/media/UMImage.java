/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: an image to
 * attach to a share, here a drawable resource, with its compression style.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public enum CompressStyle { SCALE }

    public CompressStyle compressStyle;

    public UMImage(Context context, int resId) {
    }
}
