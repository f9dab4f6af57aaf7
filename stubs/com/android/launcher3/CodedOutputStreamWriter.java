// Stand-in: a piece of the protobuf-lite runtime (its CodedOutputStreamWriter, package-private there), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

public final class CodedOutputStreamWriter implements FieldWriter {
    public final CodedOutputStream output;

    public CodedOutputStreamWriter(CodedOutputStream output) {
        this.output = output;
    }

    @Override
    public void writeMessageSetItem(int fieldNumber, Object value) throws CodedOutputStream.OutOfSpaceException {
        try {
            if (value instanceof ByteString) {
                output.writeRawMessageSetExtension(fieldNumber, (ByteString) value);
            } else {
                output.writeMessageSetExtension(fieldNumber, (MessageLite) value);
            }
        } catch (CodedOutputStream.OutOfSpaceException e) {
            throw e;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
