package at.solvonex.mobile.csslib.rx;

/**
 * The item of a stream whose events carry no value (RxJava streams take no null).
 */
public enum Empty {
    INSTANCE
}
