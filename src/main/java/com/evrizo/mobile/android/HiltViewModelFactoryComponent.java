package com.evrizo.mobile.android;

import app.inject.Provider2;
import app.inject.ViewModelProviderMap;
import com.google.common.collect.ImmutableMap;
import com.evrizo.mobile.android.contacts.directory.repository.DirectoryContactsRepositoryImpl;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel;
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel;
import n2.ContextPermissionCompat;

public final class HiltViewModelFactoryComponent extends RealmSchemaCache {
    public SwitchingProvider chatViewModelProvider;
    public SwitchingProvider chatListViewModelProvider;
    public SwitchingProvider createEditGroupViewModelProvider;
    public SwitchingProvider directoryViewModelProvider;
    public SwitchingProvider profileViewModelProvider;

    /**
     * Creates a new view model on every get(), chosen by id. Dependencies are fetched from the
     * parent component at call time, not at construction.
     */
    public static final class SwitchingProvider<T> implements Provider2<T> {
        public final ParentComponent componentImpl;
        public final int id;

        public SwitchingProvider(ParentComponent parentComponent, int i) {
            this.componentImpl = parentComponent;
            this.id = i;
        }

        @Override
        public final T get() {
            switch (this.id) {
                case 0:
                    return (T) new com.evrizo.mobile.android.ui.chat.viewmodel.a_2(this.componentImpl.chatServiceRepositoryProvider.get(), this.componentImpl.directoryContactsRepository());
                case 1:
                    return (T) new ChatListViewModel(this.componentImpl.chatServiceRepositoryProvider.get(), this.componentImpl.directoryContactsRepository());
                case 2:
                    return (T) new CreateEditGroupViewModel(this.componentImpl.chatServiceRepositoryProvider.get(), this.componentImpl.directoryContactsRepository());
                case 3: {
                    DirectoryContactsRepositoryImpl directoryContactsRepository = this.componentImpl.directoryContactsRepository();
                    return (T) new com.evrizo.mobile.android.ui.viewmodels.MainFragmentActivityViewModel(this.componentImpl.chatServiceRepositoryProvider.get(), directoryContactsRepository);
                }
                case 4:
                    return (T) new com.evrizo.mobile.android.ui.viewmodels.MenuBadgeViewModel(ContextPermissionCompat.getApplication((Hilt_EvrizoApplication) this.componentImpl.appModule.context), this.componentImpl.menuDataSourceProvider.get());
                default:
                    // Only ids 0 to 4 are valid; any other id is a wiring error.
                    throw new AssertionError(this.id);
            }
        }
    }

    @Override
    public final ViewModelProviderMap getViewModelProviderMap() {
        // Maps fixed class-name strings to their providers. Guava's ImmutableMap.of throws on a
        // duplicate key, so each name must be unique.
        return new ViewModelProviderMap<>(ImmutableMap.of("com.evrizo.mobile.android.ui.chat.viewmodel.a", this.chatViewModelProvider, "com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel", this.chatListViewModelProvider, "com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel", this.createEditGroupViewModelProvider, "com.evrizo.mobile.android.ui.viewmodels.MainFragmentActivityViewModel", this.directoryViewModelProvider, "com.evrizo.mobile.android.ui.viewmodels.MenuBadgeViewModel", this.profileViewModelProvider));
    }

    @Override
    public final ImmutableMap getExtraViewModelMap() {
        // No view models are registered beyond the main map.
        return ImmutableMap.of();
    }
}
