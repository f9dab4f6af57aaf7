package me.weltavik.floatingactionbutton;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import projekt.launcher.R;

/** Labelled action buttons (J65): the label view a menu attaches shows the button's label. */
@RunWith(RobolectricTestRunner.class)
public class LabeledFloatingActionButtonTest {
    @Test
    public void attachedLabelShowsTheTitleAndFollowsVisibility() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.fab_title, "Backup").build();
        LabeledFloatingActionButton button = new LabeledFloatingActionButton(context, attrs);
        TextView label = new TextView(context);
        button.setTag(R.id.fab_label, label);
        assertEquals("Backup", label.getText().toString());
        button.setVisibility(View.GONE);
        assertEquals(View.GONE, label.getVisibility());
    }
}
