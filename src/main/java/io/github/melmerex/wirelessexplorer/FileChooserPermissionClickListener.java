/*
 * On click, logs the request and asks Android for write access to external storage on behalf of
 * the FileChooser activity.
 */
package io.github.melmerex.wirelessexplorer;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

class FileChooserPermissionClickListener implements View.OnClickListener {
    final FileChooser fileChooser;

    FileChooserPermissionClickListener(FileChooser fileChooser) {
        this.fileChooser = fileChooser;
    }

    public void onClick(View view) {
        this.fileChooser.logEvent("PermRequested");
        // Request code 1 comes back in the activity's permission-result callback. That is how the
        // callback tells this request apart from others.
        ActivityCompat.requestPermissions(this.fileChooser, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
