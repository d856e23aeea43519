package com.jalnomex.kfx.core.model.entity;

/**
 * An entry of the total income ranking. No caller reads its fields yet.
 */
public class VipListOfNameAllEntity extends BaseEntity {
}
