/*
 * Builds the map-field schemas once, when the class loads. The full one is made by reflection and
 * stays null if that class can't be loaded or built. The lite one always exists.
 */
package com.android.launcher3;

public final class SchemaProvider {
	public static final MapFieldSchema fullSchema;
	public static final MapFieldSchema liteSchema;

	static {
		MapFieldSchema schema = null;
		try {
			schema = (MapFieldSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
		} catch ( Exception e) {
			// Full runtime not available; the full schema stays null.
		}
		fullSchema = schema;
		liteSchema = new MapFieldSchemaLite();
	}
}
