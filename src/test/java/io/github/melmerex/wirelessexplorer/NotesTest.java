/*
 * Checks the notes screen: the live character and word count, the text kept between launches, the
 * stamp buttons, and how the editor takes focus back.
 */
package io.github.melmerex.wirelessexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /**
     * Set for every test, since JUnit makes a new instance for each test method.
     */
    notes activity = Robolectric.buildActivity(notes.class).setup().get();

    @Test
    public void typingCountsAndKeepsTheText() {
        activity.editor.setText("hello TV world");
        // 14 characters, counting the two spaces, and 3 words.
        assertEquals("Characters: 14   Words: 3", ((TextView) activity.findViewById(R.id.cc)).getText().toString());
        notes again = Robolectric.buildActivity(notes.class).setup().get();
        assertEquals("hello TV world", again.editor.getText().toString());
        // A reopened screen shows the saved text, with the count formatted without a space after
        // each colon.
        assertEquals("Characters:14   Words:3", again.countView.getText().toString());
        // Runs of spaces and blank lines add no words: 16 characters, still 3 words.
        activity.editor.setText("hello  TV\n\nworld");
        assertEquals("Characters: 16   Words: 3", activity.countView.getText().toString());
        activity.editor.setText("");
        assertEquals("Characters: 0   Words: 0", activity.countView.getText().toString());
    }

    @Test
    public void buttonsAppendTheirStamps() {
        activity.findViewById(R.id.start).performClick();
        activity.findViewById(R.id.stop).performClick();
        activity.findViewById(R.id.date).performClick();
        activity.findViewById(R.id.datentime).performClick();
        String[] lines = activity.editor.getText().toString().split("\n");
        // A date, two spaces, hour:minute, then one more non-space token, followed by the stamp's
        // label.
        String time = "\\d{4}/\\d\\d/\\d\\d  \\d\\d:\\d\\d \\S+";
        assertTrue(lines[1], lines[1].matches(time + "---Started working"));
        assertTrue(lines[2].matches(time + "---Stopped working"));
        assertTrue(lines[3].matches("\\d{4}/\\d\\d/\\d\\d---"));
        assertTrue(lines[4].matches(time + "---"));
    }

    @Test
    public void focusLostAtOnceGoesBackToTheEditor() throws InterruptedException {
        // The sleep comes before the editor gains focus, so only the gap between gaining and
        // losing focus is short.
        Thread.sleep(400);
        activity.editor.requestFocusFromTouch();
        activity.findViewById(R.id.start).requestFocusFromTouch();
        assertFalse(activity.editor.isFocused());
        // The editor is expected to regain focus only once the main looper has run the task queued
        // when it lost focus.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.editor.isFocused());
    }
}
