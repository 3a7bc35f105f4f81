package com.pelberio.shared.ui.base.adapter;

/**
 * A row of a key (label) and its value, both ready to show.
 */
public class SimpleKeyValueItem {

    private final String key;
    private final String value;

    public SimpleKeyValueItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
