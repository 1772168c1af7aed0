package io.github.melmerex.wirelessexplorer;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * Logs the event and triggers the Android runtime permission dialog for
 * writing external storage.
 */
class PermissionRequestClickListener implements View.OnClickListener {
    private final MainActivity activity;

    PermissionRequestClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.logEvent("PermRequested");
        // Request code 1 identifies this request in the activity's permission result callback.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
