/*
 * Click handler that narrows the chooser's listing by calling filterByType with "video".
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class VideoFilterClickListener implements View.OnClickListener {
    final FileChooser chooser;

    VideoFilterClickListener(FileChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View v) {
        chooser.filterByType("video");
    }
}
