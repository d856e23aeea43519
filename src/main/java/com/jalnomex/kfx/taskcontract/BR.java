package com.jalnomex.kfx.taskcontract;

/**
 * Variable ids of the data bindings (the class the data-binding compiler generates): each value is
 * the literal id the bindings' setVariable switches on.
 */
public class BR {
    /** The item variable of the item bindings, as DataBindingAdapter sets it. */
    public static final int item = 12;
    /** The task variable of item_doing_need_list_v2 (DoingNeedListV2ItemBinding), its item. */
    public static final int task = 12;
}
