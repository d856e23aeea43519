/*
 * Holds a pasted URL for data binding; setting it stores the value and then fires notifyChange,
 * and the entity never reports itself checked.
 */
package com.jalnomex.kfx.core.model.entity.param;

import android.databinding.Bindable;

import com.jalnomex.kfx.core.model.entity.BaseEntity;

/**
 * 粘贴的链接的数据
 *
 */

public class PasteLinkParam extends BaseEntity {
    private String url;

    public String getUrl() {
        return url;
    }

    @Bindable
    public void setUrl(String url) {
        this.url = url;
        // Runs after the assignment, so observers reading getUrl during the notification see the
        // new value.
        notifyChange();
    }

    @Override
    public boolean getDataChecked() {
        return false;
    }

    @Override
    public void setDataChecked(boolean b) {

    }
}
