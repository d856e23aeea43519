/*
 * Writes an image into one view of a RemoteViews and then pushes the changed views out, either by
 * reposting a notification or by updating app widgets. A bitmap result or a resource id is set on
 * viewId, and refresh follows at once; each subclass defines refresh. Updates are keyed by a
 * CacheKey built once from the RemoteViews and viewId, so two updates aimed at the same view of
 * the same views compare equal.
 */
package com.app.widget;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * @desc 远程更新类
 */
abstract class RemoteViewUpdate extends Action {
    final RemoteViews views;
    final int viewId;
    /**
     * Stays null until obtainKey first runs, then holds the same key for the life of this update.
     */
    private CacheKey key;

    RemoteViewUpdate(Request request, Source source, RemoteViews views, int viewId, int errorResId, int malformedRequest, int outOfMemory, Object tag, String key) {
        super(request, null, source, malformedRequest, outOfMemory, errorResId, null, key, tag, false);
        this.views = views;
        this.viewId = viewId;
    }

    @Override
    void applyBitmap(Bitmap bitmap, Request.Callback from) {
        // refresh must follow, because changing a RemoteViews alone does not reach a notification
        // or widget already shown.
        views.setImageViewBitmap(viewId, bitmap);
        this.refresh();
    }

    void setImageResource(int resource) {
        views.setImageViewResource(viewId, resource);
        this.refresh();
    }

    @Override
    public void applyPending() {
        // A placeholderResId of 0 means none was set, so nothing is written and refresh is not
        // called.
        if (this.placeholderResId != 0) {
            this.setImageResource(this.placeholderResId);
        }
    }

    abstract void refresh();

    @Override
    Object getKey() {
        return this.obtainKey();
    }

    CacheKey obtainKey() {
        if (this.key == null) {
            this.key = new CacheKey(this.views, this.viewId);
        }

        return this.key;
    }

    static class CacheKey {
        final int viewId;
        final RemoteViews views;

        CacheKey(RemoteViews views, int viewId) {
            this.views = views;
            this.viewId = viewId;
        }

        @Override
        public int hashCode() {
            // Example: a views.hashCode() of 10 and a viewId of 5 give 10 * 31 + 5 = 315.
            return this.views.hashCode() * 31 + this.viewId;
        }

        @Override
        public boolean equals(Object o) {
            // Starts true for the same-instance case. A null, another class, a different viewId or
            // views not equal by views.equals turn it false.
            boolean equal = true;
            if (this != o) {
                if (o != null && this.getClass() == o.getClass()) {
                    CacheKey cacheKey = (CacheKey) o;
                    if (this.viewId != cacheKey.viewId) {
                        equal = false;
                    } else if (!this.views.equals(cacheKey.views)) {
                        equal = false;
                    }
                } else {
                    equal = false;
                }
            }
            return equal;
        }
    }

    static class NotificationUpdate extends RemoteViewUpdate {
        private final int notificationId;
        private final Notification notification;

        NotificationUpdate(Request data, Source from, RemoteViews views, int viewId, int notificationId, Notification notification, int malformedRequest, int outOfMemory, String key, Object tag, int errorResId) {
            super(data, from, views, viewId, errorResId, malformedRequest, outOfMemory, tag, key);
            this.notificationId = notificationId;
            this.notification = notification;
        }

        /**
         * Reposts the stored notification under notificationId. Posting with an id already shown
         * replaces that notification instead of adding a new one.
         */
        @Override
        void refresh() {
            ((NotificationManager) Utils.getService(request.context, "notification")).notify(notificationId, notification);
        }

        @Override
        Object getKey() {
            return super.obtainKey();
        }
    }

    static class AppWidgetUpdate extends RemoteViewUpdate {

        AppWidgetUpdate(Request data, Source from, RemoteViews views, int viewId, int widgetId[], int malformedRequest, int outOfMemory, String key, Object tag, int errorResId) {
            super(data, from, views, viewId, errorResId, malformedRequest, outOfMemory, tag, key);
            this.widgetIds = widgetId;
        }

        /**
         * Sends the whole views object to every id in widgetIds.
         */
        @Override
        void refresh() {
            AppWidgetManager.getInstance(request.context).updateAppWidget(widgetIds, views);
        }

        @Override
        Object getKey() {
            return super.obtainKey();
        }
        private final int[] widgetIds;
    }
}
