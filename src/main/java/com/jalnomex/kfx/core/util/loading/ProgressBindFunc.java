package com.jalnomex.kfx.core.util.loading;

@SuppressWarnings("unchecked")
final class ProgressBindFunc implements f.g_2.c_2 {

    private final OnProgressListener listener;

    private ProgressBindFunc(OnProgressListener listener) {
        this.listener = listener;
    }


    public static f.g_2.c_2 of(OnProgressListener listener) {
        return new ProgressBindFunc(listener);
    }

    /**
     * Applies ioMain first, then attaches the listener's start, completion and error hooks. Each
     * hook is preceded by a call using the same scheduler as ioMain's final step.
     */
    @Override
    public Object a(Object o) {
        f.g_2<?> obb = (f.g_2<?>) o;
        return obb.a(RxTransformers.ioMain())
                .d(f.a.b.a_2.a())
                .b(ProgressStartAction.of(listener))
                .a(f.a.b.a_2.a())
                .a(ProgressCompleteAction.of(listener))
                .a(f.a.b.a_2.a())
                .b(ProgressErrorAction.of(listener))
                ;
    }
}
