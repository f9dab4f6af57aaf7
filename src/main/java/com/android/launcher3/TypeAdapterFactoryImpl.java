/*
 * Gson factory that serves one stored adapter for exactly one raw class. It returns null for every
 * other type, so Gson moves on to its next factory.
 */
package com.android.launcher3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Factory that returns the given adapter for exactly one type.
 */
public class TypeAdapterFactoryImpl implements TypeAdapterFactory {

    public final Class<?> type;

    public final TypeAdapter<?> adapter;

    public TypeAdapterFactoryImpl(Class<?> type, TypeAdapter<?> adapter) {
        super();
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        String className = this.type.getName();
        return StringHelper.newBuilder("Factory[type=").append(className).append(",adapter=").append(this.adapter).append("]").toString();
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // The == test on the raw class means subclasses don't match. A generic type such as
        // List<String> matches on List alone. The cast assumes the adapter was built for that
        // type.
        return typeToken.getRawType() == this.type ? (TypeAdapter<T>) this.adapter : null;
    }
}
