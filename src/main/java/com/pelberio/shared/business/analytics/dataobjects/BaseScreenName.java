package com.pelberio.shared.business.analytics.dataobjects;

import java.io.Serializable;

/**
 * The name under which a screen is tracked. Apps add their own screens in subclasses; a name is
 * passed between screens as an intent extra, so two names are equal when their texts are.
 */
public class BaseScreenName implements Serializable {

    public static final BaseScreenName HOME = new BaseScreenName("Home");
    public static final BaseScreenName CONFIGURATION = new BaseScreenName("Configuration");
    public static final BaseScreenName RIFLE_SCOPE = new BaseScreenName("RifleScope");
    public static final BaseScreenName BALLISTIC_COEFFICIENT = new BaseScreenName("BallisticCoefficient");
    public static final BaseScreenName ABOUT = new BaseScreenName("About");
    public static final BaseScreenName IMPRINT = new BaseScreenName("Imprint");
    public static final BaseScreenName PRIVACY = new BaseScreenName("Privacy");
    public static final BaseScreenName LICENCES = new BaseScreenName("Licences");

    private final String name;

    protected BaseScreenName(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BaseScreenName && name.equals(((BaseScreenName) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
