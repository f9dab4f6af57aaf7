/*
 * Runtime-retained parameter annotation carrying an encoded flag (default false) and an encoding
 * name (default "binary"), readable through reflection.
 */
package com.android.launcher3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface Encoded {
    boolean encoded() default false;

    String encoding() default "binary";
}
