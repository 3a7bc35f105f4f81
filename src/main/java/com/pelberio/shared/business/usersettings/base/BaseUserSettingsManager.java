package com.pelberio.shared.business.usersettings.base;

import com.pelberio.shared.business.measurementsystem.proxies.MeasurementSystemProvider;

/**
 * Loads and saves the user's settings; the current measurement system is the one last saved.
 */
public interface BaseUserSettingsManager extends MeasurementSystemProvider {

    BaseUserSettings load();

    /**
     * Returns false if the settings could not be written.
     */
    boolean save(BaseUserSettings userSettings);
}
