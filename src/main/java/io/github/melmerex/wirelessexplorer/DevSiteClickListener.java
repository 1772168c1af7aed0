/*
 * Click handler that records a "DevSite" analytics event and then opens the developer's app page
 * in a browser through an ACTION_VIEW intent.
 */
package io.github.melmerex.wirelessexplorer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * devsite click handler — logs event and launches browser to dev site.
 */
class DevSiteClickListener implements View.OnClickListener {
    private final MainActivity activity;

    DevSiteClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        // The parameter bundle is null, so the event carries only its name.
        activity.analytics.logEvent("DevSite", null);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://appmaker.example/myapps"));
        // Started through the activity, because the listener holds no Context of its own.
        activity.startActivity(browserIntent);
    }
}
