package com.pelberio.shared.business.usersettings;

import java.util.Locale;

/**
 * Catalogue region: SONA for North America (United States, Canada), SOA for every other country.
 * The constant names are stored in the user settings, so they must not change.
 */
public enum DataRecordType {
    SOA,
    SONA;

    public static DataRecordType getFromLocale(Locale locale) {
        final String country = locale.getCountry().toUpperCase(Locale.ROOT);
        return "US".equals(country) || "CA".equals(country) ? SONA : SOA;
    }
}
