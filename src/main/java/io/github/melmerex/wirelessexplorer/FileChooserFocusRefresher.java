/*
 * Focus listener that passes every focus gain or loss of a view, with its flag unchanged, to the
 * chooser's onItemFocusChange.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class FileChooserFocusRefresher implements View.OnFocusChangeListener {
    final FileChooser chooser;

    FileChooserFocusRefresher(FileChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        chooser.onItemFocusChange(v, hasFocus);
    }
}
