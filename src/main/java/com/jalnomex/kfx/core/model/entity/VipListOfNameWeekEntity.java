package com.jalnomex.kfx.core.model.entity;

/**
 * An entry of the weekly income ranking. No caller reads its fields yet.
 */
public class VipListOfNameWeekEntity extends BaseEntity {
}
