// Stand-in for youth Banner 1.4.x (com.youth.banner:banner, not on Maven Central): OnBannerClickListener.
package com.youth.banner.listener;

/**
 * Told when a banner image is tapped.
 */
public interface OnBannerClickListener {

    /**
     * @param position the tapped image's index in the image list, counted from 1
     */
    void OnBannerClick(int position);
}
