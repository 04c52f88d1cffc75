package com.evrizo.mobile.android.ui.fragments;

/**
 * Retry handler for ObservableRetryWhen. Each error is combined with attempt counts by
 * RetryPolicyFunction.
 */
public final class RetryDelayFunction implements ig.e_2 {

    @Override
    public final Object apply(Object errors) throws Throwable {
        fg.e_2 throwableObservable = (fg.e_2) errors;
        fg.e_2<Integer> attempts = fg.e_2.g(1, 3);
        return fg.e_2.k(throwableObservable, attempts, new RetryPolicyFunction())
        .c(new ContactsStateListener());
    }

}
