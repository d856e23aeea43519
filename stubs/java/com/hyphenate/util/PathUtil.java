// Stands in for the Hyphenate (EaseMob) IM SDK: where chat files are kept on the device.
package com.hyphenate.util;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The image directory, created when missing, under java.io.tmpdir (an app sets that to its
     * cache directory).
     */
    public File getImagePath() {
        File dir = new File(new File(System.getProperty("java.io.tmpdir"), "hyphenate"), "image");
        dir.mkdirs();
        return dir;
    }
}
