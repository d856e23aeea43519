package com.jalnomex.kfx.core.model.entity;

/**
 * A personal tag with its content (commonfield/*).
 * No caller reads its fields yet; it is kept locally by id.
 */
public class CommonFeildEntity {

    private String id;
    private String tagName;
    private String content;

    public CommonFeildEntity() {
    }

    public CommonFeildEntity(String id, String tagName, String content) {
        this.id = id;
        this.tagName = tagName;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
