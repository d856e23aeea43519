package com.jalnomex.kfx.core.model.entity;

/**
 * The link the backend makes for sharing an advert or a contract.
 */
public class ShareLinkEntity extends BaseEntity {

    private String url;

    public ShareLinkEntity() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
