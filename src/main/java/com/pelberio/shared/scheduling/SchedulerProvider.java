package com.pelberio.shared.scheduling;

import io.reactivex.Scheduler;

/**
 * The schedulers that work is done and observed on, so that tests can hand in their own.
 */
public interface SchedulerProvider {

    /**
     * For blocking work: database, files and network.
     */
    Scheduler getIOScheduler();

    /**
     * For everything that touches views.
     */
    Scheduler getMainThreadScheduler();
}
