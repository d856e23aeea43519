package com.jalnomex.kfx.core.model.entity.param;

/**
 * A city of the city picker, with the pinyin it is sorted and indexed by.
 */
public class City {

    private String name;
    private String pinyin;

    public City() {
    }

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
