/*
 * Handles fragment results for the diversions screen, with requestKind choosing which result key
 * the instance accepts. Kind 0 turns a returned user activity into a diversion mapping and runs a
 * DiversionMappingFetch for it on an IO thread; the outcome reaches a DiversionMappingObserver on
 * the main thread. Any other kind passes the returned activity to the target's delete
 * confirmation. Results under any other key are ignored.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;

import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.rx.services.activitydiversionmapping.model.DiversionMapping;

import diversion.mappings.DiversionMappingFetch;
import diversion.mappings.DiversionMappingRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

public final class DiversionResultListener implements androidx.fragment.app.FragmentResultListener {
    /**
     * 0 selects add-or-update handling; any other value selects delete handling.
     */
    public final int requestKind;
    public final DiversionsFragment target;

    public DiversionResultListener(DiversionsFragment target, int requestKind) {
        this.requestKind = requestKind;
        this.target = target;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        switch (requestKind) {
            case 0:
                if (str.equals("add_or_update_diversion_request_key")) {
                    // If the bundle holds no activity, nothing further happens.
                    UserActivity activity =
                            (UserActivity)
                                    bundle.getParcelable("user_activity_model");
                    if (activity != null) {
                        // The activity's name becomes the mapping's activity id, and its note
                        // becomes the phone number.
                        String id = activity.name;
                        String number = activity.note;
                        DiversionMapping diversion = new DiversionMapping();
                        diversion.activityId = id;
                        diversion.phoneNumber = number;
                        DiversionMappingRepository mRepository =
                                DiversionMappingRepository.getInstance(
                                        EvrizoApplication.AppContextProvider.getContext());
                        DiversionMappingFetch fetch = new DiversionMappingFetch(mRepository, diversion);
                        // ObservableCreate makes the fetch the emission source. subscribeOn(io)
                        // runs it off the main thread, and observeOn(mainThread) delivers the
                        // observer's callbacks on the main thread, where views may be updated.
                        new ObservableCreate<>(fetch)
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DiversionMappingObserver(this.target, 0));
                    }
                    return;
                }
                return;
            default:
                if (str.equals("delete_diversion_request_key")) {
                    // The parcelable is passed on as it is, even when it is null.
                    this.target.confirmDelete(
                            (UserActivity) bundle.getParcelable("user_activity_model"));
                    return;
                }
                return;
        }
    }
}
