/*
 * Stores and restores user settings in SharedPreferences. load reads each key with a fallback
 * default and builds a settings object. On the first load, when no measurement system has been
 * stored, it derives one from the device locale and writes the whole set back, so later loads keep
 * that choice even if the locale changes. save writes every field in one editor and commits it
 * synchronously.
 */
package com.pelberio.shared.business.usersettings;

import android.content.SharedPreferences;

import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemKt;

import java.util.Date;
import java.util.Locale;

public class SharedPrefsUserSettingsManager implements UserSettingsManager {

  private static final String PREF_KEY_MEASUREMENT_SYSTEM = "measurement_system";
  private static final String PREF_KEY_ANALYTICS_ENABLED = "analytics_enabled";
  private static final String PREF_KEY_SHOW_TUTORIAL = "show_tutorial";
  private static final String PREF_KEY_DATA_RECORD_TYPE_OF_DATABASE = "data_record_type_of_database";
  private static final String PREF_KEY_RELEASE_DATE_AMMUNITIONS = "release_date_ammunitions";
  private static final String PREF_KEY_RELEASE_DATE_RIFLE_SCOPES = "release_date_rifle_scopes";

  private final SharedPreferences sharedPreferences;

  public SharedPrefsUserSettingsManager(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public BaseUserSettings load() {

    // Both flags default to true when never stored.
    boolean analyticsEnabled = this.sharedPreferences.getBoolean(PREF_KEY_ANALYTICS_ENABLED, true);
    boolean showTutorial = this.sharedPreferences.getBoolean(PREF_KEY_SHOW_TUTORIAL, true);

    Locale locale = Locale.getDefault();
    // Recomputed from the current locale on every load and never written by save.
    DataRecordType dataRecordTypeOfLocale = DataRecordType.getFromLocale(locale);
    // Defaults to SOA; valueOf throws IllegalArgumentException if the stored name matches no
    // constant.
    DataRecordType dataRecordTypeOfDatabase = DataRecordType
        .valueOf(this.sharedPreferences.getString(
            PREF_KEY_DATA_RECORD_TYPE_OF_DATABASE,
            DataRecordType.SOA.name()));

    // Dates are kept as epoch milliseconds, with -1 meaning never stored, which becomes null; a
    // stored 0 still yields a Date at the epoch.
    long releaseDateAmmunitionsLong = this.sharedPreferences
        .getLong(PREF_KEY_RELEASE_DATE_AMMUNITIONS, -1);
    Date releaseDateAmmunitions =
        (releaseDateAmmunitionsLong >= 0) ? new Date(releaseDateAmmunitionsLong) : null;
    long releaseDateRifleScopesLong = this.sharedPreferences
        .getLong(PREF_KEY_RELEASE_DATE_RIFLE_SCOPES, -1);
    Date releaseDateRifleScopes =
        (releaseDateRifleScopesLong >= 0) ? new Date(releaseDateRifleScopesLong) : null;

    BaseUserSettings userSettings;

    if (this.sharedPreferences.contains(PREF_KEY_MEASUREMENT_SYSTEM)) {
      String storedMeasurementSystemName = this.sharedPreferences
          .getString(PREF_KEY_MEASUREMENT_SYSTEM, MeasurementSystem.METRIC.name());
      MeasurementSystem userSelectedMeasurementSystem = MeasurementSystem
          .valueOf(storedMeasurementSystemName);
      userSettings = new UserSettingsImpl(
          locale,
          userSelectedMeasurementSystem,
          analyticsEnabled,
          dataRecordTypeOfLocale,
          dataRecordTypeOfDatabase,
          releaseDateAmmunitions,
          releaseDateRifleScopes);
      userSettings.setShowTutorial(showTutorial);
    } else {
      MeasurementSystem localeMeasurementSystem = MeasurementSystemKt.toMeasurementSystem(locale);
      userSettings = new UserSettingsImpl(
          locale,
          localeMeasurementSystem,
          analyticsEnabled,
          dataRecordTypeOfLocale,
          dataRecordTypeOfDatabase,
          releaseDateAmmunitions,
          releaseDateRifleScopes);
      userSettings.setShowTutorial(showTutorial);
      // Writes the locale-derived system and the defaults read above, so this branch runs only
      // once per preference file.
      save(userSettings);
    }

    return userSettings;
  }

  @Override
  public boolean save(BaseUserSettings userSettings) {
    SharedPreferences.Editor editor = this.sharedPreferences.edit();
    editor.putString(PREF_KEY_MEASUREMENT_SYSTEM, userSettings.getMeasurementSystem().name());
    editor.putBoolean(PREF_KEY_ANALYTICS_ENABLED, userSettings.isAnalyticsEnabled());
    editor.putBoolean(PREF_KEY_SHOW_TUTORIAL, userSettings.getShowTutorial());
    editor.putString(PREF_KEY_DATA_RECORD_TYPE_OF_DATABASE, userSettings.getCurrentDatabaseDataRecordType().name());

    // A null date is simply not written, which leaves any earlier stored value under that key in
    // place.
    if (userSettings.getCurrentReleaseDateOfAmmunitions() != null) {
      editor.putLong(PREF_KEY_RELEASE_DATE_AMMUNITIONS, userSettings.getCurrentReleaseDateOfAmmunitions().getTime());
    }
    if (userSettings.getCurrentReleaseDateOfRifleScopes() != null) {
      editor.putLong(PREF_KEY_RELEASE_DATE_RIFLE_SCOPES, userSettings.getCurrentReleaseDateOfRifleScopes().getTime());
    }
    // commit writes synchronously and returns whether the write reached storage.
    return editor.commit();
  }

  @Override
  public MeasurementSystem getCurrentMeasurementSystem() {
    // Goes through a full load, so on the first call it may also write the settings.
    return load().getMeasurementSystem();
  }
}
