/*
 * Supplies a ViewPager with one page per entry of the image list. Each page is a plain ImageView
 * that a PhotoViewAttacher makes zoomable, and Glide fills it from the path or URL. Taps go
 * straight to the tap listener given at construction, while long presses go to whatever listener
 * is set when the press happens. Each page that gets made is recorded by position in a list that
 * starts at the same length as the image list, so callers can reach a live page, and destroying a
 * page clears its slot again.
 */
package com.jalnomex.kfx.core.widget.imagepicker.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import uk.co.senab.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the photo preview: one zoomable image per path or URL.
 */
public class BGAPhotoPageAdapter extends PagerAdapter {

    private final Activity activity;
    private final PhotoViewAttacher.OnViewTapListener onViewTapListener;
    private final List<String> images;
    /**
     * Sized to the image list from construction on, so set(position) in instantiateItem never has
     * to grow it.
     */
    private final List<View> imageViews = new ArrayList<>();
    private View.OnLongClickListener onLongClickListener;

    public BGAPhotoPageAdapter(Activity activity, PhotoViewAttacher.OnViewTapListener onViewTapListener, List<String> images) {
        this.activity = activity;
        this.onViewTapListener = onViewTapListener;
        this.images = images != null ? images : new ArrayList<String>();
        // Filled with nulls because List.set needs the index to exist already.
        for (int i = 0; i < this.images.size(); i++) {
            imageViews.add(null);
        }
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    public String getItem(int position) {
        return images.get(position);
    }

    /** The page views by position; null for a page not made yet. */
    public List<View> getImageViews() {
        return imageViews;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setDrawingCacheEnabled(true);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
        attacher.setOnViewTapListener(onViewTapListener);
        attacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Read at press time, so a listener set after the page was made still takes
                // effect. With none set, the press is not consumed.
                return onLongClickListener != null && onLongClickListener.onLongClick(v);
            }
        });
        Glide.with(activity).load(images.get(position)).dontAnimate().into(new GlideDrawableImageViewTarget(imageView) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                super.onResourceReady(resource, animation);
                // The attacher works out its zoom matrix from the drawable's size, so it is
                // recomputed once the real image arrives.
                attacher.update();
            }
        });
        imageViews.set(position, imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clears the slot only if it still holds this view, so a newer page already made for the
        // same position is kept.
        if (imageViews.get(position) == object) {
            imageViews.set(position, null);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
