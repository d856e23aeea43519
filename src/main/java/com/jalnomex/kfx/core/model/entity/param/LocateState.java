/*
 * Three distinct int codes naming the states of a location lookup.
 */
package com.jalnomex.kfx.core.model.entity.param;

/**
 * 经纬度定位状态
 *
 */
public class LocateState {
    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;
}
