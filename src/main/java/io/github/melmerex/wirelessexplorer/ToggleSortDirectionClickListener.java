package io.github.melmerex.wirelessexplorer;

import android.view.View;

class ToggleSortDirectionClickListener implements View.OnClickListener {
    final FileChooser chooser;

    ToggleSortDirectionClickListener(FileChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View v) {
        chooser.logEvent("sfinfo");
        chooser.showFileInfo = !chooser.showFileInfo;
        chooser.showFiles(chooser.files);
    }
}
