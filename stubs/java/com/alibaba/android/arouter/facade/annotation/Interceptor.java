// Stands in for ARouter's @Interceptor (com.alibaba:arouter-annotation); kept at run time so the stand-in router finds interceptors itself.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an IInterceptor; interceptors run in ascending {@link #priority()} before an Activity route is opened. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Interceptor {

    int priority();

    String name() default "";
}
