package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.param.SearchResult;

import f.g_2;

import java.util.ArrayList;

public interface SearchHistoryApi {
    g_2<ArrayList<SearchResult>> getSearchHistory();

    /**
     * Varargs: an empty call passes a zero-length array.
     */
    g_2<Void> saveSearchHistory(SearchResult... results);
    g_2<Void> removeSearchHistory(SearchResult... results);
}
