/*
 * Base fragment that binds a chat view screen to its Hilt fragment component and injects its
 * members. The first onAttach wraps the host context, creates the component manager on demand and
 * calls ChatViewInjector.inject on this fragment, with the injected flag keeping that to a single
 * call. The wrapper then backs getContext and the cloned layout inflater, and the default
 * view-model factory is wrapped too. The concrete class must be a ChatViewFragment.
 */
package com.evrizo.mobile.android.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.evrizo.mobile.android.ui.fragments.BaseFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class ChatViewBaseFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Remains false unless the get-context-fix flag reports the fix as disabled. In that case
     * getContext still returns the wrapper once the fragment is detached.
     */
    public boolean contextInjected;
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the first creation of componentManager.
     */
    public final Object lock = new Object();
    public boolean injected;

    public ChatViewBaseFragment() {
        super();
        this.contextInjected = false;
        this.injected = false;
    }

    /**
     * Returns at once after the first call, so the wrapper from the first attach is reused for the
     * fragment's whole life.
     */
    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Both conditions must hold to return null; otherwise the wrapper is built or reused.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The check runs outside and again inside the lock, so concurrent first callers still end
        // up with a single manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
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

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to another activity fails here, because the existing wrapper was built
        // around the first one.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            // The flag is set before inject runs, so a repeated attach never injects the fragment
            // again.
            this.injected = true;
            ((ChatViewInjector) generatedComponent()).inject((ChatViewFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The plain-Context overload does no same-activity check before wrapping and injecting.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ChatViewInjector) generatedComponent()).inject((ChatViewFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Re-bases the superclass inflater on the component wrapper for every inflater request.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
