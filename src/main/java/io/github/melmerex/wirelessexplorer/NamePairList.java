/*
 * Builds, at construction, the list of installed apps that can be launched, pairing each app's
 * label with its package name and sorting the result with NamePairComparator.
 */
package io.github.melmerex.wirelessexplorer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The TV's launchable apps, each a NamePair of its label and package name, ordered with NamePairComparator.
 */
class NamePairList extends ArrayList<NamePair> {

    NamePairList(Context context) {
        PackageManager pm = context.getPackageManager();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            // An app qualifies with either a TV (leanback) launch intent or a regular one; apps
            // with neither are left out.
            if (pm.getLeanbackLaunchIntentForPackage(app.packageName) != null || pm.getLaunchIntentForPackage(app.packageName) != null) {
                NamePair pair = new NamePair();
                pair.set(pm.getApplicationLabel(app).toString(), app.packageName);
                add(pair);
            }
        }
        Collections.sort(this, new NamePairComparator(this));
    }
}
