/*
 * Binds the create-or-edit group dialog to a Hilt fragment component. Calls must run in order:
 * onAttach builds the context wrapper first, and only then do getContext and the inflater hand it
 * out. The component manager is created lazily under a lock, and the injected flag limits the
 * PanelEntryPoint and CreateEditGroupFragment casts to one run per instance. A component of any
 * other type makes the first attach throw ClassCastException.
 */
package com.evrizo.mobile.android.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.evrizo.mobile.android.ui.fragments.ThemedDialogFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Dialog base for CreateEditGroupFragment, the only type the attach casts accept. It supplies the wrapped
 * context, inflater and view-model factory.
 */
public abstract class PanelBaseFragment extends ThemedDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Copied from the get-context-fix flag at wrapper creation; when true, getContext never
     * returns null after the wrapper exists.
     */
    public boolean contextInjected;
    public ContextWrapper componentContext;
    /**
     * Volatile so that a manager created under the lock is fully visible to threads reading it
     * without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected;

    public PanelBaseFragment() {
        super();
        this.contextInjected = false;
        this.injected = false;
    }

    /**
     * The null check makes this idempotent, so both onAttach overloads and getContext can call it
     * freely.
     */
    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no host context and the flag was left false.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // A second check inside the synchronized block stops two first callers from each creating
        // a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when there is no wrapper yet, and afterwards only when the
        // new activity is the one the wrapper came from.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before the casts, so even a throwing cast is not retried on a later
        // attach.
        if (!injected) {
            injected = true;
            // nothing to inject; only the component and fragment types are checked
            PanelEntryPoint entryPoint = (PanelEntryPoint) generatedComponent();
            CreateEditGroupFragment fragment = (CreateEditGroupFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload checks no activity match; it only ensures the wrapper and runs the
        // one-time casts.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PanelEntryPoint entryPoint = (PanelEntryPoint) generatedComponent();
            CreateEditGroupFragment fragment = (CreateEditGroupFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the superclass inflater around a component wrapper, so inflated views see
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
