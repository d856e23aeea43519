/*
 * Base for data-binding entities, whose checked-state hooks do nothing until a subclass overrides
 * them: getDataChecked returns false.
 */
package com.jalnomex.kfx.core.model.entity;

import android.databinding.BaseObservable;

public abstract class BaseEntity extends BaseObservable {

    /** 比较通用的数据分隔正则 */
    public static final String DEFAULT_SPLI_REGEX = ",";
    public boolean getDataChecked() {
        return false;
    }

    public void setDataChecked(boolean dataChecked) {
    }
}
