// Stand-in for youth Banner 1.4.x (com.youth.banner:banner, not on Maven Central): BannerConfig.
package com.youth.banner;

/**
 * Settings for {@link Banner}.
 */
public class BannerConfig {

    /**
     * Banner style: a row of dots, one per image, the current one highlighted.
     */
    public static final int CIRCLE_INDICATOR = 1;
}
