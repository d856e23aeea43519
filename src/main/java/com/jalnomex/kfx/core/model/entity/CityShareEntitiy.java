package com.jalnomex.kfx.core.model.entity;

/**
 * A city share entry, stored by id.
 * No caller reads its fields yet; it is kept locally by id.
 */
public class CityShareEntitiy {

    private String id;

    public CityShareEntitiy() {
    }

    public CityShareEntitiy(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
