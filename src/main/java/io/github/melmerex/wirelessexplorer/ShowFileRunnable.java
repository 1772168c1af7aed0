package io.github.melmerex.wirelessexplorer;

class ShowFileRunnable implements Runnable {
    final MainActivity activity;
    final String extension;
    final String name;
    final String path;

    ShowFileRunnable(MainActivity activity, String str, String str2, String str3) {
        this.activity = activity;
        this.name = str;
        this.path = str2;
        this.extension = str3;
    }

    public void run() {
        this.activity.logEvent(name);
        this.activity.openFile("/" + this.path, this.extension, 0);
    }
}
