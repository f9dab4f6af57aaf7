/*
 * Runtime instance of the MarkerAnnotation annotation type. Equality accepts any MarkerAnnotation,
 * and hashCode returns 0, which matches the Annotation contract for a type with no members.
 * toString gives "@" plus the type name plus "()".
 */
package com.android.launcher3;

import java.lang.annotation.Annotation;

public final class NoOpAnnotation implements MarkerAnnotation {
    public static final MarkerAnnotation INSTANCE = new NoOpAnnotation();

    @Override
    public final Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof MarkerAnnotation;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringHelper.newBuilder("@");
        sb.append(MarkerAnnotation.class.getName());
        sb.append("()");
        return sb.toString();
    }
}
