package com.evrizo.mobile.android.ui.viewmodels;

import java.util.Objects;

public final class RetryHandler implements ig.e_2 {

    @Override
    public final Object apply(Object arg) throws Throwable {
        fg.e_2 observable = (fg.e_2)arg;
        fg.e_2<Integer> retryRange = fg.e_2.g(1, 5);
        Objects.requireNonNull(retryRange, "other is null");

        return fg.e_2.k(
                observable,
                retryRange,
                new ConflictRetryCounter()).c(new RetryDelay()
        );
    }

}
