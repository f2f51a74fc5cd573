/*
 * Works out the size a video view should take from the parent's measure specs, the video's pixel
 * size, sample aspect ratio, rotation and an aspect-ratio mode. Callers set those values through
 * the setters, call doMeasure with the specs, then read getMeasuredWidth and getMeasuredHeight.
 * The view is held only weakly and is not used in the measuring. Mode 1 fits the video inside the
 * available area, mode 3 (the default) scales it to fill the area, mode 2 keeps the default sizes,
 * and any other mode caps the size at the video's own pixels.
 */
package com.fenrebex.citysharehouse.module.zhibo.media;

import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;

public final class NEMeasureHelper {
    /**
     * Weak, so the helper does not keep the view alive; getView returns null once the view has
     * been collected.
     */
    private WeakReference<View> mWeakView;

    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Sample aspect ratio, applied only when both parts are positive.
     */
    private int mVideoSarNum;
    private int mVideoSarDen;
    private int mVideoRotationDegree;

    private int mMeasuredWidth;
    private int mMeasuredHeight;

    private int mCurrentAspectRatio = 3;

    public NEMeasureHelper(View view) {
        mWeakView = new WeakReference<View>(view);
    }

    public View getView() {
        if (mWeakView == null)
            return null;
        return mWeakView.get();
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
    }

    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        mVideoSarNum = videoSarNum;
        mVideoSarDen = videoSarDen;
    }

    public void setVideoRotation(int videoRotationDegree) {
        mVideoRotationDegree = videoRotationDegree;
    }

    /**
     * Computes the measured size of the view for the given measure specs.
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    public void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Log.i("MeasureHelper", "widthMeasureSpec = " + View.MeasureSpec.toString(widthMeasureSpec) +
                ", heightMeasureSpec = " + View.MeasureSpec.toString(heightMeasureSpec));

        // Rotated video: swap the width and height specs
        if (mVideoRotationDegree == 90 || mVideoRotationDegree == 270) {
            int tempSpec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = tempSpec;
        }
        //获取显示界面中的realWidth和realHeight
        int viewWidth = View.getDefaultSize(mVideoWidth, widthMeasureSpec);
        int viewHeight = View.getDefaultSize(mVideoHeight, heightMeasureSpec);

        Log.i("MeasureHelper", "mCurrentAspectRatio = " + mCurrentAspectRatio);
        Log.i("MeasureHelper", "width = " + viewWidth + ", height = " + viewHeight);

        // Aspect ratio mode 2 keeps the default size
        if (mCurrentAspectRatio != 2) {
            // With an unknown video size or specs that are not both AT_MOST, the default sizes
            // from above are kept.
            if (mVideoWidth > 0 && mVideoHeight > 0) {

                int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
                int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);

                int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
                int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);

                if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {
                    float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
                    //获取屏幕的缩放比例
                    int currentAspectRatio = mCurrentAspectRatio;
                    //获取视频的播放比例
                    float displayAspectRatio = (float) mVideoWidth / (float) mVideoHeight;

                    if (mVideoSarNum > 0 && mVideoSarDen > 0) {
                        // For example, 720x576 with SAR 16/15 gives 1.25 * 16 / 15 = 1.333.
                        displayAspectRatio = displayAspectRatio * mVideoSarNum / mVideoSarDen;
                    }

                    // 我们可以得到两个拉伸之间的比例
                    boolean shouldBeWider = displayAspectRatio > specAspectRatio;

                    switch (currentAspectRatio) {

                        // Fit mode: with the example, the width stays 1080 and the height becomes
                        // 1080 / 1.777 = 607, so the whole frame is visible.
                        case 1:
                            if (shouldBeWider) {
                                viewHeight = (int) ((float) viewWidth / displayAspectRatio);
                            } else {
                                viewWidth = (int) ((float) viewHeight * displayAspectRatio);
                            }
                            break;
                        // Fill mode: with the example, the height stays 1920 and the width becomes
                        // 1920 * 1.777 = 3413, so the view overflows the area and the edges are
                        // cut off.
                        case 3:
                            if (shouldBeWider) {
                                viewWidth = (int) ((float) viewHeight * displayAspectRatio);
                            } else {
                                viewHeight = (int) ((float) viewWidth / displayAspectRatio);
                            }
                            break;
                        // With the example, the width becomes min(1280, 1080) = 1080 and the
                        // height 607; the video is never enlarged past its own pixel size.
                        default:
                            if (shouldBeWider) {
                                int actualWidth = widthSpecSize;
                                actualWidth = Math.min(mVideoWidth, actualWidth);
                                viewWidth = actualWidth;
                                viewHeight = (int) (viewWidth / displayAspectRatio);
                            } else {
                                int actualHeight = heightSpecSize;
                                actualHeight = Math.min(mVideoHeight, actualHeight);
                                viewHeight = actualHeight;
                                viewWidth = (int) (viewHeight * displayAspectRatio);
                            }
                            break;
                    }
                }
            }
        }
        // The int casts above truncate the results, so the aspect ratio can be off by one pixel.
        mMeasuredWidth = viewWidth;
        mMeasuredHeight = viewHeight;
    }

    public int getMeasuredWidth() {
        return mMeasuredWidth;
    }

    public int getMeasuredHeight() {
        return mMeasuredHeight;
    }

    public void setAspectRatio(int aspectRatio) {
        mCurrentAspectRatio = aspectRatio;
    }
}
