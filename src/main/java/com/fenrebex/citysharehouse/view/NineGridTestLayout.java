/*
 * Concrete nine-image grid that loads grid cells with Glide and opens ShowImg for a tapped image.
 * A lone image is loaded with ImageLoaderUtil and sized from the bitmap's aspect ratio.
 * mOneImageUrl ties a finished single-image load to the url still on display: displayOneImage sets
 * it and displayImage clears it.
 */
package com.fenrebex.citysharehouse.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.module.my.activity.ShowImg;
import com.fenrebex.citysharehouse.utils.ImageLoaderUtil;

import java.util.List;

public class NineGridTestLayout extends NineGridLayout {

    /**
     * Images taller than three times their width are shown in a fixed box whose height is 5/3 of
     * its width.
     */
    protected static final int MAX_W_H_RATIO = 3;

    /** Url of the single image this grid currently shows, or null while it shows several. */
    private String mOneImageUrl;

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineGridTestLayout(Context context) {
        super(context);
    }

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, final String url, final int parentWidth) {
        mOneImageUrl = url;
        ImageLoaderUtil.displayImage(mContext,imageView, url, ImageLoaderUtil.getPhotoImageOption(), new ImageLoadingListener(){
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A load that finishes after the grid has moved on to another url or to several
                // images is ignored, so it cannot resize the view.
                if (!url.equals(mOneImageUrl)) {
                    return;
                }
                int w = loadedImage.getWidth();
                int h = loadedImage.getHeight();
                int newW,newH;
                // Example with a 600 pixel parent: 100 x 400 gives 300 x 500, 400 x 200 gives 400
                // x 266, and 300 x 450 keeps its ratio at 300 x 450.
                if(h > w * MAX_W_H_RATIO) {//h:w = 5:3
                    newW = parentWidth / 2;
                    newH = newW *5/3;
                }else if(h < w) {//h:w = 2:3
                    newW = parentWidth * 2 / 3;
                    newH = newW * 2 / 3;
                }else{
                    newW = parentWidth / 2;
                    newH = newW * h / w;
                }
                setOneImageLayoutParams(imageView,newW, newH);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }
        });
        // Returning false makes the base class add the view without grid placement. Sizing waits
        // until the bitmap arrives.
        return false;
    }

    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        mOneImageUrl = null;
        Glide.with(mContext).load(url).
                error(R.mipmap.banner_default).
                placeholder(R.mipmap.banner_default).
                into(imageView);
    }

    @Override
    protected void onClickImage(int i, String url, List<String> mUrlList) {
        //点击图片跳转到单张图片查看界面
        mContext.startActivity(new Intent(mContext,ShowImg.class).putExtra("img",url));
    }
}
