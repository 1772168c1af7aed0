/*
 * When run, logs the given name as an event and then has MainActivity open the file at the stored
 * path, using its stored extension.
 */
package io.github.melmerex.wirelessexplorer;

class ShowFileRunnable implements Runnable {
    final MainActivity activity;
    final String extension;
    final String name;
    final String path;

    ShowFileRunnable(MainActivity activity, String name, String path, String extension) {
        this.activity = activity;
        this.name = name;
        this.path = path;
        this.extension = extension;
    }

    public void run() {
        this.activity.logEvent(name);
        // A leading slash is added, so a relative path such as "sdcard/a.txt" becomes
        // "/sdcard/a.txt" before openFile receives it.
        this.activity.openFile("/" + this.path, this.extension, 0);
    }
}
