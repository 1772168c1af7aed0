/*
 * Click handler that ignores every click on the view it is set on, while holding a reference to
 * its FileChooser.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class FileChooserNoOpClickListener implements View.OnClickListener {
    final FileChooser fileChooser;

    FileChooserNoOpClickListener(FileChooser fileChooser) {
        this.fileChooser = fileChooser;
    }

    public void onClick(View view) {
    }
}
