package com.android.launcher3;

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
  public static final AdapterFactory FACTORY = new AdapterFactory()
  {
    @Override
    public <T> TypeAdapter<T> create(GsonContext paramAnonymousGsonContext, TypeToken<T> paramAnonymousTypeToken)
    {
      if (paramAnonymousTypeToken.rawType == Date.class) {
        return new DateTypeAdapter();
      }
      return null;
    }
  };
  public final List<DateFormat> dateFormats = new ArrayList();
  
  /**
   * Formats are tried in list order, and the US format is always first, so write() always emits US
   * style.
   */
  public DateTypeAdapter()
  {
    Object localObject = Locale.US;
    ((ArrayList)dateFormats).add(DateFormat.getDateTimeInstance(2, 2, (Locale)localObject));
    // The default-locale format is added only when it differs from US, which avoids a duplicate
    // entry.
    if (!Locale.getDefault().equals(localObject)) {
      ((ArrayList)dateFormats).add(DateFormat.getDateTimeInstance(2, 2));
    }
    if (JavaVersionInfo.majorVersion >= 9) {
      ((ArrayList)dateFormats).add(DateFormatProvider.usDateTimeFormat(2, 2));
    }
  }
  
  @Override
  public Object read(JsonReader2 paramJsonReader2)
  {
    if (paramJsonReader2.peek() == JsonToken2.NULL)
    {
      paramJsonReader2.nextNull();
      return null;
    }
    String str = paramJsonReader2.nextString();
    // DateFormat is not thread-safe, so parsing and formatting share this lock.
    synchronized (this)
    {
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
      // ISO 8601 is the fallback once every listed format has failed; its failure is rethrown as
      // JsonFormatException.
      try
      {
        return Iso8601Utils.parse(str, new ParsePosition(0));
      }
      catch (ParseException localParseException)
      {
        throw new JsonFormatException(str, localParseException);
      }
    }
  }
  
  @Override
  public void write(JsonWriter paramJsonWriter, Object paramObject)
  {
    Date paramDate = (Date)paramObject;
    synchronized (this)
    {
      if (paramDate == null) {
        paramJsonWriter.nullValue();
      } else {
        paramJsonWriter.value(((DateFormat)dateFormats.get(0)).format(paramDate));
      }
    }
  }
}
