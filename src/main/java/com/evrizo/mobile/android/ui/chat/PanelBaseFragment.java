package com.evrizo.mobile.android.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.evrizo.mobile.android.ui.fragments.ThemedDialogFragment;

import dagger.hilt.internal.Preconditions;
import viewmodel.factory.ViewModelFactories;
import flags.SyncStateHolder;
import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;
import components.GeneratedComponentManager;

/**
 * Dialog base for PanelFragment, the only type the attach casts accept. It supplies the wrapped
 * context, inflater and view-model factory.
 */
public abstract class PanelBaseFragment extends ThemedDialogFragment implements GeneratedComponentManager {

    public boolean contextInjected;
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected;

    public PanelBaseFragment() {
        super();
        this.contextInjected = false;
        this.injected = false;
    }

    /**
     * Creates the wrapper once. A later attach does not rebuild it with a new context.
     */
    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextInjected = SyncStateHolder.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null before any attach. Once contextInjected is set, the stored wrapper is returned even
        // while detached.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock, together with the volatile field, ensures exactly
        // one manager across threads.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes only on the first attach or on a reattach to the same activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // nothing to inject; only the component and fragment types are checked
            PanelEntryPoint entryPoint = (PanelEntryPoint) generatedComponent();
            PanelFragment fragment = (PanelFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The Activity overload can run within super.onAttach(context). The injected flag keeps
        // the cast checks below to one run.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PanelEntryPoint entryPoint = (PanelEntryPoint) generatedComponent();
            PanelFragment fragment = (PanelFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
