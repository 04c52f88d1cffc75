/*
 * Routes ViewModel creation by class. Classes present in the binding map go to a
 * HostViewModelFactory built from the cache, and all others go to the delegate factory. The map is
 * only checked for membership; its values are not read here.
 */
package viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import inject.BindingMap;

import com.google.common.collect.ImmutableMap;
import com.evrizo.mobile.android.FileCache;

import functional.Mapping;

/**
 * A factory that creates bound ViewModels with the host factory and all others with the delegate.
 * <p/>
 * <p/>See {@link ViewModelFactories#createFactory}.
 */

public final class ViewModelFactory implements ViewModelProvider.Factory {

    /**
     * The anonymous subclass gives this key its own identity for storing and reading a value in
     * CreationExtras.
     */
    public static final CreationExtras.Key<Mapping<Object, ViewModel>> EXTRAS_KEY = new CreationExtras.Key<Mapping<Object, ViewModel>>() {
    };

    public final BindingMap bindings;
    @NonNull
    public final ViewModelProvider.Factory delegate;
    public final HostViewModelFactory hostFactory;

    public ViewModelFactory(BindingMap bindings, @NonNull ViewModelProvider.Factory delegate, FileCache storage) {
        this.bindings = bindings;
        this.delegate = delegate;
        this.hostFactory = new HostViewModelFactory(storage);
    }

    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        // Example: if bindings holds FooViewModel.class, create(FooViewModel.class, extras) uses
        // hostFactory, while BarViewModel.class goes to the delegate.
        if (bindings.containsKey(modelClass)) {
            return hostFactory.create(modelClass, extras);
        }

        return delegate.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // A bound class never yields a model from this overload: the call either throws from
        // hostFactory or ends at the throw below.
        if (bindings.containsKey(modelClass)) {
            // Bound ViewModels cannot be created without creation extras.
            hostFactory.create(modelClass);
            throw null;
        }
        return delegate.create(modelClass);
    }

    public interface FactoryComponent {
        BindingMap getBindings();

        ImmutableMap getCreators();
    }

}
