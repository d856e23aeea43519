package com.jalnomex.kfx.core.model.entity;

/**
 * A bound third-party pay account (bankcard/get3PayAccount). No caller reads its fields yet.
 */
public class VipGetThreePayInfoEntity extends BaseEntity {
}
