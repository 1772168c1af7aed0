package io.github.melmerex.wirelessexplorer;

import android.widget.Button;

/**
 * Runnable posted via runOnUiThread by HttpServer.stop(); resets the start
 * button text back to "Start Wireless File Manager".
 */
class ResetStartButtonRunnable implements Runnable {
    private final HttpServer server;

    ResetStartButtonRunnable(HttpServer s) {
        server = s;
    }

    /**
     * Must run on the UI thread. MainButtonClickListener compares this exact text to decide
     * whether to start.
     */
    @Override
    public void run() {
        Button b = server.activity.findViewById(R.id.btn_start);
        b.setText("Start Wireless File Manager");
    }
}
