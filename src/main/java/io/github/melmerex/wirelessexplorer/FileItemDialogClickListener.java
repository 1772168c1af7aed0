/*
 * Handles a choice from the options dialog for the file at a fixed position in chooser.files. The
 * choices are open, a file option, copy, move and going to the file's folder. Copy and move do not
 * touch the file; they only set the chooser's paste state and show the paste control.
 */
package io.github.melmerex.wirelessexplorer;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;

class FileItemDialogClickListener implements DialogInterface.OnClickListener {
    final FileChooser chooser;
    final int position;

    FileItemDialogClickListener(FileChooser chooser, int position) {
        this.chooser = chooser;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file;
        // Index 0 opens the file, 1 runs the file option, 3 marks a copy, 4 marks a move and 5
        // goes to the file's folder; index 2 and any other index only dismiss the dialog.
        switch (which) {
            case 0:
                chooser.logEvent("Open");
                chooser.openFile(chooser.files.get(position).getName(), chooser.files.get(position).getPath(), 0);
                break;
            case 1:
                chooser.handleFileOption(chooser.files.get(position).getPath());
                break;
            case 3:
                chooser.pastePending = true;
                chooser.moveOnPaste = false;
                // The clipboard path is built from currentDir and the item's name, not from the
                // item's own path, so it names the file as seen in the current folder.
                chooser.clipboardPath = chooser.currentDir+"/"+chooser.files.get(position).getName();
                chooser.findViewById(R.id.cfile).setVisibility(View.VISIBLE);
                break;
            case 4:
                chooser.pastePending = true;
                chooser.moveOnPaste = true;
                chooser.clipboardPath = chooser.currentDir+"/"+chooser.files.get(position).getName();
                // Case 4 is the same as case 3 except moveOnPaste is true, so a later paste moves
                // the file rather than copying it.
                chooser.findViewById(R.id.cfile).setVisibility(View.VISIBLE);
                break;
            case 5:
                chooser.logEvent("openfilelocation");
                String parent= new File(chooser.files.get(position).getPath()).getParent();
                // A path with no parent or a missing parent folder leaves currentDir as it is and
                // skips the refresh.
                if(parent!=null) {
                    file = new File(parent);
                    if (file.exists()) {
                        chooser.currentDir = file.getPath();
                        chooser.refresh();
                    }
                }
                break;
        }
        // Dismissing here runs after every branch, including unhandled indexes.
        dialog.dismiss();
    }
}
