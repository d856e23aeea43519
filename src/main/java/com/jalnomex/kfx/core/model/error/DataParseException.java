/*
 * Runtime exception whose message comes from a string resource, defaulting to
 * R.string.data_parse_error, and is returned by the overridden getMessage.
 */
package com.jalnomex.kfx.core.model.error;

import android.support.annotation.StringRes;

import com.jalnomex.kfx.core.R;
import com.jalnomex.kfx.core.util.StringUtils;

public class DataParseException extends RuntimeException {

    private String message;

    public DataParseException() {
        this(R.string.data_parse_error);
    }

    public DataParseException(@StringRes int res) {
        this(StringUtils.getString(res));
    }

    public DataParseException(String message) {
        this.message = message;
    }

    /**
     * Returns the stored field, because no constructor passes the message to super.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
