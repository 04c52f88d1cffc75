/*
 * Deletes a shortcut when the button of its confirmation dialog is pressed. A
 * DeleteShortcutRequest for the shortcut's id is wrapped in an RxJava Observable and run on the io
 * scheduler. The outcome is delivered on the Android main thread, where the PresenceFragment's
 * shortcut list is reloaded. The dialog is dismissed without waiting for the request.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutDTO;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import org.jetbrains.annotations.NotNull;

import shortcuts.DeleteShortcutRequest;
import shortcuts.ShortcutsManager;

public final class ShortcutDeleteClickListener implements DialogInterface.OnClickListener {
    public final PresenceFragment fragment;
    public final ShortcutDTO shortcut;

    public ShortcutDeleteClickListener(PresenceFragment fragment, ShortcutDTO shortcutDTO) {
        this.fragment = fragment;
        this.shortcut = shortcutDTO;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ShortcutsManager shortcutManager = ShortcutsManager.getInstance(EvrizoApplication.MainThread.getAppContext());
        // The id is read once, when the button is pressed.
        String id = this.shortcut.getId();
        shortcutManager.getClass();
        // onComplete and onError reload the list. onSubscribe and onNext do nothing.
        new ObservableCreate<>(new DeleteShortcutRequest(shortcutManager, id)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.Observer<Object>() {
            @Override // io.reactivex.rxjava3.core.Observer
            public void onSubscribe(@NotNull Disposable disposable) {
            }

            @Override // io.reactivex.rxjava3.core.Observer
            public void onNext(@NotNull Object value) {
            }

            @Override // io.reactivex.rxjava3.core.Observer
            public void onError(@NotNull Throwable error) {
                ShortcutDeleteClickListener.this.fragment.loadShortcuts();
            }

            @Override // io.reactivex.rxjava3.core.Observer
            public void onComplete() {
                ShortcutDeleteClickListener.this.fragment.loadShortcuts();
            }
        });
        // Runs right after subscribing, so the dialog closes before the delete finishes.
        dialogInterface.dismiss();
    }
}
