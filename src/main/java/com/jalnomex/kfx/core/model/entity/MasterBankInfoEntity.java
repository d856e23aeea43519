package com.jalnomex.kfx.core.model.entity;

/**
 * The platform's bank account for offline transfers (system/getMasterBankInfo). No caller reads its fields yet.
 */
public class MasterBankInfoEntity extends BaseEntity {
}
