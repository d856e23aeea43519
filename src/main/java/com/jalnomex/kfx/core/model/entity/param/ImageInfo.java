/*
 * Tracks one image for upload: its local Uri, the upload URL and key, a progress value and a
 * failure flag, plus a list-membership flag. Callers change each field through setters; the class
 * itself runs no upload and checks no range or state.
 */
package com.jalnomex.kfx.core.model.entity.param;

import android.net.Uri;

/**
 * 图片信息实体
 */
public class ImageInfo {
    private Uri localUri;
    private String uploadUrl;
    private String key;
    /**
     * Kept as a double with no bounds enforced here, so its scale is whatever the code calling
     * setProgress uses.
     */
    private double progress;
    private boolean uploadFailed;
    /**
     * Starts true while every other field starts null, 0.0 or false, and it is the only field
     * toString leaves out.
     */
    private boolean isListData = true;

    public boolean isListData() {
        return isListData;
    }

    public void setListData(boolean listData) {
        isListData = listData;
    }

    public boolean isUploadFailed() {
        return uploadFailed;
    }

    public void setUploadFailed(boolean uploadFailed) {
        this.uploadFailed = uploadFailed;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "ImageInfo{" +
                "localUri=" + localUri +
                ", uploadUrl='" + uploadUrl + '\'' +
                ", key='" + key + '\'' +
                ", progress=" + progress +
                ", uploadFailed=" + uploadFailed +
                '}';
    }
}
