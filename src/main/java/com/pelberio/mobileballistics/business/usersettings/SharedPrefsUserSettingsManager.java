/*
 * Persists user settings in Android SharedPreferences. load rebuilds a settings object from four
 * stored keys and falls back to locale-based defaults for any that are missing. save writes the
 * same keys back in one synchronous commit. getCurrentMeasurementSystem goes through load, so each
 * call re-reads preferences.
 */
package com.pelberio.mobileballistics.business.usersettings;

import android.content.SharedPreferences;

import com.pelberio.shared.business.usersettings.DataRecordType;
import com.pelberio.shared.business.usersettings.UserSettingsImpl;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class SharedPrefsUserSettingsManager implements UserSettingsManager {
    /**
     * These key strings are the stored format; renaming one makes load fall back to defaults for
     * values already saved under the old name.
     */
    public static final String PREF_KEY_MEASUREMENT_SYSTEM = "measurement_system";
    public static final String PREF_KEY_DATA_RECORD_TYPE = "data_record_type";
    public static final String PREF_KEY_COUNTRY_CODE = "country_code";
    public static final String PREF_KEY_GOOGLE_ANALYTICS_ENABLED = "google_analytics_enabled";

    private final SharedPreferences sharedPreferences;

    public SharedPrefsUserSettingsManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public BaseUserSettings load() {

        Locale systemLocale = Locale.getDefault();

        // The stored string is parsed with valueOf, which throws IllegalArgumentException unless
        // it is an exact constant name. The fallback comes from a different MeasurementSystem type
        // and is carried over by name, so both enums must share constant names.
        final MeasurementSystem measurementSystem = MeasurementSystem.valueOf(sharedPreferences.getString(
                PREF_KEY_MEASUREMENT_SYSTEM,
                com.pelberio.shared.business.measurementsystem.MeasurementSystem.getFromLocale(systemLocale).name()));

        final DataRecordType dataRecordType = DataRecordType.valueOf(sharedPreferences.getString(
                PREF_KEY_DATA_RECORD_TYPE,
                DataRecordType.getFromLocale(systemLocale).name()));

        final boolean googleAnalyticsEnabled = sharedPreferences.getBoolean(PREF_KEY_GOOGLE_ANALYTICS_ENABLED, false);

        // The one data record type fills both of its constructor slots, and the last two arguments
        // are null.
        final BaseUserSettings userSettings = new UserSettingsImpl(systemLocale, measurementSystem, googleAnalyticsEnabled, dataRecordType, dataRecordType, null, null);
        // Country code has no locale default and stays null until save has stored one.
        userSettings.setCountryCode(sharedPreferences.getString(PREF_KEY_COUNTRY_CODE, null));
        return userSettings;
    }

    @Override
    public boolean save(BaseUserSettings userSettings) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREF_KEY_MEASUREMENT_SYSTEM, userSettings.getMeasurementSystem().name());
        // Only the device data record type is written, and load reuses it for both record type
        // slots.
        editor.putString(PREF_KEY_DATA_RECORD_TYPE, userSettings.getDeviceDataRecordType().name());
        editor.putString(PREF_KEY_COUNTRY_CODE, userSettings.getCountryCode());
        editor.putBoolean(PREF_KEY_GOOGLE_ANALYTICS_ENABLED, userSettings.isAnalyticsEnabled());

        // commit writes synchronously and returns whether the write succeeded, which becomes
        // save's result.
        return editor.commit();
    }

    @Override
    public MeasurementSystem getCurrentMeasurementSystem() {
        return load().getMeasurementSystem();
    }
}
