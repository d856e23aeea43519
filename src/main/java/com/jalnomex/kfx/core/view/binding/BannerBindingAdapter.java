/*
 * Sets up a banner from an ad list bound in a layout. It sets the circle indicator, the delay read
 * from an integer resource and a centered indicator, then hands the ad list to the banner. It
 * installs a Glide image loader that treats each item as an ad entity, and wires clicks to open
 * that ad's click URL. It starts the banner last. Nothing happens when the bound data is null.
 */
package com.jalnomex.kfx.core.view.binding;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.model.entity.CommonAdListEntity;
import com.youth.banner.Banner;

public class BannerBindingAdapter {

    @BindingAdapter("bannerData")
    public static void setBannerData(final Banner banner, final CommonAdListEntity data) {
        if (data != null) {
            banner.setBannerStyle(com.youth.banner.BannerConfig.CIRCLE_INDICATOR);
            banner.setDelayTime(banner.getContext().getResources().getInteger(R.integer.banner_change_duration));
            banner.setIndicatorGravity(Gravity.CENTER);
            // A null list leaves the banner's images as they were, while the loader and click
            // listener are still replaced.
            if (data.getList() != null) {
                banner.setImages(data.getList());
            }

            banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
                @Override
                public void displayImage(Context context, Object o, ImageView view) {
                    if (o != null) {
                        CommonAdListEntity.AdEntity ad = (CommonAdListEntity.AdEntity) o;
                        Glide.with(context).load(ad.getImageUrl()).centerCrop().into(view);
                    }
                }
            });

            banner.setOnBannerClickListener(new com.youth.banner.listener.OnBannerClickListener() {
                @Override
                public void OnBannerClick(int i) {
                    // click positions are one-based
                    try {
                        // Position 1 maps to index 0. An out-of-range index or a null list throws
                        // here, is caught below, and the click then does nothing.
                        CommonAdListEntity.AdEntity entity = data.getList().get(i - 1);
                        if (!TextUtils.isEmpty(entity.getClickUrl())) {
                            AppNavigator.openUrl(banner.getContext(), "", entity.getClickUrl(), true, false);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            // Called after all the setup above, so the banner starts with this loader, listener
            // and delay.
            banner.start();
        }
    }
}
