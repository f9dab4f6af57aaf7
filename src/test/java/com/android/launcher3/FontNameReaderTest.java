/*
 * Builds the smallest sfnt holding one name record in memory and reads its name back, then feeds
 * plain text that must make the reader throw.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** The font name the typography page shows: the name table's full name; a file that is no font fails. */
@RunWith(RobolectricTestRunner.class)
public class FontNameReaderTest {
    @Test
    public void readsTheFullNameOrFails() throws IOException {
        assertEquals("Test Sans Bold", FontNameReader.read(new ByteArrayInputStream(font("Test Sans Bold"))).name);
        assertThrows(IOException.class, () -> FontNameReader.read(new ByteArrayInputStream("not a font".getBytes())));
    }

    /** An sfnt with only a name table holding a Windows full name (name id 4). */
    private static byte[] font(String fullName) {
        byte[] text = fullName.getBytes(StandardCharsets.UTF_16BE);
        // Offset table 12 bytes, one table record 16, then the name header (6) plus one 12-byte
        // name record (18), then the string; "Test Sans Bold" is 28 UTF-16BE bytes, so 74 in all.
        ByteBuffer font = ByteBuffer.allocate(12 + 16 + 18 + text.length);
        // sfnt version and one table, then searchRange 16, entrySelector 0 and rangeShift 0, the
        // values for a single table.
        font.putInt(0x00010000).putShort((short) 1).putShort((short) 16).putShort((short) 0).putShort((short) 0);
        // Table tag, checksum 0, offset 28 (right after the 12 + 16 header bytes) and the length
        // of the whole name table.
        font.putInt(0x6E616D65).putInt(0).putInt(28).putInt(18 + text.length);
        // Name table format 0 with one record, and strings starting 18 bytes into the table.
        font.putShort((short) 0).putShort((short) 1).putShort((short) 18);
        // Platform 3, encoding 1, a language id, name id 4, the string's byte length and offset 0
        // into string storage.
        font.putShort((short) 3).putShort((short) 1).putShort((short) 0x409).putShort((short) 4)
                .putShort((short) text.length).putShort((short) 0);
        font.put(text);
        return font.array();
    }
}
