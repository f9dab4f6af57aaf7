/*
 * Message with six int fields, three strings and three more ints, numbered 1 to 12, that writes
 * itself through a ProtoWriter. writeTo and computeSerializedSize skip the same default values, so
 * the computed size matches what is written. A message left at its defaults has size 0.
 */
package com.android.launcher3;

public final class ProtoMessage extends MessageNano
{

    public static volatile ProtoMessage[] EMPTY_ARRAY;
    /**
     * Fields 1 to 6 default to 0 and are written only when non-zero.
     */
    public int firstValue = 0;
    public int secondValue = 0;
    public int thirdValue = 0;
    public int fourthValue = 0;
    public int fifthValue = 0;
    public int sixthValue = 0;
    public String firstText = "";
    public String secondText = "";
    public String thirdText = "";
    /**
     * Fields 10 and 11 default to 1, not 0, so they are skipped when equal to 1; e.g. tenthValue 0
     * is written as field 10, but tenthValue 1 is not.
     */
    public int tenthValue = 1;
    public int eleventhValue = 1;
    public int twelfthValue = 0;

    public ProtoMessage()
    {
        // -1 cannot be a real size, since computeSerializedSize only adds sizes to a start of 0.
        cachedSize = -1;
    }

    @Override
    public void writeTo(ProtoWriter paramProtoWriter)
            throws ProtoWriter.ProtoParseException
    {
        int i = firstValue;
        if (i != 0)
            paramProtoWriter.writeInt32(1, i);
        i = secondValue;
        if (i != 0)
            paramProtoWriter.writeInt32(2, i);
        i = thirdValue;
        if (i != 0)
            paramProtoWriter.writeInt32(3, i);
        i = fourthValue;
        if (i != 0)
            paramProtoWriter.writeInt32(4, i);
        i = fifthValue;
        if (i != 0)
            paramProtoWriter.writeInt32(5, i);
        i = sixthValue;
        if (i != 0)
            paramProtoWriter.writeInt32(6, i);

        // The texts go out as fields 7 to 9, and only when non-empty.
        if (!firstText.equals(""))
            paramProtoWriter.writeString(7, firstText);
        if (!secondText.equals(""))
            paramProtoWriter.writeString(8, secondText);
        if (!thirdText.equals(""))
            paramProtoWriter.writeString(9, thirdText);

        i = tenthValue;
        if ((i) != 1)
            paramProtoWriter.writeInt32(10, i);

        i = eleventhValue;
        if (i != 1)
            paramProtoWriter.writeInt32(11, i);

        i = twelfthValue;
        if ((i) != 0)
            paramProtoWriter.writeInt32(12, i);

    }

    @Override
    public int computeSerializedSize()
    {
        // Must test each field against the same default as writeTo; if a condition changes in one
        // method but not the other, the size no longer matches the written bytes.
        int i = 0;
        int j = firstValue;
        if (j != 0)
            i = 0 + ProtoWriter.computeInt32Size(1, j);
        j = secondValue;
        if (j != 0)
            i += ProtoWriter.computeInt32Size(2, j);
        j = thirdValue;
        if (j != 0)
            i += ProtoWriter.computeInt32Size(3, j);
        j = fourthValue;
        if (j != 0)
            i += ProtoWriter.computeInt32Size(4, j);
        j = fifthValue;
        if (j != 0)
            i += ProtoWriter.computeInt32Size(5, j);
        j = sixthValue;
        if (j != 0)
            i += ProtoWriter.computeInt32Size(6, j);

        if (!firstText.equals("")) {
            i = i + ProtoWriter.computeStringSize(7, firstText);
        }
        if (!secondText.equals("")) {
            i = i + ProtoWriter.computeStringSize(8, secondText);
        }
        if (!thirdText.equals("")) {
            i = i + ProtoWriter.computeStringSize(9, thirdText);
        }

        j = tenthValue;
        if (j != 1)
            i += ProtoWriter.computeInt32Size(10, j);
        j = eleventhValue;
        if (j != 1) {
            i = i + ProtoWriter.computeInt32Size(11, j);
        }
        j = twelfthValue;

        if (j != 0)
            i += ProtoWriter.computeInt32Size(12, j);

        return i;
    }

}
