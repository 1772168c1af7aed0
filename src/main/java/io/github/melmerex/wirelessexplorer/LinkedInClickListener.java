/*
 * Click handler that records an analytics event and then opens the LinkedIn page in a browser
 * through an ACTION_VIEW intent.
 */
package io.github.melmerex.wirelessexplorer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * linkedin click handler — logs event and launches browser to the LinkedIn page.
 */
class LinkedInClickListener implements View.OnClickListener {
    private final MainActivity activity;

    LinkedInClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        // Logged with a null parameter bundle, so only the event name is recorded.
        activity.analytics.logEvent("LinkesdIn", null);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://appmaker.example/linkedin"));
        // Launched through the activity, because the listener holds no Context of its own.
        activity.startActivity(browserIntent);
    }
}
