/*
 * Holds app-wide settings on top of BasePreferences: the log level, limits, reticle and turret
 * defaults, web-service file names, timeouts and credentials, and the ordered list of external
 * condition types. All of them are static final constants except the three web-service settings,
 * which are mutable statics whose defaults come from system properties.
 */
package com.pelberio.mobileballistics;

import android.util.Log;

import com.pelberio.shared.BasePreferences;
import com.pelberio.shared.ui.configuration.externalconditions.ExternalConditionType;

import java.util.Arrays;
import java.util.List;

/**
 * Preferences used in the app.
 *
 */
public class Preferences extends BasePreferences {

    //———————————————————————————————————————————————————————————————————————————————————————————————
    // General

    public static final String GUID_EMPTY = "00000000-0000-0000-0000-000000000000";
    public static final int LOG_LEVEL = Log.ERROR;
    public static final String RETICLE_ZERO_RANGE_SETTINGS_AVAILABLE = "4A-300";
    public static final int MAX_COMPLETED_BALLISTIC_CONFIGURATIONS = 5;
    public static final float RETICLE_IMAGE_SIZE_CONVERSION_FACTOR = 366f;
    public static final int BALLISTIC_TURRET_DEFAULT_DISTANCE_BETWEEN_CLICKS = 50;

    //———————————————————————————————————————————————————————————————————————————————————————————————
    // Web

    public static final String UPDATE_RIFLE_SCOPE_SOA_FILENAME = "rifleScopesSOA.json";
    public static final String UPDATE_RIFLE_SCOPE_SONA_FILENAME = "rifleScopesSONA.json";
    // The one setting of the web service: system properties webservice.endpoint/username/password
    // override the defaults (a run against another server), and a test may set the fields.
    public static String WEB_SERVICE_ENDPOINT = System.getProperty("webservice.endpoint", "https://ballistics.example/mvc/Export/");
    public static String WEB_SERVICE_USERNAME = System.getProperty("webservice.username", "api-user");
    public static String WEB_SERVICE_PASSWORD = System.getProperty("webservice.password", "YOUR_WEB_SERVICE_PASSWORD");
    public static final int WEB_CONNECTION_TIMEOUT = 5000;
    public static final int WEB_READ_TIMEOUT = 30000;
    public static final String DATA_FOLDER_RETICLE = "reticles";

    //———————————————————————————————————————————————————————————————————————————————————————————————
    // External Conditions

    public static final List<ExternalConditionType> EXTERNAL_CONDITION_TYPES = Arrays.asList(
            ExternalConditionType.SEA_LEVEL,
            ExternalConditionType.AIR_PRESSURE,
            ExternalConditionType.HUMIDITY,
            ExternalConditionType.TEMPERATURE
    );
}
