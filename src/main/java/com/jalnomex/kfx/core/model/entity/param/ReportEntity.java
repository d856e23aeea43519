/*
 * List item holding a type title and a checked flag; unlike entities that ignore setDataChecked,
 * this one stores the flag and returns it from getDataChecked.
 */
package com.jalnomex.kfx.core.model.entity.param;

import com.jalnomex.kfx.core.model.entity.BaseEntity;

/**
 * 这是一个列表数据的实体
 *
 */

public class ReportEntity extends BaseEntity {

    private boolean isChecked;
    private String typeTitle;

    @Override
    public boolean getDataChecked() {
        return isChecked;
    }

    @Override
    public void setDataChecked(boolean checked) {
        this.isChecked = checked;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }
}
