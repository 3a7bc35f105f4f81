package at.solvonex.mobile.csslib.rx;

import androidx.databinding.ObservableField;

import io.reactivex.Observable;

/**
 * Bridges data binding observables to RxJava.
 */
public final class RxDataBinding {

    private RxDataBinding() {
    }

    /**
     * Emits the field's current value on subscription and then every value it is set to; null
     * values are skipped (RxJava streams take no null). Disposing stops listening to the field.
     */
    public static <T> Observable<T> fromReplayLatest(ObservableField<T> field) {
        return Observable.create(emitter -> {
            final androidx.databinding.Observable.OnPropertyChangedCallback callback =
                    new androidx.databinding.Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                            T value = field.get();
                            if (value != null) {
                                emitter.onNext(value);
                            }
                        }
                    };
            field.addOnPropertyChangedCallback(callback);
            emitter.setCancellable(() -> field.removeOnPropertyChangedCallback(callback));
            T current = field.get();
            if (current != null) {
                emitter.onNext(current);
            }
        });
    }
}
