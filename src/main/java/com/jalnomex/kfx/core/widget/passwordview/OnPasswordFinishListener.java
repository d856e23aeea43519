package com.jalnomex.kfx.core.widget.passwordview;

/**
 * Told by PasswordView when all the digits of the password are entered.
 */
public interface OnPasswordFinishListener {
    void onFinish();
}
