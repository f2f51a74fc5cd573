/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: a web link to
 * share, holding its url, thumbnail, title and description.
 */
package com.umeng.socialize.media;

public class UMWeb {
    final String url;
    UMImage thumb;
    String title, description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
