/*
 * Makes stream logging available under this package: each method returns the single or completable
 * transformer that the library class of the same name builds from the tag and the message.
 */
package com.pelberio.shared.helper.rx;

import io.reactivex.CompletableTransformer;
import io.reactivex.SingleTransformer;

/**
 * The shared library's stream logging; the work is csslib's
 * {@link at.solvonex.mobile.csslib.rx.RxLogging}.
 */
public final class RxLogging {

    private RxLogging() {
    }

    public static <T> SingleTransformer<T, T> logSingle(Object tag, String message) {
        return at.solvonex.mobile.csslib.rx.RxLogging.logSingle(tag, message);
    }

    public static CompletableTransformer logCompletable(Object tag, String message) {
        return at.solvonex.mobile.csslib.rx.RxLogging.logCompletable(tag, message);
    }
}
