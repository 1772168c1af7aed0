package io.github.melmerex.wirelessexplorer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * tvtips click handler — logs the event, then opens the Fire TV tips page
 * with an ACTION_VIEW intent.
 */
class TvTipsClickListener implements View.OnClickListener {
    private final MainActivity activity;

    TvTipsClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        // Logged before leaving the app. ACTION_VIEW lets the system pick a browser for the tips
        // page.
        activity.logEvent("TVTips");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://appblog.example/search/label/firetvstick"));
        activity.startActivity(browserIntent);
    }
}
