/*
 * When run, logs the stored title as an event and then passes the stored text to
 * MainActivity.showTitledMessage for display.
 */
package io.github.melmerex.wirelessexplorer;

class ShowTitledRunnable implements Runnable {
    final MainActivity activity;
    final String text;
    final String title;

    ShowTitledRunnable(MainActivity activity, String title, String text) {
        this.activity = activity;
        this.title = title;
        this.text = text;
    }

    public void run() {
        this.activity.logEvent(title);
        this.activity.showTitledMessage("", text);
    }
}
