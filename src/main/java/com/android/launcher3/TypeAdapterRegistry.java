package com.android.launcher3;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * A registry of encoders and value writers, with built-in value writers for
 * {@link String}, {@link Boolean} and {@link Date}.
 */
public final class TypeAdapterRegistry implements SelfBoundedType<TypeAdapterRegistry> {

    /** Shared DateTypeAdapter instance */
    public static final TypeAdapterRegistry.DateTypeAdapter DATE_ADAPTER
        = new TypeAdapterRegistry.DateTypeAdapter();
    /** The encoders registered per type. */
    public final Map<Class<?>, Encoder<?>> serializers;
    /** The value writers registered per type. */
    public final Map<Class<?>, ValueWriter<?>> deserializers;

    /** The object type adapter */
    public Encoder<Object> objectTypeAdapter;
    /** Serialization configuration. */
    public boolean serializeNulls;

    /** Create a registry using compulsory builtin serialization handlers. */
    public TypeAdapterRegistry() {
        super();
        // initialization
        this.serializers = new HashMap<>();
        this.deserializers = new HashMap<>();
        // The object adapter starts as the shared EncoderSingleton and can be replaced because the
        // field is not final.
        this.objectTypeAdapter = EncoderSingleton.INSTANCE;
        // configuration
        this.serializeNulls = false;

        // a value writer replaces any encoder registered for the same type
        this.deserializers.put(String.class, StringValueWriter.INSTANCE);
        // Each built-in put is followed by removing that type from serializers, so a type never
        // holds both an encoder and a value writer.
        this.serializers.remove(String.class);
        this.deserializers.put(Boolean.class, BooleanValueWriter.INSTANCE);
        this.serializers.remove(Boolean.class);
        this.deserializers.put(Date.class, DATE_ADAPTER);
        this.serializers.remove(Date.class);
    }

    /** {@link ValueWriter} for {@link Date} values. */
    public static final class DateTypeAdapter implements ValueWriter {

        /** ISO date formatter. */
        public static final DateFormat ISO_DATE_FORMAT;

        static {
            ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'", Locale.US);
            // The Z in the pattern is a literal, so the zone must be UTC for the output to be
            // correct. For example, the epoch formats as 1970-01-01T00:00:00.000Z.
            ISO_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        /** {@inheritDoc} */
        @Override
        public void accept(Object value, Object transform) throws IOException {
            // A value that is not a Date fails here. The sink must also be a JsonValueSink.
            Date date = (Date) value;
            final String str = DateTypeAdapter.ISO_DATE_FORMAT.format(date);
            ((JsonValueSink) transform).value(str);
        }
    }
}
