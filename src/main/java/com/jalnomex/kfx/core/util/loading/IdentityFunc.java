package com.jalnomex.kfx.core.util.loading;

/**
 * Returns the stream unchanged. bindUntilDestroy uses it when the lifecycle object is not
 * recognised.
 */
@SuppressWarnings("unchecked")
final class IdentityFunc implements f.g_2.c_2 {

    private static final IdentityFunc instance = new IdentityFunc();

    private IdentityFunc() {
    }

    public static <T, R> f.g_2.c_2<T, R> getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return ((f.g_2) o);
    }
}
