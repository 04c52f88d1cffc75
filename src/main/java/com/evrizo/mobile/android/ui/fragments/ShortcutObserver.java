/*
 * Receives the result of a shortcut stream for the presence fragment, with mode 0 logged as update
 * and any other value logged as create. The mode changes only the log text and the failure
 * message. On completion the fragment reloads its shortcuts; on error a long toast shows the
 * matching failure text. onNext only casts each item, and onSubscribe does nothing.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.widget.Toast;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutDTO;
import com.evrizo.mobile.android.tele2.R;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import logging.Logger2;
import io.reactivex.rxjava3.core.Observer;

public final class ShortcutObserver implements Observer {
    public final int mode;
    public final PresenceFragment fragment;

    public ShortcutObserver(PresenceFragment Fragment, int mode) {
        this.mode = mode;
        this.fragment = Fragment;
    }

    private void keepDisposable(@NotNull Disposable disposable) {}

    private void setDisposable(Disposable disposable) {}

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                // Both modes reload the shortcut list, and only once the stream completes.
                fragment.loadShortcuts();
                Logger2.log("PresenceFragmentNew", "update");
                break;
            default:
                fragment.loadShortcuts();
                Logger2.log("PresenceFragmentNew", "create");
                break;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.mode) {
            case 0:
                Logger2.log("PresenceFragmentNew", "update fail");
                // fragment.getString needs the fragment to be attached to a context when the error
                // arrives, or it throws IllegalStateException.
                EvrizoAlertsManager.getInstance()
                        .showToast(Toast.LENGTH_LONG, fragment.getString(R.string.failed_to_update_shortcut));
                break;
            default:
                Logger2.log("PresenceFragmentNew", "create fail");
                EvrizoAlertsManager.getInstance()
                        .showToast(Toast.LENGTH_LONG, fragment.getString(R.string.failed_to_create_shortcut));
                break;
        }
    }

    @Override
    public final void onNext(Object t) {
        switch (this.mode) {
            case 0:
                ShortcutDTO shortcutDTO = (ShortcutDTO) t;
                break;
            default:
                ShortcutDTO shortcutDTO2 = (ShortcutDTO) t;
                break;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
