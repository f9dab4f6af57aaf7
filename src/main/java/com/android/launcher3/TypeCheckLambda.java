package com.android.launcher3;

public final class TypeCheckLambda extends ArityLambda implements UnaryFunction {

    public static final TypeCheckLambda INSTANCE = new TypeCheckLambda();

    public TypeCheckLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ElementContext.Element element = (ElementContext.Element) o;
        // Elements that are not a TargetElement map to null; an argument that is not an Element
        // throws ClassCastException.
        return (element instanceof TargetElement) ? (TargetElement) element : null;
    }
}
