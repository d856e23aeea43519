/*
 * Builds an instance of a given type without constructor arguments. An interface gets a dynamic
 * proxy whose shared handler answers every call. A class is made through its declared no-argument
 * constructor. The three public entry points all lead to instantiate.
 */
package com.jalnomex.kfx.core.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Stand-in objects for the views and modules a component was built without: an interface gets an
 * implementation that does nothing (each method returns null, 0 or false), a class is made with
 * its no-argument constructor.
 */
public class ClassInstantiator {

    /**
     * Null when the class can't be instantiated (abstract, or without a usable no-argument
     * constructor).
     */
    @SuppressWarnings("unchecked")
    public static <T> T instantiate(Class<T> type) {
        // An interface has no constructor, so a proxy is made in the interface's own class loader.
        if (type.isInterface()) {
            return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, NoOpHandler.INSTANCE);
        }
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            // getDeclaredConstructor also finds a private constructor; setAccessible lets
            // newInstance call it.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            // Any reflection failure is logged and gives null, so callers must check the result.
            LogUtils.logError(e);
            return null;
        }
    }

    public static <T> T create(Class<T> type) {
        return instantiate(type);
    }

    public static <T> T newInstance(Class<T> type) {
        return instantiate(type);
    }

    private static final class NoOpHandler implements InvocationHandler {

        static final NoOpHandler INSTANCE = new NoOpHandler();

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            // Methods of Object reach the handler too. They are answered by identity, so a proxy
            // equals only itself and can still serve as a map key.
            if (method.getDeclaringClass() == Object.class) {
                if ("equals".equals(name)) {
                    return proxy == args[0];
                } else if ("hashCode".equals(name)) {
                    return System.identityHashCode(proxy);
                } else if ("toString".equals(name)) {
                    // The first interface is the one passed to newProxyInstance, so a Runnable
                    // proxy prints NoOpRunnable.
                    return "NoOp" + proxy.getClass().getInterfaces()[0].getSimpleName();
                }
            }
            // Every other method returns the zero value of its return type, whatever its
            // arguments.
            return defaultValue(method.getReturnType());
        }

        private static Object defaultValue(Class<?> type) {
            // A boxed type such as Integer is not primitive, so it gets null, as objects and void
            // do.
            if (!type.isPrimitive() || type == void.class) {
                return null;
            } else if (type == boolean.class) {
                return false;
            } else if (type == char.class) {
                return '\0';
            } else if (type == long.class) {
                return 0L;
            } else if (type == float.class) {
                return 0f;
            } else if (type == double.class) {
                return 0d;
            } else if (type == byte.class) {
                return (byte) 0;
            } else if (type == short.class) {
                return (short) 0;
            }
            // Only int is left here. Each branch boxes its exact type, because the proxy throws
            // ClassCastException when the box does not match a primitive return type.
            return 0;
        }
    }
}
