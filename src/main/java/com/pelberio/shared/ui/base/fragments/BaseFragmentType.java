/*
 * An open set of named fragment types: five constants, plus any instance built from another name.
 * The protected constructor lets subclasses add more. Ordering and matching depend on the wrapped
 * string alone.
 */
package com.pelberio.shared.ui.base.fragments;

public class BaseFragmentType implements Comparable {
    public static final BaseFragmentType RIFLE_SCOPE = new BaseFragmentType("RIFLE_SCOPE");
    public static final BaseFragmentType SCOPE_HEIGHT = new BaseFragmentType("SCOPE_HEIGHT");
    public static final BaseFragmentType AMMUNITION = new BaseFragmentType("AMMUNITION");
    public static final BaseFragmentType CONDITIONS = new BaseFragmentType("CONDITIONS");
    public static final BaseFragmentType ZERO_RANGE = new BaseFragmentType("ZERO_RANGE");

    private final String value;

    protected BaseFragmentType(final String value) {
        this.value = value;
    }

    /**
     * Returns the matching constant when the name equals one of the five; for example,
     * "AMMUNITION" gives the AMMUNITION constant itself. Any other name, such as "OTHER", gives a
     * fresh instance on each call. A null name throws NullPointerException inside
     * String.compareTo.
     */
    public static BaseFragmentType fromString(final String value) {
        final BaseFragmentType baseFragmentType = new BaseFragmentType(value);

        if (BaseFragmentType.RIFLE_SCOPE.compareTo(baseFragmentType) == 0) {
            return BaseFragmentType.RIFLE_SCOPE;
        } else if (BaseFragmentType.SCOPE_HEIGHT.compareTo(baseFragmentType) == 0) {
            return BaseFragmentType.SCOPE_HEIGHT;
        } else if (BaseFragmentType.AMMUNITION.compareTo(baseFragmentType) == 0) {
            return BaseFragmentType.AMMUNITION;
        } else if (BaseFragmentType.CONDITIONS.compareTo(baseFragmentType) == 0) {
            return BaseFragmentType.CONDITIONS;
        } else if (BaseFragmentType.ZERO_RANGE.compareTo(baseFragmentType) == 0) {
            return BaseFragmentType.ZERO_RANGE;
        } else {
            return new BaseFragmentType(value);
        }
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public int compareTo(final Object candidate) {
        // Null and any candidate of another type compare as -1. Otherwise the result follows
        // String order of the two values and is 0 only for equal names.
        if ((candidate == null) || !(candidate instanceof BaseFragmentType)) {
            return -1;
        } else {
            final BaseFragmentType candidateBaseFragmentType = (BaseFragmentType) candidate;
            return this.value.compareTo(candidateBaseFragmentType.getValue());
        }
    }
}
