package com.jalnomex.kfx.core.widget.picker.pickerview.adapter;

/**
 * The items of a WheelView.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
