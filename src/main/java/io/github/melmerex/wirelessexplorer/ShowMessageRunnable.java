/*
 * When run, logs the given name as an event and then shows the stored message through
 * MainActivity.showMessage, so logging always comes before display.
 */
package io.github.melmerex.wirelessexplorer;

class ShowMessageRunnable implements Runnable {
    final MainActivity activity;
    final String message;
    final String name;

    ShowMessageRunnable(MainActivity activity, String name, String message) {
        this.activity = activity;
        this.name = name;
        this.message = message;
    }

    public void run() {
        this.activity.logEvent(name);
        this.activity.showMessage(this.message);
    }
}
