package com.jalnomex.kfx.core;

/**
 * Variable ids of the data bindings (the class the data-binding compiler generates): each value is
 * the literal id the bindings' setVariable switches on.
 */
public class BR {
    /** The item variable of item_share_board_platform (ItemShareBoardPlatformBinding): the platform key. */
    public static final int m = 12;
}
