/*
 * Builds reusable transformers, applied with compose, that log the subscription and outcome of a
 * Single or Completable without changing what the stream emits.
 */
package at.solvonex.mobile.csslib.rx;

import at.solvonex.mobile.csslib.log.Log;

import io.reactivex.CompletableTransformer;
import io.reactivex.SingleTransformer;

/**
 * Transformers that log the events of a stream under the given tag.
 */
public final class RxLogging {

    private RxLogging() {
    }

    /**
     * Success is logged with the value's toString, for example "load: succeeded with 3"; errors go
     * to Log.w together with the throwable.
     */
    public static <T> SingleTransformer<T, T> logSingle(Object tag, String message) {
        return upstream -> upstream
                .doOnSubscribe(disposable -> Log.v(tag, message + ": subscribed"))
                .doOnSuccess(value -> Log.v(tag, message + ": succeeded with " + value))
                .doOnError(error -> Log.w(tag, message + ": failed", error));
    }

    /**
     * A Completable carries no value, so only the completion itself is logged.
     */
    public static CompletableTransformer logCompletable(Object tag, String message) {
        return upstream -> upstream
                .doOnSubscribe(disposable -> Log.v(tag, message + ": subscribed"))
                .doOnComplete(() -> Log.v(tag, message + ": completed"))
                .doOnError(error -> Log.w(tag, message + ": failed", error));
    }
}
