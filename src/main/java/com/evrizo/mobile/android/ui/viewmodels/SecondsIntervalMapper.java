/*
 * RxJava Function that ignores its input and returns a new interval Observable on the computation
 * scheduler. Each upstream value therefore maps to its own one-second ticker.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import io.reactivex.rxjava3.internal.operators.observable.ObservableInterval;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class SecondsIntervalMapper implements io.reactivex.rxjava3.functions.Function {
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_INDEX = 0;

    // Emits a tick every second, starting immediately.
    @Override
    public Object apply(Object value) throws Throwable {
        TimeUnit unit = TimeUnit.SECONDS;
        io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.computation();
        // Both values are fixed, so neither check can fail here. A null would throw
        // NullPointerException with the given message.
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The Math.max calls keep the delay and period at 0 or more, leaving them at 0 and 1
        // seconds.
        return new ObservableInterval(Math.max(0L, 0L), Math.max(0L, 1L), unit, scheduler);
    }
}
