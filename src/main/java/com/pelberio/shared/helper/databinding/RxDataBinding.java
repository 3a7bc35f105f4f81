package com.pelberio.shared.helper.databinding;

import androidx.databinding.Observable.OnPropertyChangedCallback;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import io.reactivex.Observable;

/**
 * Turns the observables of data binding into RxJava streams.
 */
public final class RxDataBinding {

    private RxDataBinding() {
    }

    /**
     * The current value on subscription, then every change. Disposing stops listening.
     */
    public static Observable<Boolean> fromObservableBooleanReplayLatest(ObservableBoolean observableBoolean) {
        return Observable.create(emitter -> {
            final OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    emitter.onNext(observableBoolean.get());
                }
            };
            observableBoolean.addOnPropertyChangedCallback(callback);
            emitter.setCancellable(() -> observableBoolean.removeOnPropertyChangedCallback(callback));
            emitter.onNext(observableBoolean.get());
        });
    }

    /**
     * The current value on subscription, then every change. A stream takes no null, so a field
     * without a value emits nothing until it gets one. Disposing stops listening.
     */
    public static <T> Observable<T> fromObservableFieldReplayLatest(ObservableField<T> observableField) {
        return Observable.create(emitter -> {
            final OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    final T value = observableField.get();
                    if (value != null) {
                        emitter.onNext(value);
                    }
                }
            };
            observableField.addOnPropertyChangedCallback(callback);
            emitter.setCancellable(() -> observableField.removeOnPropertyChangedCallback(callback));
            final T value = observableField.get();
            if (value != null) {
                emitter.onNext(value);
            }
        });
    }
}
