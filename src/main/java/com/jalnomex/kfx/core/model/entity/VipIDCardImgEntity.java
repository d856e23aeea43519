/*
 * Groups three ID card image path strings, positive, reverse and hold, as one object. It is built
 * either all at once or empty and then filled through setters.
 */
package com.jalnomex.kfx.core.model.entity;

public class VipIDCardImgEntity {
    private String IDPositiveImgPath;
    private String IDReverseImgPath;
    private String IDHoldImgPath;

    /**
     * Parameters follow field order: positive, reverse, hold. All three are strings, so swapped
     * arguments are not caught.
     */
    public VipIDCardImgEntity(String IDPositiveImgPath, String IDReverseImgPath, String IDHoldImgPath) {
        this.IDPositiveImgPath = IDPositiveImgPath;
        this.IDReverseImgPath = IDReverseImgPath;
        this.IDHoldImgPath = IDHoldImgPath;
    }

    /**
     * Leaves all three paths null until they are set.
     */
    public VipIDCardImgEntity() {
    }

    public String getIDPositiveImgPath() {
        return IDPositiveImgPath;
    }

    public void setIDPositiveImgPath(String IDPositiveImgPath) {
        this.IDPositiveImgPath = IDPositiveImgPath;
    }

    public String getIDReverseImgPath() {
        return IDReverseImgPath;
    }

    public void setIDReverseImgPath(String IDReverseImgPath) {
        this.IDReverseImgPath = IDReverseImgPath;
    }

    public String getIDHoldImgPath() {
        return IDHoldImgPath;
    }

    public void setIDHoldImgPath(String IDHoldImgPath) {
        this.IDHoldImgPath = IDHoldImgPath;
    }
}
