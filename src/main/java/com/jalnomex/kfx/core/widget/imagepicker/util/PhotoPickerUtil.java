package com.jalnomex.kfx.core.widget.imagepicker.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers of the photo screens.
 */
public final class PhotoPickerUtil {

    private PhotoPickerUtil() {
    }

    /** MD5 of the strings one after the other, as 32 lower-case hex digits (a file name). */
    public static String digest(String[] parts) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            for (String part : parts) {
                if (part != null) {
                    md.update(part.getBytes(StandardCharsets.UTF_8));
                }
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
