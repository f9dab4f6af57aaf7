/*
 * Gson type adapter that converts an AtomicLongArray to and from a JSON array, passing each
 * element to a delegate adapter. read collects the elements into a list first, because the array's
 * length is fixed at construction and is not known until the JSON array ends.
 */
package com.android.launcher3;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongArray;

public class AtomicLongArrayAdapter extends TypeAdapter {

    public final TypeAdapter delegate;

    public AtomicLongArrayAdapter(TypeAdapter typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        ArrayList arrayList = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            // The delegate returns each element as a Number, which is narrowed to long, so any
            // fractional part is dropped.
            arrayList.add(Long.valueOf(((Number) this.delegate.read(reader)).longValue()));
        }
        reader.endArray();
        int size = arrayList.size();
        AtomicLongArray atomicLongArray = new AtomicLongArray(size);
        for (int i = 0; i < size; i++) {
            atomicLongArray.set(i, ((Long) arrayList.get(i)).longValue());
        }
        return atomicLongArray;
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        AtomicLongArray atomicLongArray = (AtomicLongArray) obj;
        writer.beginArray();
        int length = atomicLongArray.length();
        for (int i = 0; i < length; i++) {
            // Each element is boxed and handed to the delegate, which chooses how the number is
            // written.
            this.delegate.write(writer, Long.valueOf(atomicLongArray.get(i)));
        }
        writer.endArray();
    }
}
