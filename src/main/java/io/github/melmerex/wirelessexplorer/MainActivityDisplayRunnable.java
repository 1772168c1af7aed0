/*
 * Holds some text and passes it to MainActivity.displayText when run, so the display call can be
 * deferred.
 */
package io.github.melmerex.wirelessexplorer;

class MainActivityDisplayRunnable implements Runnable {
    final MainActivity activity;
    final String text;

    MainActivityDisplayRunnable(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public void run() {
        this.activity.displayText(this.text);
    }
}
