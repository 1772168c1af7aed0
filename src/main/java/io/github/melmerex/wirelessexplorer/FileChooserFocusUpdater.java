/*
 * Focus listener that passes every focus gain or loss of a view, with its flag unchanged, to the
 * chooser's onItemFocusChange.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class FileChooserFocusUpdater implements View.OnFocusChangeListener {
    final FileChooser chooser;

    FileChooserFocusUpdater(FileChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        chooser.onItemFocusChange(v, hasFocus);
    }
}
