/*
 * Gives a dialog fragment Hilt injection: a Hilt context wrapper stands in for the fragment's
 * context and layout inflater, and a lazily built FragmentComponentManager supplies the component.
 * Either onAttach overload creates the wrapper through ensureComponentManager, then injects once,
 * guarded by injectionDone, by passing the instance as a ProfileViewFragment to the component's
 * accept. The default ViewModel factory is routed through Hilt's fragment factory.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentBase extends ThemedDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper componentManager;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentCache;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    public HiltFragmentBase() {
    }

    @Override
    public final Context getContext() {
        // Null only while the host context is null and the flag from FragmentGetContextFix is
        // false; otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock stops two threads from each building one.
        if (this.generatedComponentCache == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentCache;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag limits injection to one run even when both onAttach overloads fire or attach
        // repeats.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((ProfileViewCallback) generatedComponent()).accept((ProfileViewFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager() {
        // Built once, from the host context current at the first call; the flag read alongside it
        // decides getContext's null case.
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existing = this.componentManager;
        // A repeat attach must be to the same activity as the existing wrapper, otherwise the
        // state check fails with the given message.
        dagger.hilt.internal.Preconditions.checkState(existing == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(existing) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((ProfileViewCallback) generatedComponent()).accept((ProfileViewFragment) this);
        }
    }
}
