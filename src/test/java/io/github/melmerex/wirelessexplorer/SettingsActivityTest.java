/*
 * Checks that the password preference shows its stored value as its summary, and that its change
 * listener updates the summary to the new value.
 */
package io.github.melmerex.wirelessexplorer;

import static org.junit.Assert.assertEquals;

import android.preference.Preference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void passwordShowsAsItsSummary() {
        // The value is stored before the screen is built, so the first summary comes from the
        // saved value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("password_value", "s3cret").commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Preference password = settings.findPreference("password_value");
        assertEquals("s3cret", password.getSummary().toString());
        // Calls the listener directly, the way a change made in the preference's dialog would.
        password.getOnPreferenceChangeListener().onPreferenceChange(password, "changed");
        assertEquals("changed", password.getSummary().toString());
    }
}
