package com.jalnomex.kfx.core.model.entity;

/**
 * The reply to adding a contract task (task/addTask). No caller reads its fields yet.
 */
public class NameToAreaIDEntity extends BaseEntity {
}
