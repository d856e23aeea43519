/*
 * Copies a List of SearchResult into a new ArrayList for observables whose callers need that
 * concrete type. One stateless instance is shared.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.param.SearchResult;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * The function that convert given list to array list
 */
final class ListToArrayListFunc implements Func1<List<SearchResult>, ArrayList<SearchResult>> {
    private static final ListToArrayListFunc INSTANCE = new ListToArrayListFunc();

    private ListToArrayListFunc() {
    }

    public static Func1<List<SearchResult>, ArrayList<SearchResult>> instance() {
        return INSTANCE;
    }

    @Override
    public ArrayList<SearchResult> call(List<SearchResult> list) {
        // A fresh list is built even when the input already is an ArrayList, so the result never
        // shares the source list. The input order is kept.
        ArrayList<SearchResult> results = new ArrayList<>();
        results.addAll(list);
        return results;
    }
}
