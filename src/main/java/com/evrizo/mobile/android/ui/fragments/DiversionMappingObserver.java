/*
 * Feeds the results of diversion-mapping requests back into DiversionsFragment. After a mapping is
 * created, it asks the fragment to reload its list and shows the loading indicator. When a list
 * arrives, it stops the pull-to-refresh spinner, passes the mappings to updateDiversions,
 * refreshes the options menu and hides the indicator. Every error hides the indicator, and a
 * failed creation also shows a toast.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrizo.mobile.android.rx.services.activitydiversionmapping.model.DiversionMapping;
import com.evrizo.mobile.android.rx.services.activitydiversionmapping.model.DiversionMappings;
import com.evrizo.mobile.android.tele2.R;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Serves two streams chosen by type: 0 for a single created DiversionMapping, any other value for
 * a DiversionMappings list. onNext casts by type, so a type fed the other stream throws
 * ClassCastException. onSubscribe hands the subscription to the fragment, which drops it once the
 * fragment is destroyed; onComplete does nothing for either type.
 */
public final class DiversionMappingObserver implements Observer {

    public final int type;
    public final DiversionsFragment fragment;

    public DiversionMappingObserver(DiversionsFragment diversionsFragment, int type) {
        this.type = type;
        this.fragment = diversionsFragment;
    }

    private final void releaseA() {
    }

    private final void releaseB() {
    }

    private final void setDisposable(Disposable disposable) {
    }

    private final void clearDisposable(Disposable disposable) {
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable th) {
        switch (this.type) {
            case 0:
                DiversionsFragment diversionsFragment = this.fragment;
                diversionsFragment.showLoading(false);
                // requireContext throws IllegalStateException on a detached fragment, so the toast
                // is shown only while the fragment is added. The indicator is hidden either way.
                if (diversionsFragment.isAdded()) {
                    Toast.makeText(diversionsFragment.requireContext(), R.string.fail_to_create_diversion, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            default:
                this.fragment.showLoading(false);
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(Object obj) {
        switch (this.type) {
            case 0:
                // A creation is answered by reloading the whole list and then raising the loading
                // indicator. On the success path, only the list branch below lowers it again.
                DiversionMapping diversionMapping = (DiversionMapping) obj;
                DiversionsFragment diversionsFragment = this.fragment;
                diversionsFragment.loadDiversions();
                diversionsFragment.showLoading(true);
                return;
            default:
                // Turns off the swipe-to-refresh spinner, then hands the new mappings to the
                // fragment's static updateDiversions.
                DiversionMappings diversionMappings = (DiversionMappings) obj;
                DiversionsFragment diversionsFragment2 = this.fragment;
                ((SwipeRefreshLayout) diversionsFragment2.binding.refreshLayout).setRefreshing(false);
                DiversionsFragment.updateDiversions(diversionsFragment2, diversionMappings.diversionMappingList);
                // The fragment may have lost its activity by the time the list arrives, so the
                // options menu is rebuilt only when one is attached.
                if (diversionsFragment2.getActivity() != null) {
                    diversionsFragment2.getActivity().invalidateOptionsMenu();
                }
                diversionsFragment2.showLoading(false);
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
        // Registered before any item is delivered, for both types.
        this.fragment.disposables.add(disposable);
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }
}
