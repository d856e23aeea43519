package com.jalnomex.kfx.core.util;

import java.util.regex.Pattern;

/**
 * The account password rule.
 */
public class PasswordUtils {

    /** 6 to 16 characters, letters and digits only. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    public static boolean isValid(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
