/*
 * Handles the storage permission result for a prepared ShareAction: when granted it attaches the
 * image at imagePath as a UMImage, and it starts the share in both cases, so a denial still shares
 * without the image. ShareUtils creates it when an image path is given.
 */
package com.jalnomex.kfx.core.util;

import com.jalnomex.kfx.core.view.activity.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

final class SharePermissionAction implements rx.functions.Action1<Boolean> {

    private final ShareAction action;
    private final BaseActivity activity;
    private final String imagePath;

    private SharePermissionAction(ShareAction action, BaseActivity activity, String imagePath) {
        this.action = action;
        this.activity = activity;
        this.imagePath = imagePath;
    }

    public static rx.functions.Action1<Boolean> create(ShareAction action, BaseActivity activity, String imagePath) {
        return new SharePermissionAction(action, activity, imagePath);
    }

    @Override
    public void call(Boolean granted) {
        if (granted) {
            action.withMedia(new UMImage(activity, imagePath));
        }
        action.share();
    }
}
