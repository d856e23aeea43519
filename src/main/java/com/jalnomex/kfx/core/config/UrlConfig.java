package com.jalnomex.kfx.core.config;

import com.jalnomex.kfx.core.constants.AppConstants;

/**
 * Pages of the web site that the app opens in its web view.
 */
public enum UrlConfig {

    /** 信用资产规则 */
    CREDIT_ASSET_RULE("api/page/creditAssetRule");

    private final String path;

    UrlConfig(String path) {
        this.path = path;
    }

    /** The page's address under the current server (AppConstants.webBaseUrl). */
    public String getUrl() {
        return AppConstants.webBaseUrl + path;
    }
}
