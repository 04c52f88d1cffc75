/*
 * Builds a ViewModelFactory for a fragment. It resolves a DependencyProvider from the fragment,
 * then pairs that provider's binding map and cache with the caller's fallback factory.
 * FactoryDependencies is the plain holder that carries those two values from the provider into the
 * factory constructor.
 */
package viewmodel.factory;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import inject.BindingMap;

import com.evrizo.mobile.android.FileCache;

import compat.ContextPermissionCompat;

import java.util.Objects;

public final class ViewModelFactories {

    @MainThread
    public static ViewModelFactory createFactory(@NonNull Fragment fragment,
                                                 @NonNull ViewModelProvider.Factory delegateFactory) {
        // Whatever resolve returns is cast straight to DependencyProvider, so it must implement
        // that interface or this line throws ClassCastException.
        FactoryDependencies dependencies = ((DependencyProvider) ContextPermissionCompat.resolve(fragment, DependencyProvider.class)).getDependencies();
        // requireNonNull makes a null delegate fail here, at construction, instead of later when a
        // class that is not bound is requested.
        return new ViewModelFactory(dependencies.bindings, Objects.requireNonNull(delegateFactory), dependencies.provider);
    }

    public interface DependencyProvider {
        FactoryDependencies getDependencies();
    }

    public interface DependencyHolder {
        FactoryDependencies getDependencies();
    }

    /**
     * Holds the dependencies needed to construct the view model factory.
     */
    public static final class FactoryDependencies {
        public final BindingMap bindings;
        public final FileCache provider;

        public FactoryDependencies(BindingMap bindings, FileCache provider) {
            this.bindings = bindings;
            this.provider = provider;
        }
    }
}
