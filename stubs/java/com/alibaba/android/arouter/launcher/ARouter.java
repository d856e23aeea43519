// Stands in for ARouter's launcher (com.alibaba:arouter-api). Finds the app's @Route and @Interceptor classes itself at
// init, by reading the class files under the app's package roots, since there is no generated route table here.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ARouter {

    private static final String TAG = "ARouter";

    /** Package roots of the app's own classes, where the routes and interceptors are looked for. */
    private static final String[] APP_ROOTS = {"com/jalnomex", "com/easemob", "com/app"};

    private static volatile ARouter instance;

    private final Context context;
    private final Map<String, Class<?>> routes = new HashMap<>();
    private final List<IInterceptor> interceptors = new ArrayList<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter(Context context) {
        this.context = context;
    }

    /** Finds the routes and interceptors, once; later calls do nothing. */
    public static void init(Application application) {
        if (instance != null) {
            return;
        }
        synchronized (ARouter.class) {
            if (instance != null) {
                return;
            }
            if (application == null) {
                throw new IllegalArgumentException("ARouter.init needs the Application");
            }
            ARouter router = new ARouter(application);
            // the loader that loaded this class loads the app's classes too (under Robolectric: its sandbox loader)
            List<Class<?>> found = new ClassPathScanner(ARouter.class.getClassLoader(),
                    Arrays.asList(Route.class, Interceptor.class)).scan(APP_ROOTS);
            router.addRoutes(found);
            router.addInterceptors(found);
            instance = router;
            Log.i(TAG, "init: " + router.routes.size() + " routes, " + router.interceptors.size() + " interceptors");
        }
    }

    public static ARouter getInstance() {
        ARouter router = instance;
        if (router == null) {
            throw new IllegalStateException("ARouter.init(Application) has not been called");
        }
        return router;
    }

    public Postcard build(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("empty route path");
        }
        return new Postcard(path);
    }

    /**
     * Carries out {@code postcard}: starts an Activity route (after the interceptors, unless green channel) from
     * {@code context}, or from the Application as a new task; returns a new Fragment with the extras as its arguments,
     * or the shared IProvider. Returns null for an Activity route and for an unknown path.
     * {@code requestCode} >= 0 starts the Activity for a result when {@code context} is an Activity.
     */
    public Object navigation(Context context, Postcard postcard, int requestCode, NavigationCallback callback) {
        Class<?> target = routes.get(postcard.getPath());
        if (target == null) {
            Log.w(TAG, "no route for " + postcard.getPath());
            if (callback != null) {
                callback.onLost(postcard);
            }
            return null;
        }
        if (callback != null) {
            callback.onFound(postcard);
        }
        if (Activity.class.isAssignableFrom(target)) {
            Context from = context != null ? context : this.context;
            Runnable start = () -> startActivity(from, target, postcard, requestCode, callback);
            if (postcard.isGreenChannel()) {
                start.run();
            } else {
                intercept(0, postcard, start, callback);
            }
            return null;
        }
        if (isFragment(target)) {
            return newFragment(target, postcard);
        }
        if (IProvider.class.isAssignableFrom(target)) {
            return provider(target);
        }
        Log.w(TAG, "route " + postcard.getPath() + " is neither an Activity, a Fragment nor an IProvider: " + target);
        return null;
    }

    private void addRoutes(List<Class<?>> classes) {
        for (Class<?> c : classes) {
            Route route = c.getAnnotation(Route.class);
            if (route == null) {
                continue;
            }
            Class<?> other = routes.get(route.path());
            if (other != null) {
                Log.w(TAG, "route " + route.path() + " is declared by " + other.getName() + " and " + c.getName()
                        + "; keeping the first");
                continue;
            }
            routes.put(route.path(), c);
        }
    }

    private void addInterceptors(List<Class<?>> classes) {
        List<Class<?>> annotated = new ArrayList<>();
        for (Class<?> c : classes) {
            if (c.getAnnotation(Interceptor.class) == null) {
                continue;
            }
            if (!IInterceptor.class.isAssignableFrom(c)) {
                Log.w(TAG, c.getName() + " has @Interceptor but is no IInterceptor");
                continue;
            }
            annotated.add(c);
        }
        // lower priority first; the list is stable, so equal priorities keep the order of their class names
        annotated.sort(Comparator.comparingInt(c -> c.getAnnotation(Interceptor.class).priority()));
        for (Class<?> c : annotated) {
            IInterceptor interceptor = (IInterceptor) newInstance(c);
            if (interceptor == null) {
                continue;
            }
            interceptor.init(context);
            interceptors.add(interceptor);
        }
    }

    /**
     * Hands {@code postcard} to interceptor {@code index}; its onContinue moves to the next one, and after the last one
     * {@code arrive} runs. The chain waits on each interceptor as long as it takes to call back (it may call back on
     * any thread); only its first call counts.
     */
    private void intercept(int index, Postcard postcard, Runnable arrive, NavigationCallback callback) {
        if (index >= interceptors.size()) {
            arrive.run();
            return;
        }
        IInterceptor interceptor = interceptors.get(index);
        AtomicBoolean answered = new AtomicBoolean();
        InterceptorCallback next = new InterceptorCallback() {
            @Override
            public void onContinue(Postcard p) {
                if (answered.compareAndSet(false, true)) {
                    intercept(index + 1, postcard, arrive, callback);
                }
            }

            @Override
            public void onInterrupt(Throwable exception) {
                if (answered.compareAndSet(false, true)) {
                    Log.i(TAG, postcard.getPath() + " interrupted by " + interceptor.getClass().getName() + ": " + exception);
                    if (callback != null) {
                        onMain(() -> callback.onInterrupt(postcard));
                    }
                }
            }
        };
        try {
            interceptor.process(postcard, next);
        } catch (RuntimeException e) {
            next.onInterrupt(e);
        }
    }

    private void startActivity(Context from, Class<?> target, Postcard postcard, int requestCode,
                               NavigationCallback callback) {
        Intent intent = new Intent(from, target);
        intent.putExtras(postcard.getExtras());
        if (postcard.getFlags() != 0) {
            intent.setFlags(postcard.getFlags());
        }
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        onMain(() -> {
            if (requestCode >= 0 && from instanceof Activity) {
                ((Activity) from).startActivityForResult(intent, requestCode);
            } else {
                from.startActivity(intent);
            }
            if (postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1 && from instanceof Activity) {
                ((Activity) from).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
            }
            if (callback != null) {
                callback.onArrival(postcard);
            }
        });
    }

    private Object newFragment(Class<?> target, Postcard postcard) {
        Object fragment = newInstance(target);
        if (fragment == null) {
            return null;
        }
        try {
            target.getMethod("setArguments", Bundle.class).invoke(fragment, new Bundle(postcard.getExtras()));
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot set the arguments of " + target.getName(), e);
        }
        return fragment;
    }

    private IProvider provider(Class<?> target) {
        synchronized (providers) {
            IProvider provider = providers.get(target);
            if (provider == null) {
                provider = (IProvider) newInstance(target);
                if (provider == null) {
                    return null;
                }
                provider.init(context);
                providers.put(target, provider);
            }
            return provider;
        }
    }

    private static boolean isFragment(Class<?> c) {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            String name = k.getName();
            if (name.equals("android.app.Fragment") || name.equals("android.support.v4.app.Fragment")) {
                return true;
            }
        }
        return false;
    }

    private static Object newInstance(Class<?> c) {
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            Log.e(TAG, "cannot create " + c.getName(), e);
            return null;
        }
    }

    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
