/*
 * Reads a JSON object with a filename and Base64 contents into a ProtoDevSourceFile. Unknown keys
 * are skipped, and one exception lists every missing field.
 */
package com.android.launcher3;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

public final class SourceFileJsonAdapter implements JsonSupport.JsonTypeAdapter {
  public static final SourceFileJsonAdapter INSTANCE = new SourceFileJsonAdapter();

  @Override
  public Object fromJson(final JsonReader reader) throws IOException {
    JsonAdapterFactory factory = JsonSupport.factory;
    byte[] contents = null;
        String filename = null;
    reader.beginObject();

    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "filename":
          filename = Objects.requireNonNull(reader.nextString(), "Null filename");
          break;
        case "contents":
          // Contents are decoded with NO_WRAP; a repeated key overwrites the value read earlier.
          contents = Objects.requireNonNull(Base64.decode(reader.nextString(), Base64.NO_WRAP), "Null contents");
          break;
        default:
          reader.skipValue();
          break;
      }
    }

    reader.endObject();
    // Missing names are appended in order, e.g. both absent gives "Missing required properties:
    // filename contents".
    String missing = "";

    if (filename == null) {
      missing = missing + " filename";
    }
    if (contents == null) {
      missing = missing + " contents";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new ProtoDevSourceFile(filename, contents, null);
  }
}
