// Stand-in for Umeng share (com.umeng.umsdk:share-core, not on Maven Central): UMImage.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image attached to a share, given by its file path or URL.
 */
public class UMImage {

    private final String path;

    public UMImage(Context context, String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "UMImage(" + path + ")";
    }
}
