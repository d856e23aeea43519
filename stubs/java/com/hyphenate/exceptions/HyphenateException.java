// Stands in for the Hyphenate (EaseMob) IM SDK: checked exception carrying an EMError code.
package com.hyphenate.exceptions;

import com.hyphenate.EMError;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException() {
        this(EMError.GENERAL_ERROR, null);
    }

    public HyphenateException(String description) {
        this(EMError.GENERAL_ERROR, description);
    }

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}
