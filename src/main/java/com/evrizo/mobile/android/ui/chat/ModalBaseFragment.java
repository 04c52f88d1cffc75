/*
 * Dialog base that ties an add-participant dialog to its Hilt fragment component. It inherits from
 * ThemedDialogFragment and keeps four pieces of state: the context wrapper, a flag chosen with it,
 * a lazily built component manager and an injected flag. The first onAttach builds the wrapper and
 * checks the component and fragment types just once. The wrapper is then returned by getContext
 * and used for the layout inflater and the view-model factory. The concrete class must be
 * AddParticipantFragment and the component must implement FragmentEntryPoint, otherwise attaching
 * throws ClassCastException.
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

public abstract class ModalBaseFragment extends ThemedDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * True only when the get-context-fix flag reports the fix as disabled. It then lets getContext
     * return the wrapper after detach instead of null.
     */
    public boolean contextInjected;
    public ContextWrapper componentContext;
    /**
     * Read without the lock on the fast path, which is why the field is volatile.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set on the first attach so the type checks below run once per fragment instance.
     */
    public boolean injected;

    public ModalBaseFragment() {
        super();
        this.contextInjected = false;
        this.injected = false;
    }

    /**
     * Must run after a host context exists. The first wrapper built is kept for good, since a
     * non-null componentContext skips rebuilding.
     */
    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached dialog with the flag false reports no context, as the superclass would.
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
        // Double-checked creation: the outer check avoids the lock once the manager exists, and
        // the inner check stops a second manager when two threads race.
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
        // Rejects reattachment to a different activity by comparing the activity behind the
        // existing wrapper with the new one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        // Whichever onAttach overload runs first sets the flag, so the other overload skips the
        // casts.
        if (!injected) {
            injected = true;
            // nothing to inject; only the component and fragment types are checked
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            AddParticipantFragment fragment = (AddParticipantFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload has no same-activity check; it wraps the context and, on first attach
        // only, checks the types.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            AddParticipantFragment fragment = (AddParticipantFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for the dialog get the component wrapper as their context through this
        // clone.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
