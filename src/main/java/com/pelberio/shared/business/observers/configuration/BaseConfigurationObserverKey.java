/*
 * Identifies the part of a configuration that changed by a string tag. Shared constants cover the
 * parts that every app has. Because equals and hashCode read only the tag, a key works as a hash
 * map or set key, and two keys declared with one tag count as one entry. toString returns the bare
 * tag.
 */
package com.pelberio.shared.business.observers.configuration;

/**
 * Names the part of a configuration that changed. Apps add keys in subclasses; keys with the same
 * tag are equal, whichever class declares them.
 */
public class BaseConfigurationObserverKey {

    public static final BaseConfigurationObserverKey RIFLE_SCOPE = new BaseConfigurationObserverKey("RIFLE_SCOPE");
    public static final BaseConfigurationObserverKey SCOPE_HEIGHT = new BaseConfigurationObserverKey("SCOPE_HEIGHT");
    public static final BaseConfigurationObserverKey AMMUNITION = new BaseConfigurationObserverKey("AMMUNITION");
    public static final BaseConfigurationObserverKey OVERWRITTEN_BALLISTIC_COEFFICIENT = new BaseConfigurationObserverKey("OVERWRITTEN_BALLISTIC_COEFFICIENT");
    public static final BaseConfigurationObserverKey OVERWRITTEN_MUZZLE_VELOCITY = new BaseConfigurationObserverKey("OVERWRITTEN_MUZZLE_VELOCITY");
    public static final BaseConfigurationObserverKey EXTERNAL_CONDITIONS = new BaseConfigurationObserverKey("EXTERNAL_CONDITIONS");
    public static final BaseConfigurationObserverKey ZERO_RANGE = new BaseConfigurationObserverKey("ZERO_RANGE");

    private final String tag;

    /**
     * This constructor is protected, so only this class and its subclasses create keys. A null tag
     * would make equals and hashCode throw NullPointerException.
     */
    protected BaseConfigurationObserverKey(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * The instanceof check also rejects null, so comparing with null returns false rather than
     * throwing.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof BaseConfigurationObserverKey && tag.equals(((BaseConfigurationObserverKey) other).tag);
    }

    /**
     * This matches equals: equal tags always give equal hash codes.
     */
    @Override
    public int hashCode() {
        return tag.hashCode();
    }

    @Override
    public String toString() {
        return tag;
    }
}
