package com.evrizo.mobile.android;

import android.app.Activity;

import app.calls.CallLogParticipant;
import com.google.common.collect.ImmutableMap;
import inject.ClassNameKeyMap;
import viewmodel.factory.ViewModelFactories;

/**
 * Per-activity component that holds the app and service components it was built from.
 */
public final class ViewModelComponent extends BaseComponent {


    public final ViewModelComponent viewModelComponent = this;
    public final AppComponent appComponent;
    public final ServiceComponent serviceComponent;
    public final Activity activity;

    public ViewModelComponent(AppComponent appComponent, ServiceComponent serviceComponent, Activity activity) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
        this.activity = activity;
    }


    @Override
    public ViewModelFactories.FactoryDependencies createFactory() {
        Boolean enabled = Boolean.TRUE;
        // Keys are fully qualified class names, each mapped to TRUE. ImmutableMap.of throws
        // IllegalArgumentException if any key is repeated.
        ImmutableMap<String, Boolean> viewModelKeys = ImmutableMap.of(
                "com.evrizo.mobile.android.ui.chat.viewmodel.a", enabled,
                "com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel", enabled,
                "com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel", enabled,
                "com.evrizo.mobile.android.ui.viewmodels.MainFragmentActivityViewModel", enabled,
                "com.evrizo.mobile.android.ui.viewmodels.MenuBadgeViewModel", enabled);
        // Each call builds a new FileCache.
        return new ViewModelFactories.FactoryDependencies(new ClassNameKeyMap<>(viewModelKeys),
                new FileCache(appComponent, serviceComponent)
        );
    }

    @Override
    public CallLogParticipant createExtras() {
        // A new object is built on every call, and this component is passed as viewModelComponent.
        return new CallLogParticipant(appComponent, 2, serviceComponent, viewModelComponent);
    }
}
