/*
 * Pairs display text with a numeric richId and an untyped tag; richId starts at 0 and tag at null,
 * and whoever reads tag must cast it.
 */
package com.jalnomex.kfx.core.model.entity.param;

/**
 * 富文本类型实体
 *
 */

public class RichTextEntity {


    private String displayText;
    private long richId;
    private Object tag;

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public long getRichId() {
        return richId;
    }

    public void setRichId(long richId) {
        this.richId = richId;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

}
