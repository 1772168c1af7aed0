/*
 * Settings screen built on the framework preference activity, with two layouts. Single-pane
 * devices load pref_general straight into the activity after creation. Extra-large screens on
 * Honeycomb or later build headers instead, and the fragment names from those headers become the
 * only ones isValidFragment accepts. In both layouts the "password_value" preference gets a
 * summary that follows its value through the shared static listener.
 */
package io.github.melmerex.wirelessexplorer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends PreferenceActivity {

    /**
     * One static listener instance serves every bound preference in both layouts.
     */
    private static Preference.OnPreferenceChangeListener summaryListener = new SummaryUpdateChangeListener();

    /**
     * Static, so the list is shared by every instance of this activity; it stays empty until
     * onBuildHeaders fills it.
     */
    private static List<String> validFragments = new ArrayList<>();


    private void setupGeneralPreferences()
    {
        // In multi-pane mode the general preferences come from GeneralPreferenceFragment through
        // the headers, so loading them here as well would show them twice.
        if (!isSinglePane(this)) {
            return;
        }

        addPreferencesFromResource(R.xml.pref_general);
        bindPreferenceSummary(findPreference("password_value"));
    }

    private static void bindPreferenceSummary(Preference preference) {
        // After the listener is attached, calling it once with the stored string value sets the
        // summary right away instead of only after the first change. A missing value is passed as
        // "".
        preference.setOnPreferenceChangeListener(summaryListener);

        summaryListener.onPreferenceChange(preference,
                PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }

    private static boolean isSinglePane(Context context) {
        boolean isSinglePane = true;
        // Only Honeycomb or later on an extra-large screen counts as multi-pane; every other
        // device is single-pane.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && isXLargeScreen(context))
            isSinglePane = false;

        return isSinglePane;
    }

    private static boolean isXLargeScreen(Context context)
    {
        // The mask keeps only the screen-size bits of screenLayout, so the comparison is true for
        // the extra-large size class and anything above it.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // Until headers have been built, the list is empty and every fragment name is rejected.
        return validFragments.contains(fragmentName);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onBuildHeaders(List<Header> target) {

        if (!isSinglePane(this)) {
            loadHeadersFromResource(R.xml.pref_headers, target);

            // The list is cleared before refilling, so repeated header builds do not pile up
            // duplicate names.
            validFragments.clear();
            for (Header header : target) {
                validFragments.add(header.fragment);
            }
        }
    }

    @Override
    public boolean onIsMultiPane() {
        // isSinglePane is already false only on extra-large Honeycomb-or-later screens, so this is
        // true exactly in that case.
        return isXLargeScreen(this) && !isSinglePane(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loading runs in onPostCreate, after the base activity has finished its own setup.
        setupGeneralPreferences();
    }

    /** the general settings, shown beside the headers on extra-large screens */
    public static class GeneralPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // This fragment loads the same pref_general resource and summary binding as the
            // single-pane path.
            addPreferencesFromResource(R.xml.pref_general);
            bindPreferenceSummary(findPreference("password_value"));
        }
    }
}
