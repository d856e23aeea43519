// Stands in for ARouter's @Route (com.alibaba:arouter-annotation); kept at run time so the stand-in router finds routes itself.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an Activity, Fragment or IProvider reachable under {@link #path()}. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {

    /** The route path, e.g. "/chat/chat". */
    String path();
}
