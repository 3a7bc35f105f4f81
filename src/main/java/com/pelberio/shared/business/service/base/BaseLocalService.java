package com.pelberio.shared.business.service.base;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Base of the services that run in the app's own process. A client that binds one gets a
 * {@link LocalBinder}, which hands out the service object itself.
 */
public abstract class BaseLocalService extends Service {

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The binder of a local service; no inter-process calls go through it.
     */
    public class LocalBinder extends Binder {

        public BaseLocalService getService() {
            return BaseLocalService.this;
        }
    }
}
