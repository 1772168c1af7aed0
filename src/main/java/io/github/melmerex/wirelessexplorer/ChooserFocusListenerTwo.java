/*
 * Focus listener that hands each focus change, view and hasFocus flag as received, straight to
 * FileChooser.onItemFocusChange, keeping the focus handling for its views in one place.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

/**
 * Forwards view focus changes to FileChooser.onItemFocusChange(View, boolean).
 */
class ChooserFocusListenerTwo implements View.OnFocusChangeListener {
    private final FileChooser chooser;

    ChooserFocusListenerTwo(FileChooser c) {
        chooser = c;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        chooser.onItemFocusChange(view, hasFocus);
    }
}
