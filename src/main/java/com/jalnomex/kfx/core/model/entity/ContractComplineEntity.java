package com.jalnomex.kfx.core.model.entity;

/**
 * The editable page of a contract task (contract/editorTaskPage).
 * No caller reads its fields yet; it is kept locally by id.
 */
public class ContractComplineEntity {

    private String id;

    public ContractComplineEntity() {
    }

    public ContractComplineEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
