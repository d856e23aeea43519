/*
 * Small action-sheet listener that turns a tapped item into an image request. It finds which item
 * was tapped by comparing the button text with the two labels it was built with, then starts
 * either photo capture or the gallery permission request.
 */
package com.jalnomex.kfx.base.view.activity;

import com.jalnomex.kfx.core.util.ImageSelector;
import com.jalnomex.kfx.core.view.fragment.dialog.BaseDialogFragment;

final class ActionSheetCallback implements rx.functions.Action1 {

    private final WebViewActivity activity;
    private final String takePhotoLabel;
    private final String selectImageLabel;
    /**
     * Passed only to the gallery request. The callers use 1 for a single file and 3 for multiple
     * files.
     */
    private final int sourceType;

    private ActionSheetCallback(WebViewActivity activity, String takePhotoLabel, String selectImageLabel, int sourceType) {
        this.activity = activity;
        this.takePhotoLabel = takePhotoLabel;
        this.selectImageLabel = selectImageLabel;
        this.sourceType = sourceType;
    }

    static rx.functions.Action1 create(WebViewActivity activity, String takePhotoLabel, String selectImageLabel, int sourceType) {
        return new ActionSheetCallback(activity, takePhotoLabel, selectImageLabel, sourceType);
    }

    @Override
    public void call(Object value) {
        BaseDialogFragment.ButtonConfig buttonConfig = (BaseDialogFragment.ButtonConfig) value;
        // The match is on exact label text. A button whose text equals neither label does nothing.
        if (takePhotoLabel.equals(buttonConfig.getText())) {
            ImageSelector.takePhoto(activity);
        } else if (selectImageLabel.equals(buttonConfig.getText())) {
            ImageSelector.requestGalleryPermission(activity, sourceType);
        }
    }
}
