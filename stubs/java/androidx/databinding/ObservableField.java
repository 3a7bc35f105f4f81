// Stands in for the androidx data binding runtime (not served by any registry); written from its callers.
package androidx.databinding;

import java.io.Serializable;

/**
 * A value that tells its callbacks when it is set to another object (compared by reference).
 */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
