// Stand-in for youth Banner 1.4.x (com.youth.banner:banner, not on Maven Central): ImageLoader.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes the view of each banner page and loads an image item into it.
 */
public abstract class ImageLoader {

    /**
     * Loads one item of the banner's image list into the page's view.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /**
     * The view of one page; a plain ImageView unless overridden.
     */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
