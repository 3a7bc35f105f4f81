package com.pelberio.shared.scheduling;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * {@link SchedulerProvider} of a running app: RxJava's IO pool and Android's main thread.
 */
public class AndroidSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler getIOScheduler() {
        return Schedulers.io();
    }

    @Override
    public Scheduler getMainThreadScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
