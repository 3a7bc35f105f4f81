/*
 * Holds one loaded set of user settings in memory. The measurement system, analytics flag, device
 * region, country code and tutorial flag can be changed. The locale, the region of the stored
 * database and the two catalogue release dates are fixed at construction. Setters only assign
 * fields; nothing here writes the settings anywhere.
 */
package com.pelberio.shared.business.usersettings;

import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

import java.util.Date;
import java.util.Locale;

public class UserSettingsImpl implements BaseUserSettings {

    private final Locale locale;
    private MeasurementSystem measurementSystem;
    private boolean analyticsEnabled;
    private DataRecordType deviceDataRecordType;
    /**
     * The constructor does not take this value, so it stays null until setCountryCode is called.
     */
    private String countryCode;
    /**
     * Fixed for the lifetime of this object. It can differ from deviceDataRecordType, and nothing
     * in this class keeps the two in step.
     */
    private final DataRecordType currentDatabaseDataRecordType;
    private final Date currentReleaseDateOfAmmunitions;
    private final Date currentReleaseDateOfRifleScopes;
    /**
     * Starts true, so new settings show the tutorial until setShowTutorial(false) is called; the
     * constructor takes no value for it.
     */
    private boolean showTutorial = true;

    /**
     * Every argument is stored as given, with null accepted. The Date objects are kept, not
     * copied, so a caller that later changes a passed Date changes what the matching getter
     * returns.
     */
    public UserSettingsImpl(Locale locale, MeasurementSystem measurementSystem, boolean analyticsEnabled,
                            DataRecordType deviceDataRecordType, DataRecordType currentDatabaseDataRecordType,
                            Date currentReleaseDateOfAmmunitions, Date currentReleaseDateOfRifleScopes) {
        this.locale = locale;
        this.measurementSystem = measurementSystem;
        this.analyticsEnabled = analyticsEnabled;
        this.deviceDataRecordType = deviceDataRecordType;
        this.currentDatabaseDataRecordType = currentDatabaseDataRecordType;
        this.currentReleaseDateOfAmmunitions = currentReleaseDateOfAmmunitions;
        this.currentReleaseDateOfRifleScopes = currentReleaseDateOfRifleScopes;
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    @Override
    public MeasurementSystem getMeasurementSystem() {
        return measurementSystem;
    }

    @Override
    public void setMeasurementSystem(MeasurementSystem measurementSystem) {
        this.measurementSystem = measurementSystem;
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    @Override
    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        this.analyticsEnabled = analyticsEnabled;
    }

    @Override
    public DataRecordType getDeviceDataRecordType() {
        return deviceDataRecordType;
    }

    @Override
    public void setDeviceDataRecordType(DataRecordType deviceDataRecordType) {
        // Changing the device region here leaves currentDatabaseDataRecordType untouched, because
        // that field is final.
        this.deviceDataRecordType = deviceDataRecordType;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public DataRecordType getCurrentDatabaseDataRecordType() {
        return currentDatabaseDataRecordType;
    }

    @Override
    public Date getCurrentReleaseDateOfAmmunitions() {
        // Returns the stored Date itself, so changes made through it show up in this object.
        return currentReleaseDateOfAmmunitions;
    }

    @Override
    public Date getCurrentReleaseDateOfRifleScopes() {
        return currentReleaseDateOfRifleScopes;
    }

    @Override
    public boolean getShowTutorial() {
        return showTutorial;
    }

    @Override
    public void setShowTutorial(boolean showTutorial) {
        this.showTutorial = showTutorial;
    }
}
