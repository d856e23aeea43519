package android.databinding;

/**
 * Helpers the data-binding compiler generates into each app (library 1.3.1 has none): unboxing
 * that turns null into the type's default value.
 */
public class DynamicUtil {

    public static int safeUnbox(java.lang.Integer boxed) {
        return boxed == null ? 0 : (int) boxed;
    }

    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : (boolean) boxed;
    }
}
