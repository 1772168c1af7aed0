/*
 * Focus listener that stops a notes view from losing focus right after it gained it. It shares
 * lastTime and focusedView with the notes activity.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class NotesFocusDebounceListener implements View.OnFocusChangeListener {
    final notes notes;

    NotesFocusDebounceListener(notes notes) {
        this.notes = notes;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - notes.lastTime;
        if(hasFocus)
        {
            // A gain is recorded only if more than 300 ms have passed since the last recorded
            // gain. With lastTime 500, a gain at 1000 is recorded; a later gain at 1200 is ignored
            // and lastTime stays 1000.
            if(diff > 300)
            {
                notes.lastTime = currentTime;
                notes.focusedView = v;
            }
        }
        else
        {
            // Focus lost within 300 ms of being gained: take it back
            if(diff <= 300)
            {
                // Only the view from the last recorded gain is pulled back; losses on other views
                // are ignored.
                if(v == notes.focusedView)
                {
                    // Posting defers the focus request until the current focus change has
                    // finished.
                    notes.focusedView.post(
                            new RequestFocusRunnable(this)
                    );
                }
            }
        }
    }
}
