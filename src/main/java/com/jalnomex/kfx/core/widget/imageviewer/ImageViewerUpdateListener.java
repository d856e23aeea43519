/*
 * Forwards each update from a ValueAnimator it is registered on to the wrapped ImageViewer's
 * onAnimationUpdate; instances come only from the static create factory, since the constructor is
 * private.
 */
package com.jalnomex.kfx.core.widget.imageviewer;

import android.animation.ValueAnimator;

final class ImageViewerUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final ImageViewer viewer;

    private ImageViewerUpdateListener(final ImageViewer viewer) {
        this.viewer = viewer;
    }

    public static ValueAnimator.AnimatorUpdateListener create(final ImageViewer viewer) {
        return new ImageViewerUpdateListener(viewer);
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animator) {
        viewer.onAnimationUpdate(animator);
    }
}
