// Stand-in: a protobuf-nano message of the launcher base's dump proto (host program, not in this
// repository): one entry of the repeated message, a dump target written as ProtoMessage writes it.
package com.android.launcher3;

public class ProtoEntry extends MessageNano {
    public static volatile ProtoEntry[] emptyArray;
    public final ProtoMessage target = new ProtoMessage();

    @Override
    public void writeTo(ProtoWriter output) {
        target.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        return target.computeSerializedSize();
    }
}
