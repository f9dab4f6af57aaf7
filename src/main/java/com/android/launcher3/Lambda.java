/*
 * Base for function objects that record how many arguments they take; getArity returns the count
 * given to the constructor, and toString renders the lambda through Kotlin's Reflection helper.
 */
package com.android.launcher3;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;

/**
 * Base class for Lambda function.
 */
public abstract class Lambda<R> implements FunctionBase<R>, Serializable {
    public final int arity;

    public Lambda(final int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        final String renderLambdaToString = Reflection.renderLambdaToString(this);
        // Throws if the rendered string is null, with the expression text in the message.
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "Reflection.renderLambdaToString(this)");
        return renderLambdaToString;
    }
}
