/*
 * Holds two protobuf schema objects, both built once when the class loads. The full schema is
 * loaded by name and is present only if that runtime class exists. The lite schema is always
 * built.
 */
package com.android.launcher3;

public final class SchemaHolder {
    // Stays null when the full protobuf runtime class cannot be loaded.
    public static final NewInstanceSchema FULL_SCHEMA;
    static {
        NewInstanceSchema fullSchema = null;
        try {
            // Any exception from loading or construction is swallowed, leaving FULL_SCHEMA null.
            Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            fullSchema = (NewInstanceSchema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {}
        FULL_SCHEMA = fullSchema;
        LITE_SCHEMA = new NewInstanceSchemaLite();
    }

    public static final NewInstanceSchema LITE_SCHEMA;
}
