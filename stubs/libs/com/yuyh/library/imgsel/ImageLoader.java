/* Stand-in for yuyh ImageSelector (com.yuyh.library.imgsel), which no registry serves: the app's hook that draws a picked file into an ImageView. */
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
