/*
 * Runtime-retained annotation that tags a method with a lifecycle event, so reflection can read it
 * while the app runs.
 */
package com.android.launcher3;

import androidx.lifecycle.Lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodMarker {

    Lifecycle.Event value() ;

}
