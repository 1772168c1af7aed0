/*
 * Runnable that builds the progress dialog for a file copy task and shows it on the task's chooser
 * activity, storing the dialog in task.progressDialog. The dialog shows a horizontal bar and can
 * be cancelled. Cancelling it goes through ProgressCancelListener, which sets the chooser's
 * copyCancelled flag.
 */
package io.github.melmerex.wirelessexplorer;

import android.app.ProgressDialog;
import android.text.format.Formatter;

class CopyProgressRunnable implements Runnable {
    final FileChooser.FileCopyTask task;

    CopyProgressRunnable(FileChooser.FileCopyTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.progressDialog = new ProgressDialog(task.chooser);
        task.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        task.progressDialog.setCancelable(true);
        task.progressDialog.setOnCancelListener(new ProgressCancelListener(this));
        // The text depends on moveOnPaste: false gives "Copying " and true gives "Moving ",
        // followed by the source file's length formatted as a short size.
        task.progressDialog.setMessage(!task.chooser.moveOnPaste ?"Copying "+Formatter.formatShortFileSize(task.chooser.getApplicationContext(), task.source.length()):"Moving "+Formatter.formatShortFileSize(task.chooser.getApplicationContext(), task.source.length()));
        task.progressDialog.show();
    }
}
