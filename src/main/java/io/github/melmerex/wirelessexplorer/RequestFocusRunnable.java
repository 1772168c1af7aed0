/*
 * Runnable posted by the notes focus listener that gives focus back to the notes' focusedView,
 * read at the moment it runs.
 */
package io.github.melmerex.wirelessexplorer;

class RequestFocusRunnable implements Runnable {
    final NotesFocusDebounceListener owner;

    RequestFocusRunnable(NotesFocusDebounceListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.notes.focusedView.requestFocus();
    }
}
