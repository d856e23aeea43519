/*
 * Adds a readable and writable item title to the adapter library's multi-item contract.
 */
package com.jalnomex.kfx.core.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface BaseMultiItemEntity extends MultiItemEntity {

    String getItemTitle();

    void setItemTitle(String itemTitle);
}
