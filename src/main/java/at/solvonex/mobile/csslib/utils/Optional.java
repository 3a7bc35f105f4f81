package at.solvonex.mobile.csslib.utils;

import java.util.NoSuchElementException;

/**
 * A value that may be absent. Unlike java.util.Optional it is available on every Android version,
 * and mapping to null gives an empty Optional.
 */
public final class Optional<T> {

    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    /**
     * @return an Optional holding the value, or an empty one for null.
     */
    public static <T> Optional<T> from(T value) {
        return value == null ? empty() : new Optional<>(value);
    }

    /**
     * @return the supplier's value when the condition holds, else an empty Optional; the supplier
     * is called only when the condition holds.
     */
    public static <T> Optional<T> from(SafeCallable<Boolean> condition, SafeCallable<T> supplier) {
        return Boolean.TRUE.equals(condition.call()) ? from(supplier.call()) : empty();
    }

    public boolean hasValue() {
        return value != null;
    }

    /**
     * @throws NoSuchElementException when there is no value.
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("Optional has no value");
        }
        return value;
    }

    public T getOrNull() {
        return value;
    }

    public T getOrDefault(T defaultValue) {
        return value != null ? value : defaultValue;
    }

    public <R> Optional<R> map(SafeFunction<? super T, ? extends R> mapper) {
        return value == null ? empty() : from(mapper.apply(value));
    }

    /**
     * @return the Optional the mapper gives for the value, or an empty one when there is no value.
     */
    public <R> Optional<R> flatMap(SafeFunction<? super T, Optional<R>> mapper) {
        return value == null ? empty() : mapper.apply(value);
    }
}
