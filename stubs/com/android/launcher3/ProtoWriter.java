// Stand-in: a renamed piece of protobuf-nano (CodedOutputByteBufferNano), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class ProtoWriter {
    /**
     * Output grows in a ByteArrayOutputStream, so OutOfSpaceException is never thrown, unlike
     * protobuf-nano's CodedOutputByteBufferNano, which writes into a fixed-size buffer and throws
     * when it fills.
     */
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** The message does not fit the output, or is malformed. */
    public static class OutOfSpaceException extends RuntimeException {
    }

    public static class ProtoParseException extends RuntimeException {
    }

    public void writeInt32(int fieldNumber, int value) {
        writeVarint(fieldNumber << 3);
        writeVarint64(value);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return varintSize(fieldNumber << 3) + (value < 0 ? 10 : varintSize(value));
    }

    public void writeMessage(int fieldNumber, MessageNano message) {
        writeVarint((fieldNumber << 3) | 2);
        writeVarint(message.getSerializedSize() >= 0 ? message.getSerializedSize() : message.computeSerializedSize());
        message.writeTo(this);
    }

    public static int computeMessageSize(int fieldNumber, MessageNano message) {
        int size = message.computeSerializedSize();
        message.cachedSize = size;
        return varintSize(fieldNumber << 3) + varintSize(size) + size;
    }

    /** A negative int32 is written as a ten-byte varint. */
    private void writeVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public void writeString(int fieldNumber, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarint((fieldNumber << 3) | 2);
        writeVarint(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return varintSize(fieldNumber << 3) + varintSize(length) + length;
    }

    private void writeVarint(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    private static int varintSize(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
