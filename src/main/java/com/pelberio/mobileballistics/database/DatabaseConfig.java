package com.pelberio.mobileballistics.database;

/**
 * Name and schema version of the app's database.
 */
public class DatabaseConfig {

    private final String name;
    private final int version;

    public DatabaseConfig(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }
}
