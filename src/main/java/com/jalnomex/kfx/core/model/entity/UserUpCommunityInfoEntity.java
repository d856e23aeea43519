/*
 * Carries four community strings as one object: head path, name, area and about text. It is built
 * either all at once or empty and then filled through setters. No value is checked or changed on
 * the way in or out.
 */
package com.jalnomex.kfx.core.model.entity;

public class UserUpCommunityInfoEntity {
    private String communityHeadPath;
    private String communityName;
    private String communityArea;
    private String communityAbout;

    /**
     * Takes the values in field order: head path, name, area, about. All four are strings, so
     * passing them in the wrong order swaps text between fields without any error.
     */
    public UserUpCommunityInfoEntity(String communityHeadPath, String communityName, String communityArea, String communityAbout) {
        this.communityHeadPath = communityHeadPath;
        this.communityName = communityName;
        this.communityArea = communityArea;
        this.communityAbout = communityAbout;
    }

    /**
     * Leaves all four fields null until they are set.
     */
    public UserUpCommunityInfoEntity() {
    }

    public String getCommunityHeadPath() {
        return communityHeadPath;
    }

    public void setCommunityHeadPath(String communityHeadPath) {
        this.communityHeadPath = communityHeadPath;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityArea() {
        return communityArea;
    }

    public void setCommunityArea(String communityArea) {
        this.communityArea = communityArea;
    }

    public String getCommunityAbout() {
        return communityAbout;
    }

    public void setCommunityAbout(String communityAbout) {
        this.communityAbout = communityAbout;
    }
}
