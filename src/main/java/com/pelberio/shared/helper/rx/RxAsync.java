package com.pelberio.shared.helper.rx;

import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;

import io.reactivex.Maybe;

/**
 * The shared library's bridge from {@link ManagedAsyncTask}s to RxJava; the work is csslib's
 * {@link at.solvonex.mobile.csslib.rx.RxAsync}.
 */
public final class RxAsync {

    private RxAsync() {
    }

    /**
     * Starts the task when subscribed: emits its data, completes empty without data, fails with
     * the task's error.
     */
    public static <R> Maybe<R> fromAsyncTask(ManagedAsyncTask<Void, R> task, AsyncTaskManager asyncTaskManager) {
        return at.solvonex.mobile.csslib.rx.RxAsync.fromAsyncTask(task, asyncTaskManager);
    }
}
