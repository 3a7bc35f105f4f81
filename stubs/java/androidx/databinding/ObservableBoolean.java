// Stands in for the androidx data binding runtime (not served by any registry); written from its callers.
package androidx.databinding;

import java.io.Serializable;

/**
 * A boolean that tells its callbacks when it changes.
 */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
