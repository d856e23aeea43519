package com.jalnomex.kfx.core.model.entity;

/**
 * A smart contract of the 5G asset page. No caller reads its fields yet.
 */
public class SmartContractEntity extends BaseEntity {
}
