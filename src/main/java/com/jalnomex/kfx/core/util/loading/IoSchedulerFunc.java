package com.jalnomex.kfx.core.util.loading;

/**
 * Stateless, so one shared instance serves every element type. getInstance casts it without a
 * check.
 */
final class IoSchedulerFunc implements f.g_2.c_2 {

    private static final IoSchedulerFunc instance = new IoSchedulerFunc();

    private IoSchedulerFunc() {
    }

    public static <T, R> f.g_2.c_2<T, R> getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object a(Object o) {
        return ((f.g_2) o).d(f.i.c_2.e())
                .g(f.i.c_2.e())
                .a(f.a.b.a_2.a());
    }


}
