/*
 * Runs on the UI thread with the text HttpServer.run produced, either an address:port pair or a
 * no-network marker. It turns that text into instructions in txt_status and echoes it unchanged
 * into the ip view.
 */
package io.github.melmerex.wirelessexplorer;

import android.widget.Button;
import android.widget.TextView;

/**
 * Runnable posted via runOnUiThread by HttpServer.run(); updates the
 * txt_status (user instructions) + ip (URL) TextViews and flips the start
 * button text once the local address is known.
 */
class StatusUpdateRunnable implements Runnable {
    private final HttpServer server;
    private final String address;

    StatusUpdateRunnable(HttpServer s, String a) {
        server = s;
        address = a;
    }

    @Override
    public void run() {
        String msg = "";
        TextView txt = server.activity.findViewById(R.id.txt_status);
        TextView ip = server.activity.findViewById(R.id.ip);
        // Failure is detected by substring, matching the "Relaunch with Network connection" text
        // HttpServer.run sends; in that case the button keeps its start label.
        if (address.contains("Relaunch with Network")) {
            msg = "No network connection found. Please check your network connection.\nIf not, checkout some probable causes for this error @ https://appmaker.example/nonet.";
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                msg = "Enter http://" + address + " in a web browser on any device within your local network.";
            } else {
                msg = "Enter http://" + address + " in a web browser on any device within your network " + server.activity.getNetworkName() + ".";
            }
            // Switching the label to the stop text is what makes MainButtonClickListener treat the
            // next click as a stop.
            Button b = server.activity.findViewById(R.id.btn_start);
            b.setText("Stop Wireless File Manager");
        }
        txt.setText(msg);
        // ip receives the raw text in both cases, so on failure it shows the relaunch message.
        ip.setText(address);
    }
}
