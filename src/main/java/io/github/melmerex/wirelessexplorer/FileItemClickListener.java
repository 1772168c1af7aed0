/*
 * Handles a tap on one row of the file browser. A directory becomes the chooser's current
 * directory and the list is refreshed. Any other path opens a dialog of file actions handled by
 * FileItemDialogClickListener. The item is looked up by its stored position when the click
 * happens, so chooser.files must still line up with the adapter rows.
 */
package io.github.melmerex.wirelessexplorer;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;

/**
 * File browser item click handler — opens a folder, or shows a file's options (FileItemDialogClickListener).
 */
class FileItemClickListener implements View.OnClickListener {
    final ThumbnailAdapter owner;
    final int position;

    FileItemClickListener(ThumbnailAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FileChooser chooser = owner.chooser;
        FileItem item = chooser.files.get(position);
        // This checks the filesystem, not the item, so a path that no longer exists gets the file
        // dialog.
        if (new File(item.getPath()).isDirectory()) {
            chooser.currentDir = item.getPath();
            chooser.refresh();
        } else {
            new AlertDialog.Builder(chooser)
                    .setTitle(item.getName())
                    .setItems(new CharSequence[]{"Open", "Delete", "Cancel", "Copy", "Move", "Open file location"},
                            new FileItemDialogClickListener(chooser, position))
                    .show();
        }
    }
}
