/*
 * Shows a short failure toast, built from the toast_contact_add_failed string with an empty
 * argument, when adding a contact errors. The subscribe, item and completion callbacks do nothing,
 * so a successful add gives no feedback.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.widget.Toast;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.tele2.R;

public final class AddContactObserver implements io.reactivex.rxjava3.core.Observer<Object> {
    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {

    }

    @Override
    public final void onNext(Object o) {

    }

    @Override
    public final void onError(Throwable e) {
        EvrizoAlertsManager.getInstance().showToast(Toast.LENGTH_SHORT, EvrizoApplication.AppContextProvider.getInstance().getString(R.string.toast_contact_add_failed, ""));

    }

    @Override
    public final void onComplete() {

    }
}
