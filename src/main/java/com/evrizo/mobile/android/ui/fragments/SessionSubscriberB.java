/*
 * Watches a PresencePanel stream; onError just hides progress, and onComplete hides progress and
 * then has the PresenceFragment callbacks refresh diversion.
 */
package com.evrizo.mobile.android.ui.fragments;

import io.reactivex.rxjava3.disposables.Disposable;

public final class SessionSubscriberB implements io.reactivex.rxjava3.core.Observer {
    public final PresencePanel host;

    public SessionSubscriberB(PresencePanel host) {
        this.host = host;
    }

    @Override
    public final void onError(Throwable th) {
        PresencePanel.hideProgress(this.host);
    }

    @Override
    public final void onNext(Object obj) {
        // Emitted values are ignored
        String value = (String) obj;
    }

    @Override
    public final void onComplete() {
        PresencePanel presencePanel = this.host;
        PresencePanel.hideProgress(presencePanel);
        ((PresenceFragment) presencePanel.callbacks).refreshDiversion();
    }

    /**
     * The Disposable is not kept, so this observer has no way to cancel the stream.
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
