/*
 * Supplies a fallback for onErrorReturn that turns any Throwable into a new empty ArrayList, so a
 * failed list read emits an empty list instead of an error.
 */
package com.jalnomex.kfx.core.model.impl;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * The function that return empty array list when any error occurred
 */
final class EmptyListOnErrorFunc implements Func1<Throwable, List<Object>> {
    private static final EmptyListOnErrorFunc INSTANCE = new EmptyListOnErrorFunc();

    private EmptyListOnErrorFunc() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Func1<Throwable, List<T>> instance() {
        // The double cast lets the one stateless instance serve every element type, because call
        // never adds an element to the list.
        return (Func1<Throwable, List<T>>) (Func1<?, ?>) INSTANCE;
    }

    @Override
    public List<Object> call(Throwable ignore) {
        return new ArrayList<>();
    }
}
