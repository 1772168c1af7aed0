/*
 * Cancel listener for the copy progress dialog. It reaches the chooser through the dialog
 * runnable's task and only sets copyCancelled to true.
 */
package io.github.melmerex.wirelessexplorer;

import android.content.DialogInterface;

class ProgressCancelListener implements DialogInterface.OnCancelListener {
    final CopyProgressRunnable owner;

    ProgressCancelListener(CopyProgressRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        owner.task.chooser.copyCancelled = true;
    }
}
