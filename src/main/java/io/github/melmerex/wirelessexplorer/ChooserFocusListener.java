/*
 * Focus listener that passes each focus gain or loss, with its view and flag unchanged, to the
 * FileChooser's onItemFocusChange, so one handler serves every attached view.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

/**
 * Forwards view focus changes to FileChooser.onItemFocusChange(View, boolean).
 */
class ChooserFocusListener implements View.OnFocusChangeListener {
    private final FileChooser chooser;

    ChooserFocusListener(FileChooser c) {
        chooser = c;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        chooser.onItemFocusChange(view, hasFocus);
    }
}
