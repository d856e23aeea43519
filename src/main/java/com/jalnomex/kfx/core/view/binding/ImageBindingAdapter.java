/*
 * Binding adapters that load images into ImageViews with Glide and build tinted or state-based
 * drawables. The String URL loaders share one path. An empty URL goes to clearLoad; otherwise the
 * work is posted to the view and skipped if the hosting Activity is destroyed. The URL is passed
 * through normalizeUrl and the request is sized to the view once the view has been measured. Each
 * variant then picks its own scaling, placeholders, transformation and target. The drawable
 * helpers copy a drawable from its constant state and mutate it before tinting, and some wrap the
 * result in an OverlayDrawable with the shared focus color.
 */
package com.jalnomex.kfx.core.view.binding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.util.glide.CircleBorderTransformation;
import com.jalnomex.kfx.core.util.glide.RoundedCornersTransformation;
import com.jalnomex.kfx.core.widget.drawable.OverlayDrawable;
import com.jalnomex.kfx.core.widget.drawable.SelectableDrawable;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.Locale;

public class ImageBindingAdapter {

    /**
     * Loads a Uri fit-centered with the error and placeholder drawables, and sets it directly on
     * the view, so there is no focus overlay as in setImagePressable.
     */
    @BindingAdapter("uriPressable")
    public static void setUriPressable(final ImageView view, final Uri uri) {
        // 推迟到视图完成第一次绘制之后进行，以获取视图的正确尺寸
        view.post(new Runnable() {
            @Override
            public void run() {
                // Unlike the URL variants, there is no empty check; the uri goes to Glide as is.
                if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isDestroyed()) {
                    return;
                }

                DrawableTypeRequest<Uri> request = Glide.with(view.getContext()).load(uri);

                // A width or height of 0 means the view has not been laid out yet, so the override
                // is skipped and sizing is left to Glide; a laid-out 300x200 view gets a 300x200
                // request.
                if (view.getWidth() != 0 && view.getHeight() != 0) {
                    request.override(view.getWidth(), view.getHeight());
                }

                // DiskCacheStrategy.SOURCE keeps the downloaded original on disk instead of the
                // resized result, so the same source can be decoded again at other sizes.
                request.fitCenter()
                        .error(R.drawable.ic_error)
                        .placeholder(R.drawable.ic_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(view);
            }
        });
    }

    /**
     * Loads a URL fit-centered and shows it inside an OverlayDrawable with the focus color; an
     * empty URL shows the background color instead.
     */
    @BindingAdapter("imagePressable")
    public static void setImagePressable(final ImageView view, final String url) {
        if (TextUtils.isEmpty(url)) {
            clearLoad(view, ContextCompat.getDrawable(view.getContext(), R.color.background_color));
        } else {
            // 推迟到视图完成第一次绘制之后进行，以获取视图的正确尺寸
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isDestroyed()) {
                        return;
                    }

                    DrawableTypeRequest<String> request = Glide.with(view.getContext())
                            .load(normalizeUrl(url));

                    if (view.getWidth() != 0 && view.getHeight() != 0) {
                        request.override(view.getWidth(), view.getHeight());
                    }

                    request.fitCenter()
                            .placeholder(R.drawable.ic_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(new ViewTarget<ImageView, GlideDrawable>(view) {
                                @Override
                                public void onResourceReady(
                                        GlideDrawable resource,
                                        GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    applyDrawable(resource, glideAnimation);
                                }

                                public void applyDrawable(
                                        GlideDrawable resource,
                                        GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    // The resource is copied from its constant state and mutated,
                                    // so the overlay wraps a drawable of its own instead of the
                                    // instance Glide handed over.
                                    Drawable drawable = resource.getConstantState().newDrawable().mutate();

                                    int focusColor = ContextCompat.getColor(view.getContext(), R.color.normal_focus_backgruond_color);
                                    view.setImageDrawable(new OverlayDrawable(drawable, focusColor));

                                }
                            });
                }
            });
        }
    }

    /**
     * Loads a URL center-cropped, with a crossfade and a blur transformation; unlike the other URL
     * loaders, it sets no placeholder.
     */
    @BindingAdapter("flurImage")
    public static void setFlurImage(final ImageView view, final String url) {
        if (TextUtils.isEmpty(url)) {
            clearLoad(view, ContextCompat.getDrawable(view.getContext(), R.color.background_color));
        } else {
            // 推迟到视图完成第一次绘制之后进行，以获取视图的正确尺寸
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isDestroyed()) {
                        return;
                    }

                    DrawableTypeRequest<String> request = Glide.with(view.getContext()).load(normalizeUrl(url));
                    if (view.getWidth() != 0 && view.getHeight() != 0) {
                        request.override(view.getWidth(), view.getHeight());
                    }
                    // The blur is built with radius 15 and sampling 4, following the
                    // transformation library's constructor order.
                    request.centerCrop()
                            .crossFade()
                            .bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(view.getContext(), 15, 4))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(view);
                }
            });
        }
    }

    /**
     * The plain URL loader: center-cropped, with the placeholder and no error drawable.
     * setMapImage sends its built map URL through here.
     */
    @BindingAdapter("image")
    public static void setImage(final ImageView view, final String url) {
        if (TextUtils.isEmpty(url)) {
            clearLoad(view, ContextCompat.getDrawable(view.getContext(), R.color.background_color));
        } else {
            // 推迟到视图完成第一次绘制之后进行，以获取视图的正确尺寸
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isDestroyed()) {
                        return;
                    }

                    DrawableTypeRequest<String> request = Glide.with(view.getContext())
                            .load(normalizeUrl(url));

                    if (view.getWidth() != 0 && view.getHeight() != 0) {
                        request.override(view.getWidth(), view.getHeight());
                    }

                    request.centerCrop()
                            .placeholder(R.drawable.ic_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(view);
                }
            });
        }
    }

    /**
     * Loads a local file by path. A null path, or one that is not an existing regular file, sets
     * the background color resource directly instead of going through clearLoad.
     */
    @BindingAdapter("imageFile")
    public static void setImageFile(final ImageView view, final String path) {
        if (path == null) {
            view.setImageResource(R.color.background_color);
        } else {
            final File file = new File(path);

            if (file.isFile() && file.exists()) {
                // As with the URL loaders, the load is posted so that the view's measured size can
                // be used for the override.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isDestroyed()) {
                            return;
                        }

                        DrawableTypeRequest<File> request = Glide.with(view.getContext())
                                .load(file);

                        if (view.getWidth() != 0 && view.getHeight() != 0) {
                            request.override(view.getWidth(), view.getHeight());
                        }

                        request.centerCrop()
                                .placeholder(R.drawable.ic_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(view);
                    }
                });

            } else {
                view.setImageResource(R.color.background_color);
            }
        }
    }

    /**
     * Fit-centered URL load with neither a placeholder nor an error drawable.
     */
    @BindingAdapter("imageFitCenter")
    public static void setImageFitCenter(final ImageView view, final String url) {
        if (TextUtils.isEmpty(url)) {
            clearLoad(view, ContextCompat.getDrawable(view.getContext(), R.color.background_color));
        } else {
            // 推迟到视图完成第一次绘制之后进行，以获取视图的正确尺寸
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isDestroyed()) {
                        return;
                    }

                    DrawableTypeRequest<String> request = Glide.with(view.getContext())
                            .load(normalizeUrl(url));

                    if (view.getWidth() != 0 && view.getHeight() != 0) {
                        request.override(view.getWidth(), view.getHeight());
                    }

                    request.fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(view);
                }
            });
        }
    }

    /**
     * Data binding requires all four attributes by default, so a layout that sets only image uses
     * setImage instead. Here loadingImage shows while loading, errorImage shows when the load
     * fails, and defaultImage shows only for an empty URL.
     */
    @BindingAdapter(value = {"image", "loadingImage", "defaultImage", "errorImage"})
    public static void setImageWithPlaceholders(
            final ImageView view, final String url, final Drawable placeholder,
            Drawable defaultDrawable, final Drawable error) {

        // Both a null URL and "" take this branch; a null defaultImage then leaves the view with
        // no image.
        if (TextUtils.isEmpty(url)) {
            clearLoad(view, defaultDrawable);
        } else {
            // 推迟到视图完成第一次绘制之后进行，以获取视图的正确尺寸
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isDestroyed()) {
                        return;
                    }

                    DrawableTypeRequest<String> request = Glide.with(view.getContext()).load(normalizeUrl(url));

                    if (view.getWidth() != 0 && view.getHeight() != 0) {
                        request.override(view.getWidth(), view.getHeight());
                    }
                    request.placeholder(placeholder)
                            .centerCrop()
                            .error(error)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(view);
                }
            });
        }
    }

    /**
     * Same four-attribute contract as setImageWithPlaceholders, with the result drawn through
     * CircleBorderTransformation.
     */
    @BindingAdapter(value = {"circleImage", "loadingImage", "defaultImage", "errorImage"})
    public static void setCircleImageWithPlaceholders(
            final ImageView view, final String url, final Drawable placeholder,
            Drawable defaultDrawable, final Drawable error) {

        if (TextUtils.isEmpty(url)) {
            clearLoad(view, defaultDrawable);
        } else {
            // 推迟到视图完成第一次绘制之后进行，以获取视图的正确尺寸
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isDestroyed()) {
                        return;
                    }

                    DrawableTypeRequest<String> request = Glide.with(view.getContext()).load(normalizeUrl(url));

                    if (view.getWidth() != 0 && view.getHeight() != 0) {
                        request.override(view.getWidth(), view.getHeight());
                    }
                    request.placeholder(placeholder)
                            .centerCrop()
                            .error(error)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .transform(new CircleBorderTransformation(DeviceConfig.context))
                            .into(view);
                }
            });
        }
    }

    /**
     * Same four-attribute contract as setImageWithPlaceholders, with the result drawn through
     * RoundedCornersTransformation.
     */
    @BindingAdapter(value = {"roundedImage", "loadingImage", "defaultImage", "errorImage"})
    public static void setRoundedImageWithPlaceholders(
            final ImageView view, final String url, final Drawable placeholder,
            Drawable defaultDrawable, final Drawable error) {

        if (TextUtils.isEmpty(url)) {
            clearLoad(view, defaultDrawable);
        } else {
            // 推迟到视图完成第一次绘制之后进行，以获取视图的正确尺寸
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isDestroyed()) {
                        return;
                    }

                    DrawableTypeRequest<String> request = Glide.with(view.getContext()).load(normalizeUrl(url));

                    if (view.getWidth() != 0 && view.getHeight() != 0) {
                        request.override(view.getWidth(), view.getHeight());
                    }
                    request.placeholder(placeholder)
                            .centerCrop()
                            .error(error)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .transform(new RoundedCornersTransformation(DeviceConfig.context))
                            .into(view);
                }
            });
        }
    }

    /**
     * Called from code, not from layouts. One drawable resource serves as the empty-URL image, the
     * placeholder and the error image, and the result gets rounded corners.
     */
    public static void loadImage(
            final ImageView view, final String url, @DrawableRes final int resId) {

        if (TextUtils.isEmpty(url)) {
            clearLoad(view, ContextCompat.getDrawable(view.getContext(), resId));
        } else {
            // 推迟到视图完成第一次绘制之后进行，以获取视图的正确尺寸
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isDestroyed()) {
                        return;
                    }

                    DrawableTypeRequest<String> request = Glide.with(view.getContext()).load(normalizeUrl(url));

                    if (view.getWidth() != 0 && view.getHeight() != 0) {
                        request.override(view.getWidth(), view.getHeight());
                    }
                    request.placeholder(resId)
                            .centerCrop()
                            .error(resId)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .transform(new RoundedCornersTransformation(DeviceConfig.context))
                            .into(view);
                }
            });
        }
    }

    /**
     * Single-attribute circle loader. An empty URL shows the background color; otherwise the image
     * is center-cropped, circle-transformed and shown with no placeholder.
     */
    @BindingAdapter("circleImage")
    public static void setCircleImage(final ImageView view, final String url) {
        if (TextUtils.isEmpty(url)) {
            clearLoad(view, ContextCompat.getDrawable(view.getContext(), R.color.background_color));
        } else {
            // 推迟到视图完成第一次绘制之后进行，以获取视图的正确尺寸
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isDestroyed()) {
                        return;
                    }

                    DrawableTypeRequest<String> request = Glide.with(view.getContext()).load(normalizeUrl(url));

                    if (view.getWidth() != 0 && view.getHeight() != 0) {
                        request.override(view.getWidth(), view.getHeight());
                    }

                    request.centerCrop()
                            .transform(new CircleBorderTransformation(DeviceConfig.context))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(view);
                }
            });
        }
    }

    /**
     * Shows the drawable for an empty URL and stops the view's load, also one that a bind before
     * posted and that starts only after this call, so no older load overwrites it.
     */
    private static void clearLoad(final ImageView view, final Drawable drawable) {
        Glide.clear(view);
        view.setImageDrawable(drawable);
        // The view runs posted tasks in order, so this task runs after any load task that an
        // earlier bind posted, and its clear comes last.
        view.post(new Runnable() {
            @Override
            public void run() {
                Glide.clear(view);
                view.setImageDrawable(drawable);
            }
        });
    }

    @NonNull
    private static String normalizeUrl(String url) {
        if (url == null) {
            url = "";
        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://img.cdn.example/" + url;
        }
        return url;
    }

    @BindingAdapter(value = {"imageSrc", "imageColor"})
    public static void setImageSrcTinted(ImageView view, Drawable drawable, int color) {
        if (drawable != null) {
            // The copy is taken from the constant state and mutated, so tinting does not change
            // other drawables loaded from the same resource.
            drawable = drawable.getConstantState().newDrawable().mutate();
            // A color of 0 means no tint: the drawable keeps its own colors, but it is still
            // copied and wrapped in the focus overlay.
            if (color != 0) {
                DrawableCompat.setTint(drawable, color);
            }

            int focusColor = ContextCompat.getColor(view.getContext(), R.color.normal_focus_backgruond_color);
            view.setImageDrawable(new OverlayDrawable(drawable, focusColor));
        }
    }

    @BindingAdapter(value = {"unPressableImageSrc", "imageColor"})
    public static void setUnPressableImageSrc(ImageView view, Drawable drawable, int color) {
        if (drawable != null) {
            drawable = drawable.getConstantState().newDrawable().mutate();
            // The tint is applied without the zero check in setImageSrcTinted, so a color of 0
            // becomes a fully transparent tint.
            DrawableCompat.setTint(drawable, color);
            view.setImageDrawable(drawable);
        }
    }

    @BindingAdapter(value = {"selectableImage", "unselectColor", "selectColor"})
    public static void setSelectableImage(ImageView view, Drawable drawable,
                                          int unSelectColor, int selectColor) {
        if (drawable != null) {
            // Only the unselected color is applied here as a tint; the select color goes to
            // SelectableDrawable together with this tinted copy.
            Drawable unSelectediawable = drawable.getConstantState().newDrawable().mutate();
            DrawableCompat.setTint(unSelectediawable, unSelectColor);
            view.setImageDrawable(new SelectableDrawable(unSelectediawable, selectColor));
        }
    }

    @BindingAdapter(value = {"unSelectedImage", "unSelectColor", "selectedImage", "selectColor"})
    public static void setSelectedStateImage(
            ImageView view, Drawable unSelected, int unSelectColor,
            Drawable selected, int selectColor) {
        Drawable unSelectedDrawable =
                unSelected.getConstantState().newDrawable().mutate();
        DrawableCompat.setTint(unSelectedDrawable, unSelectColor);

        Drawable selectedDrawable =
                selected.getConstantState().newDrawable().mutate();
        DrawableCompat.setTint(selectedDrawable, selectColor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The selected entry must come first: a StateListDrawable uses the first matching entry,
        // and the empty state set matches every state, so the reverse order would always show the
        // unselected image.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        stateListDrawable.addState(new int[0], unSelectedDrawable);

        view.setImageDrawable(stateListDrawable);
    }

    @BindingAdapter(value = {"rankImage"})
    public static void setRankImage(ImageView view, String rank) {
        // A null or unknown rank matches none of the branches and leaves the current image
        // unchanged.
        if ("kuaike".equals(rank)) {
            view.setImageResource(R.drawable.vip_kuai_ke);
        } else if ("qunzhu".equals(rank)) {
            view.setImageResource(R.drawable.vip_qun_zhu);
        } else if ("kuaijun".equals(rank)) {
            view.setImageResource(R.drawable.vip_kuai_jun);
        }
    }

    @BindingAdapter("imageResource")
    public static void setImageResourceId(ImageView view, @DrawableRes int resId) {
        view.setImageResource(resId);
    }

    /**
     * Builds a map image URL from a string resource template and loads it through setImage.
     */
    @SuppressLint("DefaultLocale")
    @BindingAdapter(value = {"mapImgLon", "mapImgLat", "mapImgWidth", "mapImgHeight"})
    public static void setMapImage(ImageView view, Double lon, Double lat,
                                   int width, int height) {
        try {
            // A missing coordinate becomes 0.0, so it is formatted as "0.000000" instead of
            // failing.
            if (lon == null) {
                lon = 0.0;
            }

            if (lat == null) {
                lat = 0.0;
            }

            // The format gets lon, lat, width and height in that order. For example, lon 116.4 is
            // passed as "116.400000". Locale.US is used, so the decimal separator is always a dot.
            String url = String.format(
                    view.getContext().getString(R.string.web_map_url),
                    String.format(Locale.US, "%.6f", lon),
                    String.format(Locale.US, "%.6f", lat),
                    width, height);

            ImageBindingAdapter.setImage(view, url);
        } catch (Exception e) {
            // Any exception, such as a template whose placeholders do not match the four
            // arguments, shows the gray rounded-rectangle drawable instead.
            view.setImageResource(R.drawable.shape_rounded_rectangle_gray);
        }

    }
}
