/*
 * When run, logs an "openapp" event and then launches the given package through
 * MainActivity.launchApp, so every launch is counted.
 */
package io.github.melmerex.wirelessexplorer;

class OpenAppRunnable implements Runnable {
    final MainActivity activity;
    final String packageName;

    OpenAppRunnable(MainActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    public void run() {
        this.activity.logEvent("openapp");
        this.activity.launchApp(packageName);
    }
}
