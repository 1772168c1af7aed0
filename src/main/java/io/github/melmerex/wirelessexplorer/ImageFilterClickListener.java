/*
 * Click handler that narrows the chooser's listing by calling filterByType with "image".
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class ImageFilterClickListener implements View.OnClickListener {
    final FileChooser chooser;

    ImageFilterClickListener(FileChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View v) {
        chooser.filterByType("image");
    }
}
