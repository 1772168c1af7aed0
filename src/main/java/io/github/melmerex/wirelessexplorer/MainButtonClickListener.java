/*
 * Handles the start/stop button by reading its label. With the start label, it starts an
 * HttpServer on a new thread when there is exactly one storage path; otherwise it first shows a
 * storage picker whose choice StorageChoiceListener completes. Any other label counts as stop: the
 * status text is reset, clients are disconnected, and the server is stopped and released. The
 * activity field is package-visible so StorageChoiceListener can reach the activity through its
 * owner.
 */
package io.github.melmerex.wirelessexplorer;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * btn_start click handler — starts or stops the wireless file manager server.
 * When not running and multiple storage is available, also shows the storage
 * picker dialog (handled by StorageChoiceListener).
 */
class MainButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainButtonClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Button b = (Button) v;
        // The label is the only state checked. StatusUpdateRunnable and ResetStartButtonRunnable
        // rewrite it, so any text other than the start label is treated as a stop request.
        if(b.getText().toString().equals("Start Wireless File Manager")) {
            // Zero paths also fail this test, so the dialog branch runs with an empty list; two or
            // more paths show one row each.
            if (activity.getStoragePaths(activity.getApplicationContext()).size() == 1) {
                // The ad is shown only when an interstitial exists and has finished loading;
                // otherwise the server starts without one.
                if(activity.interstitialAd!=null){
                    if(activity.interstitialAd.isLoaded())
                    {
                        activity.interstitialAd.show();
                    }
                }
                activity.logEvent("StartFM");

                // Each start replaces activity.server with a new instance; its run() binds the
                // socket on the new thread rather than the UI thread.
                activity.server = new HttpServer(activity);
                new Thread(activity.server).start();

            }
            else {
                // Uses the Material alert theme on Lollipop (API 21) and above, and the Holo
                // dialog theme below that.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity,android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP ? android.R.style.Theme_Material_Dialog_Alert: android.R.style.Theme_Holo_Dialog);
                builder.setIcon(null);
                builder.setTitle("Choose storage to share");
                // storageNames is rebuilt on every click and keeps only the last path segment,
                // e.g. "/storage/emulated/0" becomes "0". Row i matches index i of
                // getStoragePaths, which StorageChoiceListener reads.
                activity.storageNames = new ArrayList<String>();
                for (String path : activity.getStoragePaths(activity.getApplicationContext())) {
                    File f= new File(path);
                    activity.storageNames.add(f.getName());
                }
                builder.setItems(activity.storageNames.toArray(new CharSequence[activity.storageNames.size()]),
                        new StorageChoiceListener(this));
                AlertDialog dialog =  builder.create();
                dialog.show();
            }
        } else {
            activity.logEvent("StopFM");
            TextView txt = activity.findViewById(R.id.txt_status);
            String msg = "";
            // Below Android M (API 23) the status shows the network name when getNetworkName
            // returns one, and is left unchanged when it returns null; from M on, the status is
            // cleared.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                if (activity.getNetworkName() != null) {
                    msg = "Your device is connected to " + activity.getNetworkName() + ".";
                    txt.setText(msg);
                }
            } else {
                txt.setText(msg);
            }

            // Only a running server is stopped, and stopClients comes first so client sockets
            // close and allowed addresses clear before stop closes the listener. A server that
            // never became running keeps its reference.
            if (activity.server != null && activity.server.isRunning()) {
                activity.server.stopClients();
                activity.server.stop();
                // Dropping the reference lets the next start build a fresh HttpServer.
                activity.server = null;
            }
        }
    }
}
