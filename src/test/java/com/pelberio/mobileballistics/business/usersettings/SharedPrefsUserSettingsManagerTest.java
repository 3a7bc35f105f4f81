/*
 * Checks how SharedPrefsUserSettingsManager derives defaults from the JVM default locale when
 * nothing is saved, and that saved values win over the locale for a new manager on the same
 * preferences. Tests change Locale.setDefault, which is JVM-wide, so the locale captured when the
 * test instance is created is restored after each test.
 */
package com.pelberio.mobileballistics.business.usersettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelberio.shared.business.usersettings.DataRecordType;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsUserSettingsManagerTest {

    /**
     * Captured before any test changes the default.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
    }

    @Test
    public void unsavedSettingsFollowTheLocale() {
        Locale.setDefault(Locale.US);
        // Nothing has been saved to these preferences, so load builds defaults: the US locale
        // gives IMPERIAL and SONA.
        BaseUserSettings userSettings = new SharedPrefsUserSettingsManager(preferences()).load();
        assertEquals(MeasurementSystem.IMPERIAL, userSettings.getMeasurementSystem());
        assertEquals(DataRecordType.SONA, userSettings.getDeviceDataRecordType());

        Locale.setDefault(Locale.GERMANY);
        // A new manager on the same empty preferences follows the new locale: GERMANY gives METRIC
        // and SOA.
        userSettings = new SharedPrefsUserSettingsManager(preferences()).load();
        assertEquals(MeasurementSystem.METRIC, userSettings.getMeasurementSystem());
        assertEquals(DataRecordType.SOA, userSettings.getDeviceDataRecordType());
    }

    @Test
    public void savedSettingsSurviveANewManagerOnTheSamePreferences() {
        // The US locale would default to IMPERIAL and SONA, so reading back METRIC and SOA proves
        // the saved values are used.
        Locale.setDefault(Locale.US);
        final SharedPrefsUserSettingsManager manager = new SharedPrefsUserSettingsManager(preferences());
        final BaseUserSettings userSettings = manager.load();
        userSettings.setMeasurementSystem(MeasurementSystem.METRIC);
        userSettings.setDeviceDataRecordType(DataRecordType.SOA);
        userSettings.setAnalyticsEnabled(true);
        assertTrue(manager.save(userSettings));

        final SharedPrefsUserSettingsManager newManager = new SharedPrefsUserSettingsManager(preferences());
        final BaseUserSettings loaded = newManager.load();
        assertEquals(MeasurementSystem.METRIC, loaded.getMeasurementSystem());
        assertEquals(MeasurementSystem.METRIC, newManager.getCurrentMeasurementSystem());
        assertEquals(DataRecordType.SOA, loaded.getDeviceDataRecordType());
        // The database record type read back matches the saved device type.
        assertEquals(DataRecordType.SOA, loaded.getCurrentDatabaseDataRecordType());
        assertTrue(loaded.isAnalyticsEnabled());
    }
}
