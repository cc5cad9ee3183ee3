// Stand-in for the Umeng share SDK (com.umeng.socialize.media.UMWeb), written for this project.
package com.umeng.socialize.media;

/** A web page to share. */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
