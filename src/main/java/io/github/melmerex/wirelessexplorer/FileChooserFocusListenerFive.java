/*
 * Focus listener that passes every focus change straight to FileChooser.onItemFocusChange, so the
 * chooser alone decides how focused items look.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class FileChooserFocusListenerFive implements View.OnFocusChangeListener {
    final FileChooser fileChooser;

    FileChooserFocusListenerFive(FileChooser fileChooser) {
        this.fileChooser = fileChooser;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        this.fileChooser.onItemFocusChange(view, hasFocus);
    }
}
