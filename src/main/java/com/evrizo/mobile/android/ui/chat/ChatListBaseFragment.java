/*
 * Base fragment that attaches a chat list screen to its Hilt fragment component. On the first
 * attach it wraps the host context, lazily builds the component manager and sets the injected
 * flag, so the component lookup runs only once. After that, getContext, the layout inflater and
 * the default view-model factory all hand out component-aware versions. The subclass must be a
 * ChatListFragment and the component must implement ChatListEntryPoint, or the casts in onAttach
 * throw ClassCastException.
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

public abstract class ChatListBaseFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Set from the get-context-fix flag when the wrapper is first built. While it is true,
     * getContext keeps returning the wrapper even after the host context has gone.
     */
    public boolean contextInjected;
    public ContextWrapper componentContext;
    /**
     * Volatile, so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected;

    public ChatListBaseFragment() {
        super();
        this.contextInjected = false;
        this.injected = false;
    }

    /**
     * Builds the wrapper only on the first call and keeps that first wrapper for every later call.
     */
    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null like a detached fragment
        // rather than wrapping a null context.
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
        // Fails if a wrapper already exists for a different activity, which happens when a
        // retained fragment is attached to a new host.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag limits the component lookup to the first attach, whichever onAttach overload
        // runs first.
        if (!this.injected) {
            this.injected = true;
            // nothing to inject; only the component and fragment types are checked
            ChatListEntryPoint entryPoint = (ChatListEntryPoint) generatedComponent();
            ChatListFragment fragment = (ChatListFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one skips the same-activity check and only wraps the
        // context and marks the fragment.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ChatListEntryPoint entryPoint = (ChatListEntryPoint) generatedComponent();
            ChatListFragment fragment = (ChatListFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the component wrapper as its context, so views inflated through it see
        // that wrapper and not the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
