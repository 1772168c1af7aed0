/*
 * Focus listener that passes every focus gain or loss of a view, with its flag unchanged, to the
 * chooser's onItemFocusChange.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class FileChooserFocusNotifier implements View.OnFocusChangeListener {
    final FileChooser chooser;

    FileChooserFocusNotifier(FileChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        chooser.onItemFocusChange(v, hasFocus);
    }
}
