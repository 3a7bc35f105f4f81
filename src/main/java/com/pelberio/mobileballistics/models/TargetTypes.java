/*
 * Target kinds, each with a fixed integer code exposed by getValue, numbered from 0 to 12 in
 * declaration order.
 */
package com.pelberio.mobileballistics.models;

public enum TargetTypes {

    DISC(0),
    FOX(1),
    COUES_DEER(2),
    ROE_DEER(3),
    WHITETAIL_DEER(4),
    CHAMOIS(5),
    CARIBOU(6),
    FALLOW_DEER(7),
    BROWN_BEAR(8),
    RED_DEER(9),
    MOOSE(10),
    ELK(11),
    MULE_DEER(12);

    private int value;

    TargetTypes(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
