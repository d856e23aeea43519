package com.jalnomex.kfx.core.model.entity;

import java.util.List;

/**
 * The ads of one banner place (system/getAppBanner).
 */
public class CommonAdListEntity extends BaseEntity {

    private List<AdEntity> list;

    public CommonAdListEntity() {
    }

    public List<AdEntity> getList() {
        return list;
    }

    public void setList(List<AdEntity> list) {
        this.list = list;
    }

    /**
     * One banner: the image shown and the page a click opens (none when clickUrl is empty).
     */
    public static class AdEntity {

        private String imageUrl;
        private String clickUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }
    }
}
