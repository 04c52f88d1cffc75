/*
 * View-model component made of five SwitchingProviders, each holding the app component and an
 * index. getHiltViewModelMap exposes them keyed by fully qualified class name. Every get() builds
 * a new view model from the app component's chat service repository and contact directory
 * repository; index 4 uses the application context instead of the directory repository. There are
 * no assisted bindings, and the Builder ignores the saved-state handle and lifecycle it receives.
 */
package com.evrizo.mobile.android;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.inject.Provider2;
import com.google.common.collect.ImmutableMap;
import com.evrizo.mobile.android.contacts.directory.repository.DirectoryContactsRepositoryImpl;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel;
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import javax.inject.Provider;

public final class HiltViewModelFactoryComponent extends AudioCallbackBase {
    /**
     * Index 0 builds AddParticipantsViewModel, 3 builds MainFragmentActivityViewModel and 4 builds
     * MenuBadgeViewModel. The map below pairs each field with the class it actually builds.
     */
    public SwitchingProvider chatViewModelProvider;
    public SwitchingProvider chatListViewModelProvider;
    public SwitchingProvider createEditGroupViewModelProvider;
    public SwitchingProvider directoryViewModelProvider;
    public SwitchingProvider profileViewModelProvider;

    /**
     * The providers are created eagerly but construct nothing until get() is called. The index
     * passed here selects the case in SwitchingProvider.get().
     */
    public HiltViewModelFactoryComponent(AppComponent appComponent) {
        this.chatViewModelProvider = new SwitchingProvider(appComponent, 0);
        this.chatListViewModelProvider = new SwitchingProvider(appComponent, 1);
        this.createEditGroupViewModelProvider = new SwitchingProvider(appComponent, 2);
        this.directoryViewModelProvider = new SwitchingProvider(appComponent, 3);
        this.profileViewModelProvider = new SwitchingProvider(appComponent, 4);
    }

    /**
     * Provider whose id selects the view model to construct. It holds no cache, so every get()
     * call returns a new instance.
     */
    public static final class SwitchingProvider<T> implements Provider2<T> {
        public final AppComponent componentImpl;
        public final int id;

        public SwitchingProvider(AppComponent parentComponent, int i) {
            this.componentImpl = parentComponent;
            this.id = i;
        }

        @Override
        public final T get() {
            // Ids 0 to 4 are the only valid ones. Any other id throws AssertionError carrying that
            // id; for example, id 5 fails on its first get().
            switch (this.id) {
                case 0:
                    return (T) new com.evrizo.mobile.android.ui.chat.viewmodel.AddParticipantsViewModel(this.componentImpl.chatServiceRepositoryProvider.get(), this.componentImpl.contactDirectoryRepository());
                case 1:
                    return (T) new ChatListViewModel(this.componentImpl.chatServiceRepositoryProvider.get(), this.componentImpl.contactDirectoryRepository());
                case 2:
                    return (T) new CreateEditGroupViewModel(this.componentImpl.chatServiceRepositoryProvider.get(), this.componentImpl.contactDirectoryRepository());
                case 3: {
                    // Here the directory repository is obtained before the chat service
                    // repository, the reverse of the other cases, though both land in the same
                    // constructor positions.
                    DirectoryContactsRepositoryImpl directoryContactsRepository = this.componentImpl.contactDirectoryRepository();
                    return (T) new com.evrizo.mobile.android.ui.viewmodels.MainFragmentActivityViewModel(this.componentImpl.chatServiceRepositoryProvider.get(), directoryContactsRepository);
                }
                case 4:
                    // The module's stored context is cast to Hilt_EvrizoApplication before being
                    // unwrapped. A context of any other type throws ClassCastException here.
                    return (T) new com.evrizo.mobile.android.ui.viewmodels.MenuBadgeViewModel(Contexts.getApplication((Hilt_EvrizoApplication) this.componentImpl.appModule.context), this.componentImpl.chatServiceRepositoryProvider.get());
                default:
                    throw new AssertionError(this.id);
            }
        }
    }

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are class-name strings that LazyClassKeyMap matches against Class keys on lookup.
        // Renaming or moving a view model class without updating its string here breaks its
        // binding.
        return LazyClassKeyMap.of(ImmutableMap.<String, Provider<ViewModel>>of("com.evrizo.mobile.android.ui.chat.viewmodel.AddParticipantsViewModel", this.chatViewModelProvider, "com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel", this.chatListViewModelProvider, "com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel", this.createEditGroupViewModelProvider, "com.evrizo.mobile.android.ui.viewmodels.MainFragmentActivityViewModel", this.directoryViewModelProvider, "com.evrizo.mobile.android.ui.viewmodels.MenuBadgeViewModel", this.profileViewModelProvider));
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model here uses assisted injection, so the assisted map is empty.
        return ImmutableMap.of();
    }

    /**
     * Builds one view-model component; the handle and lifecycle are not used by any binding.
     */
    public static final class Builder implements ViewModelComponentBuilder {
        public final AppComponent appComponent;
        public final ServiceComponent serviceComponent;

        public Builder(AppComponent appComponent, ServiceComponent serviceComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
        }

        @Override
        public Builder savedStateHandle(SavedStateHandle savedStateHandle) {
            return this;
        }

        @Override
        public Builder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            return this;
        }

        @Override
        public HiltViewModelFactoryComponent build() {
            // Each build() returns a fresh component with its own new providers.
            return new HiltViewModelFactoryComponent(appComponent);
        }
    }
}
