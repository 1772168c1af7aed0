package io.github.melmerex.wirelessexplorer;

class ShowMessageRunnable implements Runnable {
    final MainActivity activity;
    final String message;
    final String name;

    ShowMessageRunnable(MainActivity activity, String str, String str2) {
        this.activity = activity;
        this.name = str;
        this.message = str2;
    }

    public void run() {
        this.activity.logEvent(name);
        this.activity.showMessage(this.message);
    }
}
