package com.jalnomex.kfx.core.util.loading;

/**
 * The same pass-through as IdentityFunc, returned by bindUntilStop for unrecognised lifecycle
 * objects.
 */
@SuppressWarnings("unchecked")
final class StopIdentityFunc implements f.g_2.c_2 {

    private static final StopIdentityFunc instance = new StopIdentityFunc();

    private StopIdentityFunc() {
    }

    public static <T, R> f.g_2.c_2<T, R> getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return ((f.g_2) o);
    }
}
