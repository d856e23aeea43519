/*
 * Holds one communityPrice as unparsed String, null until set; callers convert it to a number
 * themselves.
 */
package com.jalnomex.kfx.core.model.entity;

public class CommunityPriceEntity {
    private String communityPrice;

    public String getCommunityPrice() {
        return communityPrice;
    }

    public void setCommunityPrice(String communityPrice) {
        this.communityPrice = communityPrice;
    }
}
