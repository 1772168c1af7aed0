/*
 * Click handler that reloads the file chooser's listing by calling its refresh method.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class FileChooserRefreshClickListener implements View.OnClickListener {
    final FileChooser chooser;

    FileChooserRefreshClickListener(FileChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View v) {
        chooser.refresh();
    }
}
