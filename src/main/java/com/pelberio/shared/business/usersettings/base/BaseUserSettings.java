package com.pelberio.shared.business.usersettings.base;

import com.pelberio.shared.business.usersettings.DataRecordType;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

import java.util.Date;
import java.util.Locale;

/**
 * The user's settings as loaded; changes take effect once the settings are saved through the
 * manager.
 */
public interface BaseUserSettings {

    Locale getLocale();

    MeasurementSystem getMeasurementSystem();

    void setMeasurementSystem(MeasurementSystem measurementSystem);

    boolean isAnalyticsEnabled();

    void setAnalyticsEnabled(boolean analyticsEnabled);

    /**
     * The catalogue region this device asks for.
     */
    DataRecordType getDeviceDataRecordType();

    void setDeviceDataRecordType(DataRecordType deviceDataRecordType);

    /**
     * The country the user chose in the settings; null while none was chosen.
     */
    String getCountryCode();

    void setCountryCode(String countryCode);

    /**
     * The catalogue region the local database holds.
     */
    DataRecordType getCurrentDatabaseDataRecordType();

    /**
     * Null while no catalogue release is known.
     */
    Date getCurrentReleaseDateOfAmmunitions();

    Date getCurrentReleaseDateOfRifleScopes();

    boolean getShowTutorial();

    void setShowTutorial(boolean showTutorial);
}
