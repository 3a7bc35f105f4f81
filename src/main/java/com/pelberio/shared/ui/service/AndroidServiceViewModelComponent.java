package com.pelberio.shared.ui.service;

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * A local service as the view model sees it: the service while the screen is bound to it, and a
 * way to send it an action. AndroidServiceFragmentComponent does the binding and the sending, since
 * both need a context.
 */
public class AndroidServiceViewModelComponent<Service> extends BaseViewModelComponent {

    private final BehaviorSubject<Service> serviceStream = BehaviorSubject.create();
    private final PublishSubject<String> startServiceStream = PublishSubject.create();

    /**
     * The bound service: the current one on subscription, then each new binding.
     */
    public Observable<Service> getServiceStream() {
        return serviceStream;
    }

    /**
     * Starts the service with the given intent action (the service's onStartCommand).
     */
    public void startService(String action) {
        startServiceStream.onNext(action);
    }

    Observable<String> getStartServiceStream() {
        return startServiceStream;
    }

    void onServiceConnected(Service service) {
        serviceStream.onNext(service);
    }
}
