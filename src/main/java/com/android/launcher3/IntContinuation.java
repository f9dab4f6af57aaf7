package com.android.launcher3;

abstract public class IntContinuation extends SuspendLambdaBase implements HasArity<Object> {
    /**
     * Number of parameters reported through getArity, fixed at construction.
     */
    public final int arity;

    public IntContinuation(int arity, Resumable<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        // With no completion attached, the lambda's rendered form is returned instead of the
        // continuation description.
        if (this.completion == null) {
            String renderLambdaToString = ReflectionHolder.factory.renderLambdaToString(this);
            NullChecks.checkNotNullExpressionValue(renderLambdaToString, "Reflection.renderLambdaToString(this)");
            return renderLambdaToString;
        }
        return super.toString();
    }
}
