/*
 * Turret types with a stable integer code, which getEnum maps back to a constant.
 */
package com.pelberio.mobileballistics.models;

public enum RifleScopeTurretType {

    NONE(0),
    BT(1),
    BTF(2);

    private int value;

    RifleScopeTurretType(int value) {
        this.value = value;
    }

    public static RifleScopeTurretType getEnum(int index) {

        switch (index) {

            case 0:
                return NONE;
            case 1:
                return BT;
            case 2:
                return BTF;
            default:
                // An unknown code falls back to BT rather than NONE, so 5 or -1 gives BT.
                return BT;

        }
    }

    public int getValue() {
        return value;
    }
}
