package com.pelberio.shared.models;

/**
 * Layout of the ballistic table of a rifle scope, stored as the scope's pxcTableType number
 * (0 = Standard ... 5 = Z8, in the order below).
 */
public enum TableType {
    Standard(0),
    StandardMIL(1),
    StandardWithoutBT(2),
    X5(3),
    X5Metric(4),
    Z8(5);

    private final int value;

    TableType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean isX5() {
        return this == X5 || this == X5Metric;
    }

    /**
     * Unknown numbers give Standard.
     */
    public static TableType forValue(int value) {
        for (TableType tableType : values()) {
            if (tableType.value == value) {
                return tableType;
            }
        }
        return Standard;
    }
}
