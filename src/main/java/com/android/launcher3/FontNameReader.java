/*
 * Buffers a whole font file in memory, walks its table directory to the name table, then scans the
 * name records. The first non-empty full-name record is returned at once; otherwise the first
 * family-name record found is returned. Reads past the end of the buffer come out as IOException,
 * so read either returns a non-empty name or throws.
 */
package com.android.launcher3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Reads a font's name from the name table of a TrueType/OpenType file (full name, else family). */
public final class FontNameReader {
    public final String name;

    private FontNameReader(String name) {
        this.name = name;
    }

    /** Reads the whole stream and closes it; a file that is not a font throws IOException. */
    public static FontNameReader read(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            input.close();
        }
        try {
            String name = readName(ByteBuffer.wrap(out.toByteArray()));
            if (name == null || name.isEmpty()) {
                throw new IOException("No font name");
            }
            return new FontNameReader(name);
        } catch (BufferUnderflowException | IndexOutOfBoundsException e) {
            throw new IOException("Not a font file", e);
        }
    }

    private static String readName(ByteBuffer font) throws IOException {
        // numTables is the unsigned 16-bit count at byte 4 of the 12-byte header; & 0xFFFF keeps
        // counts above 32767 from turning negative.
        int numTables = font.getShort(4) & 0xFFFF;
        for (int i = 0; i < numTables; i++) {
            // Table records follow the header at 16 bytes each, so the third record starts at 12 +
            // 32 = 44.
            int record = 12 + 16 * i;
            if (font.getInt(record) == 0x6E616D65) { // "name"
                // The table's offset sits 8 bytes into its record, after the tag and the checksum.
                return readNameTable(font, font.getInt(record + 8));
            }
        }
        throw new IOException("No name table");
    }

    private static String readNameTable(ByteBuffer font, int table) {
        int count = font.getShort(table + 2) & 0xFFFF;
        // String data starts at the table offset plus the storage offset read from table + 4.
        int strings = table + (font.getShort(table + 4) & 0xFFFF);
        String family = null;
        for (int i = 0; i < count; i++) {
            // Name records are 12 bytes long and start 6 bytes into the table; for example, record
            // 2 starts at table + 30.
            int record = table + 6 + 12 * i;
            int platform = font.getShort(record) & 0xFFFF;
            int nameId = font.getShort(record + 6) & 0xFFFF;
            if (nameId != 4 && nameId != 1) {
                continue;
            }
            byte[] bytes = new byte[font.getShort(record + 8) & 0xFFFF];
            // duplicate gives the reader its own position, so reading the text leaves font's
            // position unchanged.
            ByteBuffer text = font.duplicate();
            text.position(strings + (font.getShort(record + 10) & 0xFFFF));
            text.get(bytes);
            // Unicode and Windows names are UTF-16BE; Macintosh names are single-byte.
            String value = new String(bytes, platform == 1 ? StandardCharsets.ISO_8859_1
                    : StandardCharsets.UTF_16BE).trim();
            if (nameId == 4 && !value.isEmpty()) {
                return value;
            }
            // A family name is kept only as a fallback, and only the first one seen, even if it is
            // empty.
            if (family == null) {
                family = value;
            }
        }
        return family;
    }
}
