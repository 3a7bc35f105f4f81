// Stands in for the androidx data binding runtime (not served by any registry); written from its callers.
package androidx.databinding;

/**
 * Supplies instance binding adapters to the bindings. The app declares none, so it has no members;
 * the bindings only pass it along.
 */
public interface DataBindingComponent {
}
