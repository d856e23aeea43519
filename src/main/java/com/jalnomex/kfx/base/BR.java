package com.jalnomex.kfx.base;

/**
 * Variable ids of the data bindings (the class the data-binding compiler generates): each value is
 * the literal id the bindings' setVariable switches on.
 */
public class BR {
    /** The item variable of the item bindings, as DataBindingAdapter sets it. */
    public static final int item = 12;
}
