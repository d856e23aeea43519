package com.jalnomex.kfx.core.view.binding;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;

import com.app.widget.v;
import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.app.AppNavigator;
import com.jalnomex.kfx.core.model.entity.CommonAdListEntity;
import com.youth.banner.Banner;

public class BannerBindingAdapter {

    @BindingAdapter("bannerData")
    public static void setBannerData(final Banner banner, final CommonAdListEntity data) {
        // A null entity leaves the banner untouched, so it keeps whatever it showed before.
        if (data != null) {
            banner.a(com.youth.banner.d_2.g);
            banner.a(banner.getContext().getResources().getInteger(R.integer.banner_change_duration));
            banner.b(Gravity.CENTER);
            // Without a list the images are not replaced, but the loader, the click handler and
            // the final call still run.
            if (data.getList() != null) {
                banner.b(data.getList());
            }

            banner.a(new com.youth.banner.b.a_2() {
                @Override
                public void a(Context context, Object o, ImageView view) {
                    // Items are expected to be AdEntity; a null item leaves its view unfilled.
                    if (o != null) {
                        CommonAdListEntity.AdEntity ad = (CommonAdListEntity.AdEntity) o;
                        v.a(context).a(ad.getImageUrl()).b().a(view);
                    }
                }
            });

            banner.a(new com.youth.banner.a.a_2() {
                @Override
                public void a(int i) {
                    // click positions are one-based
                    try {
                        // The click index is shifted down by one before the lookup. Any failure,
                        // such as an out-of-range index or a missing list, is swallowed and the
                        // click does nothing.
                        CommonAdListEntity.AdEntity entity = (CommonAdListEntity.AdEntity) data.getList().get(i - 1);
                        // Ads without a click URL do nothing when clicked.
                        if (!TextUtils.isEmpty(entity.getClickUrl())) {
                            AppNavigator.openUrl(banner.getContext(), "", entity.getClickUrl(), true, false);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            banner.a();
        }
    }
}
