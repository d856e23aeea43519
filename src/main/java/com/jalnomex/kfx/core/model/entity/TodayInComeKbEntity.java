/*
 * Holds a single todayIncome value as a string, with a plain getter and setter.
 */
package com.jalnomex.kfx.core.model.entity;

public class TodayInComeKbEntity {

    /**
     * todayIncome : string
     */

    private String todayIncome;

    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }
}
