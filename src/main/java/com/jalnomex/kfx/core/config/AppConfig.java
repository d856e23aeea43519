/*
 * Holds shared paging and request-timeout constants as statics, plus one Context that instances
 * store through setContext and return through getContext.
 */
package com.jalnomex.kfx.core.config;

import android.content.Context;

/**
 * 应用配置
 *
 */
public class AppConfig {

    /**
     * 默认页码（第一页）
     */
    public static final int DEFAULT_PAGE_INDEX = 1;
    
    /**
     * 最大分页大小
     */
    public static final int MAX_PAGE_SIZE = 50;

    /**
     * 默认分页大小
     */
    public static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * 分页大小（40条）
     */
    public static final int SMALL_PAGE_SIZE = 40;

    /**
     * 请求超时时间（毫秒）
     */
    public static final int REQUEST_TIMEOUT_MS = 5000;

    /**
     * Null until setContext runs; stored and returned as given, with no check.
     */
    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
