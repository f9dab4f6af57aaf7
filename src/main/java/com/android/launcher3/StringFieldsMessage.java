/*
 * Protocol-buffer style message with four string fields numbered 1 to 4, where an empty string
 * means absent and is neither written nor counted. writeTo and getSerializedSize apply the same
 * emptiness checks in the same field order, so the computed size matches what is written.
 */
package com.android.launcher3;

public final class StringFieldsMessage extends MessageNano {
    public static volatile StringFieldsMessage[] cachedInstances;
    public String key = "";
    public String value = "";
    public String label = "";
    public String extra = "";

    public StringFieldsMessage()
    {
        cachedSize = -1;
    }

    @Override
    public void writeTo(ProtoWriter output)
    {
        if (!key.equals("")) {
            output.writeString(1, key);
        }
        if (!value.equals("")) {
            output.writeString(2, value);
        }
        if (!label.equals("")) {
            output.writeString(3, label);
        }
        if (!extra.equals("")) {
            output.writeString(4, extra);
        }
    }

    @Override
    public int getSerializedSize()
    {
        boolean equals = key.equals("");
        int size = 0;
        if (!equals) {
            size = 0 + ProtoWriter.computeStringSize(1, key);
        }
        if (!value.equals("")) {
            size += ProtoWriter.computeStringSize(2, value);
        }
        if (!label.equals("")) {
            size += ProtoWriter.computeStringSize(3, label);
        }
        // Example: with only key set to "ab", the size is computeStringSize(1, "ab") alone, since
        // the other three fields add nothing.
        return !extra.equals("") ? size + ProtoWriter.computeStringSize(4, extra) : size;
    }
}
