/*
 * Keeps the notes screen's counter and saved text in step with the editor. On each text change it
 * rebuilds the counter as a character count followed by a word count, then saves the whole text
 * under "savedtxt" in the notes activity's preferences file.
 */
package io.github.melmerex.wirelessexplorer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher-backed listener for notes.java — updates the counter view and
 * persists the text to SharedPreferences on every change.
 */
class NotesTextWatcher implements TextWatcher {
    private final notes activity;

    NotesTextWatcher(notes a) {
        activity = a;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* ignore */ }
    @Override public void afterTextChanged(Editable s) { /* ignore */ }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // setText clears the previous counter, so the appends below rebuild it from scratch on
        // every change.
        activity.countView.setText(R.string.cc);
        activity.countView.append(" ");
        activity.countView.append(String.valueOf(s.length()));
        activity.countView.append("   ");
        activity.countView.append(activity.getResources().getString(R.string.wc));
        activity.countView.append(" ");
        // Words are whitespace runs after trimming, e.g. "  hi there\n" trims to "hi there" and
        // splits into 2.
        String[] arr = s.toString().trim()
                .replaceAll("\n", " ")
                .split("\\s+");
        // Empty or all-blank text splits into one empty string, which is reported as 0 words
        // rather than 1.
        activity.countView.append(String.valueOf(arr[0].isEmpty() ? 0 : arr.length));
        // save (snapshot the whole editor text on each change)
        activity.prefs = activity.getSharedPreferences(activity.prefName, Context.MODE_PRIVATE);
        // apply writes in the background, so each keystroke's full-text save does not block
        // typing.
        final SharedPreferences.Editor e = activity.prefs.edit();
        e.putString("savedtxt", s.toString());
        e.apply();
    }
}
