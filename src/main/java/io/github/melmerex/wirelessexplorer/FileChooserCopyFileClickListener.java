package io.github.melmerex.wirelessexplorer;

import android.os.AsyncTask;
import android.view.View;

class FileChooserCopyFileClickListener implements View.OnClickListener {
    final FileChooser fileChooser;

    FileChooserCopyFileClickListener(FileChooser fileChooser) {
        this.fileChooser = fileChooser;
    }

    public void onClick(View view) {
        this.fileChooser.logEvent("CFile");
        FileChooser fileChooser = this.fileChooser;
        FileChooser fileChooser2 = this.fileChooser;
        fileChooser.destinationPath = fileChooser2.currentDir;
        AsyncTask task = fileChooser.new FileCopyTask();
        task.execute(new String[]{this.fileChooser.clipboardPath, this.fileChooser.destinationPath});
    }
}
