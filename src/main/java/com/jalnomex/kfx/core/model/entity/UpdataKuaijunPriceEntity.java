package com.jalnomex.kfx.core.model.entity;

/**
 * The price of the upgrade (money/getUpgradeKuaiJunPrice). No caller reads its fields yet.
 */
public class UpdataKuaijunPriceEntity extends BaseEntity {
}
