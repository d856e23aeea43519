package com.jalnomex.kfx.core.model.entity;

/**
 * A search keyword: a recent search stored locally or a hot keyword, with the search type it belongs to.
 */
public class SearchEntity {

    private Long id;
    private String content;
    private String type;

    public SearchEntity() {
    }

    public SearchEntity(Long id, String content, String type) {
        this.id = id;
        this.content = content;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
