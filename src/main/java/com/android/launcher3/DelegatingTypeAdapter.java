package com.android.launcher3;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * A {@link TypeAdapter} using a serializer and deserializer, falling back to a delegate
 * {@link TypeAdapter} where either is missing.
 */
public final class DelegatingTypeAdapter<T> extends TypeAdapter<T> {

    /** The JsonSerializer used to serialize this type. */
    public final JsonSerializer<T> typeAdapterFactory;

    /** {@link JsonDeserializer} targeting this type. */
    public final JsonDeserializer<T> serializerOwner;

    /** {@link GsonContext} used to look up the delegate. */
    public final Gson gson;

    /** {@link TypeToken} matched by this type. */
    public final TypeToken<T> typeToken;

    /** The {@link AdapterFactory} creating this instance. */
    public final TypeAdapterFactory factory;

    /** Context passed to the serializer and deserializer. */
    public final DelegatingTypeAdapter<T>.ReflectionHolder reflectionHolder;

    /** The TypeAdapter delegate if one is required. */
    public TypeAdapter<T> delegate;

    /** Create a {DelegatingTypeAdapter} with an optional factory responsible for creating a delegate {@link TypeAdapter}. */
    public DelegatingTypeAdapter(
        JsonSerializer<T> typeAdapterFactory, JsonDeserializer<T> serializerOwner,
        Gson gson, TypeToken<T> typeToken, TypeAdapterFactory factory) {
        super();
        // initialization
        this.reflectionHolder = this.new ReflectionHolder();
        this.typeAdapterFactory = typeAdapterFactory;
        this.serializerOwner = serializerOwner;
        this.gson = gson;
        this.typeToken = typeToken;
        this.factory = factory;
    }

    /**
     * Context handed to the serializer and deserializer.
     */
    public final class ReflectionHolder implements JsonSerializationContext, JsonDeserializationContext {

        /** Create a {ReflectionHolder}. */
        private ReflectionHolder() {
            super();
        }

        @Override
        public JsonElement serialize(Object src) {
            return gson.toJsonTree(src);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc) {
            return gson.toJsonTree(src, typeOfSrc);
        }

        @Override
        public <R> R deserialize(JsonElement json, Type typeOfT) {
            return gson.fromJson(json, typeOfT);
        }
    }

    /** {@inheritDoc} */
    @Override
    public T read(JsonReader jsonReader) throws IOException {
        // Without a deserializer, reading goes to the delegate adapter
        if (serializerOwner == null) {
            // The delegate is fetched on first use and cached. Read and write share this one
            // field, so the lookup happens at most once per adapter.
            TypeAdapter<T> typeAdapter = this.delegate;
            if (typeAdapter == null) {
                typeAdapter = gson.getDelegateAdapter(factory, typeToken);
                this.delegate = typeAdapter;
            }
            return typeAdapter.read(jsonReader);
        } else {
            // isEmpty stays true only if peek itself reaches end of input. That separates an empty
            // document from one cut off mid-value.
            boolean isEmpty = true;
            JsonElement jsonElement;
            try {
                jsonReader.peek();
                isEmpty = false;
                jsonElement = TypeAdapters.JSON_ELEMENT.read(jsonReader);
            } catch (EOFException ex) {
                // only an empty document reads as JSON null
                if (!isEmpty) {
                    // End of input after peek succeeded means a truncated value, so it counts as a
                    // syntax error.
                    throw new JsonSyntaxException(ex);
                }
                jsonElement = JsonNull.INSTANCE;
            } catch (JsonParseException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e2) {
                throw new JsonSyntaxException(e2);
            }
            Objects.requireNonNull(jsonElement);
            // JSON null, including an empty document, returns null without calling the
            // deserializer.
            if (jsonElement instanceof JsonNull) {
                return null;
            }
            return serializerOwner.deserialize(jsonElement, typeToken.getType(), reflectionHolder);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(JsonWriter out, T object) throws IOException {
        // Without a serializer, every write goes to the lazily fetched delegate, and null values
        // go there too.
        if (typeAdapterFactory == null) {
            TypeAdapter<T> delegate0 = this.delegate;
            if (delegate0 == null) {
                delegate0 = gson.getDelegateAdapter(factory, typeToken);
                this.delegate = delegate0;
            }
            delegate0.write(out, object);
        } else if (object == null) {
            // With a serializer, null is written directly, so the serializer never receives null.
            out.nullValue();
        } else {
            final JsonElement element = typeAdapterFactory.serialize(object, typeToken.getType(), reflectionHolder);
            TypeAdapters.JSON_ELEMENT.write(out, element);
        }
    }

    /** Factory creating a {@link DelegatingTypeAdapter} for a single matched type. */
    public static final class SingleTypeFactory implements TypeAdapterFactory {

        /** Base type matched when no type token is set. */
        public final Class<?> hierarchyType;

        /** If the raw type of a requested type may match {@link #typeToken}. */
        public final boolean matchSubtypes;

        /** Serializer passed to created adapters. */
        public final JsonSerializer<?> serializer;

        /** Deserializer passed to created adapters. */
        public final JsonDeserializer<?> deserializer;

        /** Type matched by this factory. */
        public final TypeToken<?> typeToken;

        public SingleTypeFactory(
            Object typeAdapter, TypeToken<?> typeToken, boolean matchSubtypes, Class<?> hierarchyType) {
            super();
            // initialization
            JsonSerializer<?> serializer0 = null;
            // One object may implement both interfaces. Each role is filled only when the object
            // has that type, and otherwise stays null.
            if (typeAdapter instanceof JsonSerializer) {
                serializer0 = (JsonSerializer<?>) typeAdapter;
            }
            this.serializer = serializer0;
            JsonDeserializer<?> deserializer0 = null;
            if (typeAdapter instanceof JsonDeserializer) {
                deserializer0 = (JsonDeserializer<?>) typeAdapter;
            }
            this.deserializer = deserializer0;
            final JsonSerializer<?> serializer = this.serializer;
            // input validation
            final boolean b = (serializer != null) || this.deserializer != null;
            // An object that is neither a serializer nor a deserializer is rejected, since the
            // adapter would then only ever delegate.
            $Gson$Preconditions.checkArgument(b);
            this.typeToken = typeToken;
            this.matchSubtypes = matchSubtypes;
            this.hierarchyType = hierarchyType;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> requestedType) {
            final TypeToken<?> typeToken0 = typeToken;
            if (typeToken0 != null) {
                // An exact token match always applies. With matchSubtypes, a request whose raw
                // type equals the stored token's type also matches; for example, a stored List
                // token matches a request for List<String>.
                if (!typeToken0.equals(requestedType)) {
                    if (matchSubtypes
                        && typeToken0.getType() == requestedType.getRawType()) {
                        // allowing subtypes
                    } else {
                        // Returning null means this factory does not handle the requested type.
                        return null;
                    }
                }
            } else if (!hierarchyType.isAssignableFrom(requestedType.getRawType())) {
                return null;
            }
            // Each adapter is bound to the requested type, not the stored token, and gets this
            // factory for its delegate lookup.
            return new DelegatingTypeAdapter<T>((JsonSerializer<T>) this.serializer,
                (JsonDeserializer<T>) this.deserializer, gson, requestedType, this);
        }
    }
}
