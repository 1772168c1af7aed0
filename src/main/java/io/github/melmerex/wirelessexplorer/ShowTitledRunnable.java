package io.github.melmerex.wirelessexplorer;

class ShowTitledRunnable implements Runnable {
    final MainActivity activity;
    final String text;
    final String title;

    ShowTitledRunnable(MainActivity activity, String str, String str2) {
        this.activity = activity;
        this.title = str;
        this.text = str2;
    }

    public void run() {
        this.activity.logEvent(title);
        this.activity.showTitledMessage("", text);
    }
}
