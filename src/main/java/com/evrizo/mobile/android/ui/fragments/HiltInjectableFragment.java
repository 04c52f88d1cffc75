/*
 * Base fragment that ties into Hilt's generated fragment component. FragmentComponentManager wraps
 * both the context the fragment hands out and its layout inflater, so lookups through them resolve
 * against the fragment's component. initInjection builds that wrapper once, on attach or on the
 * first getContext. onAttach then marks injection as done. View models are created through Hilt's
 * default factories.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectableFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Built lazily by componentManager() under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * When set, getContext keeps returning the wrapped context after the fragment's own context
     * becomes null; its value comes from FragmentGetContextFix.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Null until initInjection runs; after that this class does not rebuild it.
     */
    public ContextWrapper injectionContext = null;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while detached unless contextInjected is set. Otherwise it makes sure the
        // wrapper exists and returns it instead of the raw context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initInjection();
        return this.injectionContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // This is double-checked locking. componentManager is volatile so another thread never
        // sees a half-built instance, and at most one FragmentComponentManager exists per fragment.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void initInjection() {
        if (this.injectionContext == null) {
            // Built from super.getContext rather than this.getContext, so building it does not
            // re-enter the override.
            this.injectionContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initInjection();
        // Injection is resolved only on the first attach.
        if (this.injected) {
            return;
        }
        this.injected = true;
        RecurrenceMarker recurrenceMarker = (RecurrenceMarker) generatedComponent();
        MainMenuFragment mainMenuFragment = (MainMenuFragment) this;
        recurrenceMarker.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext yields an inflater bound to the Hilt wrapper and leaves the superclass's
        // inflater unchanged.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.injectionContext;
        // Throws IllegalStateException when an earlier attach built the wrapper for a different
        // activity, because the wrapper is kept for the fragment's lifetime.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjection();
        if (this.injected) {
            return;
        }
        this.injected = true;
        RecurrenceMarker recurrenceMarker = (RecurrenceMarker) generatedComponent();
        MainMenuFragment mainMenuFragment = (MainMenuFragment) this;
        recurrenceMarker.getClass();
    }
}
