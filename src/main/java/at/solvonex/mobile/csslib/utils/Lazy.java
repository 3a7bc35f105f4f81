package at.solvonex.mobile.csslib.utils;

/**
 * Creates its value on the first {@link #get()} and returns the same instance afterwards. Safe to
 * share between threads: the factory runs once.
 */
public final class Lazy<T> {

    private final SafeCallable<T> factory;
    private volatile boolean created;
    private T value;

    private Lazy(SafeCallable<T> factory) {
        this.factory = factory;
    }

    public static <T> Lazy<T> create(SafeCallable<T> factory) {
        return new Lazy<>(factory);
    }

    public T get() {
        if (!created) {
            synchronized (this) {
                if (!created) {
                    value = factory.call();
                    created = true;
                }
            }
        }
        return value;
    }
}
