/*
 * A Gson adapter that converts JSON strings to java.util.Date and back. The factory hands out a
 * new adapter only for the Date raw type. Each adapter builds its list of medium-style date-time
 * formats at construction, tries them in order when reading, falls back to ISO 8601, and always
 * writes with the first format. Reads and writes lock on the adapter because DateFormat instances
 * keep mutable parse state.
 */
package com.android.launcher3;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.PreJava9DateFormatProvider;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter
  extends TypeAdapter
{
  /**
   * Returning null tells Gson this factory does not handle the type; subclasses of Date are not
   * matched because the raw type is compared with ==.
   */
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory()
  {
    @Override
    public <T> TypeAdapter<T> create(Gson paramAnonymousGsonContext, TypeToken<T> paramAnonymousTypeToken)
    {
      if (paramAnonymousTypeToken.getRawType() == Date.class) {
        return new DateTypeAdapter();
      }
      return null;
    }
  };
  public final List<DateFormat> dateFormats = new ArrayList();
  
  public DateTypeAdapter()
  {
    // Style 2 is DateFormat.MEDIUM. The US format goes first so written output is the same on
    // every device; a default-locale format is added only when that locale differs, to avoid a
    // duplicate entry.
    Object localObject = Locale.US;
    ((ArrayList)dateFormats).add(DateFormat.getDateTimeInstance(2, 2, (Locale)localObject));
    if (!Locale.getDefault().equals(localObject)) {
      ((ArrayList)dateFormats).add(DateFormat.getDateTimeInstance(2, 2));
    }
    // On Java 9 and later, the older US medium format is also accepted so strings in that style
    // still parse.
    if (JavaVersion.getMajorJavaVersion() >= 9) {
      ((ArrayList)dateFormats).add(PreJava9DateFormatProvider.getUSDateTimeFormat(2, 2));
    }
  }
  
  @Override
  public Object read(JsonReader paramJsonReader2) throws IOException
  {
    // A JSON null is consumed and read as a null Date.
    if (paramJsonReader2.peek() == JsonToken.NULL)
    {
      paramJsonReader2.nextNull();
      return null;
    }
    String str = paramJsonReader2.nextString();
    synchronized (this)
    {
      // The first format that parses the whole string wins; a failure just moves on to the next
      // format.
      for (DateFormat localDateFormat : dateFormats) {
        try
        {
          return localDateFormat.parse(str);
        }
        catch (ParseException localParseException)
        {
          // try the next format
        }
      }
      try
      {
        // ISO 8601 is the last resort; if it also fails, the original string is reported inside a
        // JsonSyntaxException.
        return ISO8601Utils.parse(str, new ParsePosition(0));
      }
      catch (ParseException localParseException)
      {
        throw new JsonSyntaxException(str, localParseException);
      }
    }
  }
  
  @Override
  public void write(JsonWriter paramJsonWriter, Object paramObject) throws IOException
  {
    Date paramDate = (Date)paramObject;
    synchronized (this)
    {
      // Null is written as JSON null; anything else uses index 0, the US format, so the output
      // does not depend on the default locale.
      if (paramDate == null) {
        paramJsonWriter.nullValue();
      } else {
        paramJsonWriter.value(((DateFormat)dateFormats.get(0)).format(paramDate));
      }
    }
  }
}
