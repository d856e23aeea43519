/*
 * Search history store: reads all results, and saves or removes any number of them via varargs,
 * emitting Void.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.param.SearchResult;

import rx.Observable;

import java.util.ArrayList;

public interface SearchHistoryApi {
    Observable<ArrayList<SearchResult>> getSearchHistory();

    Observable<Void> saveSearchHistory(SearchResult... results);
    Observable<Void> removeSearchHistory(SearchResult... results);
}
