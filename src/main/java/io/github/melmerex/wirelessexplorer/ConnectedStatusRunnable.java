/*
 * Appends a connection notice to the main activity's status text and logs a "Connected" event. The
 * first address gets a "Connected to:" label, and later ones are added on their own line.
 */
package io.github.melmerex.wirelessexplorer;

import android.widget.TextView;

class ConnectedStatusRunnable implements Runnable {
    final String address;
    final MainActivity activity;

    ConnectedStatusRunnable(MainActivity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    public void run() {
        activity.logEvent("Connected");
        TextView textView = this.activity.findViewById(R.id.txt_status);
        if (this.address != null) {
            textView.append(!textView.getText().toString().contains("Connected") ? "\nConnected to: " + this.address : "\n" + this.address);
        }
    }
}
