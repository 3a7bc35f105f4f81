/*
 * Ties a service to the fragment's lifecycle: onStart binds it, onStop unbinds it, and the
 * connection callback passes a local binder's service to the view model component. Start requests
 * go the other way: the view model component emits an action string, and the subscription made in
 * onViewCreated turns each action into a startService intent for the same service class. The bound
 * flag is the only state shared between these callbacks.
 */
package com.pelberio.shared.ui.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider;

import com.pelberio.shared.business.service.base.BaseLocalService;
import com.pelberio.shared.ui.base.fragments.SwarovskiBaseFragmentComponent;

/**
 * Binds the fragment to a local service (a BaseLocalService) while it is started and hands the
 * service to the view model component; sends the actions the view model asks for to the service.
 */
public class AndroidServiceFragmentComponent<S> extends SwarovskiBaseFragmentComponent {

    private final ViewModelComponentProvider<AndroidServiceViewModelComponent<S>> viewModelComponentProvider;
    private final ViewProvider viewProvider;
    private final Class<? extends Service> serviceClass;
    /**
     * True only after bindService reported success, so onStop unbinds only a connection that was
     * actually bound; unbinding one that was never bound throws.
     */
    private boolean bound;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        @SuppressWarnings("unchecked")
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Any other binder, such as one from another process, is only logged, and the view
            // model receives no new service.
            if (binder instanceof BaseLocalService.LocalBinder) {
                viewModelComponentProvider.getViewModelComponent()
                        .onServiceConnected((S) ((BaseLocalService.LocalBinder) binder).getService());
            } else {
                Log.w(AndroidServiceFragmentComponent.this, "Not a local service: " + name);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logged: the view model keeps the last service it received until a new
            // connection replaces it.
            Log.i(AndroidServiceFragmentComponent.this, "Service disconnected: " + name);
        }
    };

    public AndroidServiceFragmentComponent(ViewModelComponentProvider<AndroidServiceViewModelComponent<S>> viewModelComponentProvider,
                                           ViewProvider viewProvider, Class<? extends Service> serviceClass) {
        this.viewModelComponentProvider = viewModelComponentProvider;
        this.viewProvider = viewProvider;
        this.serviceClass = serviceClass;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each action becomes a startService call whose intent targets serviceClass and carries
        // that action, which reaches the service's onStartCommand. An error, including one thrown
        // by startService, is logged and ends the subscription.
        addLifecycleSubscription(viewModelComponentProvider.getViewModelComponent().getStartServiceStream()
                .subscribe(action -> {
                    final Context context = viewProvider.getContext();
                    context.startService(new Intent(context, serviceClass).setAction(action));
                }, throwable -> Log.e(this, "Service start stream stopped", throwable)));
    }

    @Override
    public void onStart() {
        super.onStart();
        final Context context = viewProvider.getContext();
        // BIND_AUTO_CREATE creates the service if it is not running. When binding fails, bound
        // stays false.
        bound = context.bindService(new Intent(context, serviceClass), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        if (bound) {
            viewProvider.getContext().unbindService(serviceConnection);
            bound = false;
        }
        super.onStop();
    }

    /**
     * The screen whose context binds and starts the service.
     */
    public interface ViewProvider {
        Context getContext();
    }
}
