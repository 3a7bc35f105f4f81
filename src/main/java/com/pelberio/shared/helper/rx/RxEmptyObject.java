package com.pelberio.shared.helper.rx;

/**
 * The item of streams whose items carry no data (RxJava takes no null).
 */
public final class RxEmptyObject {

    public static final RxEmptyObject OBJECT = new RxEmptyObject();

    private RxEmptyObject() {
    }
}
