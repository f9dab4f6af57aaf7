package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import projekt.launcher.R;

/** The font name the typography page shows (J51): the name table's full name; a file that is no font fails. */
@RunWith(RobolectricTestRunner.class)
public class FontNameReaderTest {
    @Test
    public void readsTheFullNameOrFails() throws IOException {
        assertEquals("Placeholder", FontNameReader.read(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.font.roboto)).name);
        assertThrows(IOException.class, () -> FontNameReader.read(new ByteArrayInputStream("not a font".getBytes())));
    }
}
