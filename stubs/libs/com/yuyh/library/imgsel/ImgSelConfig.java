/*
 * Stand-in for yuyh ImageSelector (com.yuyh.library.imgsel), which no registry serves: what
 * ImgSelActivity shows and how many files it lets the user pick. Cropping, the camera cell and
 * remembering the last pick are not done: those settings are accepted and left unused.
 */
package com.yuyh.library.imgsel;

import android.content.Context;

/**
 * Builder writes each setting it keeps straight into one ImgSelConfig, and build returns that same
 * object, whose package-private fields code in this package reads; the Context given to Builder is
 * not kept.
 */
public class ImgSelConfig {
    final ImageLoader loader;
    boolean multiSelect;
    int maxNum = 9, btnBgColor, btnTextColor, statusBarColor, backResId, titleColor, titleBgColor;
    String title;

    private ImgSelConfig(ImageLoader loader) {
        this.loader = loader;
    }

    public static class Builder {
        private final ImgSelConfig config;

        public Builder(Context context, ImageLoader loader) {
            config = new ImgSelConfig(loader);
        }

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder btnBgColor(int color) {
            config.btnBgColor = color;
            return this;
        }

        public Builder btnTextColor(int color) {
            config.btnTextColor = color;
            return this;
        }

        public Builder statusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder backResId(int resId) {
            config.backResId = resId;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            config.titleColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public ImgSelConfig build() {
            return config;
        }
    }
}
