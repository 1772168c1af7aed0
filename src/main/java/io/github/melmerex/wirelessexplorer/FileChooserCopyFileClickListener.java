/*
 * Pastes the file at the chooser's clipboard path into the directory now on screen. It does this
 * by starting a FileCopyTask from a click.
 */
package io.github.melmerex.wirelessexplorer;

import android.view.View;

class FileChooserCopyFileClickListener implements View.OnClickListener {
    final FileChooser fileChooser;

    FileChooserCopyFileClickListener(FileChooser fileChooser) {
        this.fileChooser = fileChooser;
    }

    public void onClick(View view) {
        this.fileChooser.logEvent("CFile");
        // The current directory is saved as the destination first, because the very next line
        // reads that field as the task's second argument.
        this.fileChooser.destinationPath = this.fileChooser.currentDir;
        this.fileChooser.new FileCopyTask().execute(this.fileChooser.clipboardPath, this.fileChooser.destinationPath);
    }
}
