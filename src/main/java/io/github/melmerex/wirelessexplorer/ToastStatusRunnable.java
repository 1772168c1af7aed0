/*
 * Runnable that reports a status message on the main activity. It logs the title as an event. It
 * updates the description and received-file state when a file has arrived. If the toasts checkbox
 * is ticked, it may show the interstitial ad and then shows the message as a toast.
 */
package io.github.melmerex.wirelessexplorer;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

class ToastStatusRunnable implements Runnable {
    final MainActivity activity;
    final String title;
    final String message;
    final boolean longToast;
    final Context context;

    ToastStatusRunnable(MainActivity activity, String title, String message, boolean longToast, Context context) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.longToast = longToast;
        this.context = context;
    }

    @Override
    public void run() {
        activity.logEvent(title);
        // Matching is by substring, so any message containing "File received" appends itself under
        // the fixed description text and passes receivedState to onFileReceived.
        if (message.contains("File received")) {
            TextView desc = activity.findViewById(R.id.txt_desc);
            desc.setText("You can browse, download and upload files from/to this device wirelessly."+"\n"+message);
            activity.onFileReceived(activity.receivedState);
        }
        CheckBox shToast = activity.findViewById(R.id.checkbox_toasts);
        // Logging and the description update have already happened, so an unticked box only
        // suppresses the ad and the toast.
        if (!shToast.isChecked())
            return;
        Toast toast;
        // longToast chooses between the long and short toast durations.
        if (this.longToast) {
            toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        }
        // The ad is attempted only for messages that do not contain "connection"; connection
        // messages just get the toast.
        if(!message.contains("connection")) {
            if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            } else {
                try {
                    if(activity.interstitialAd != null && activity.interstitialAd.isLoaded()){
                        wait(100);
                        activity.interstitialAd.show();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // The toast is shown after any ad has been shown.
        toast.show();
    }
}
