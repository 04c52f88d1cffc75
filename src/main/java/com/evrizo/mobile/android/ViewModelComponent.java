/*
 * Dagger Hilt component scoped to one activity, holding the application and service components
 * together with that activity. Hilt's view-model factory is built from a fixed set of view-model
 * class names and a fresh view-model component builder. Fragment components are built with this
 * component as their parent. Instances come from the nested Builder, which requires an activity
 * before build.
 */
package com.evrizo.mobile.android;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

public final class ViewModelComponent extends BaseEvrizoScreen {


    /**
     * Self-reference handed to fragment component builders so they can reach this activity's
     * component.
     */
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
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Boolean enabled = Boolean.TRUE;
        // Keys are fully qualified view-model class names that LazyClassKeyMap matches by name, so
        // renaming or moving one of these classes requires updating its string here. Every value
        // is TRUE.
        ImmutableMap<String, Boolean> viewModelKeys = ImmutableMap.of(
                "com.evrizo.mobile.android.ui.chat.viewmodel.AddParticipantsViewModel", enabled,
                "com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel", enabled,
                "com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel", enabled,
                "com.evrizo.mobile.android.ui.viewmodels.MainFragmentActivityViewModel", enabled,
                "com.evrizo.mobile.android.ui.viewmodels.MenuBadgeViewModel", enabled);
        // Each call builds a new view-model component builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(viewModelKeys),
                new HiltViewModelFactoryComponent.Builder(appComponent, serviceComponent)
        );
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder that carries the application, service and this activity
        // component.
        return new FragmentComponent.Builder(appComponent, serviceComponent, viewModelComponent);
    }

    /**
     * Builds the component of one activity; build() fails when no activity was given.
     */
    public static final class Builder implements ActivityComponentBuilder {
        public final AppComponent appComponent;
        public final ServiceComponent serviceComponent;
        public Activity activity;

        public Builder(AppComponent appComponent, ServiceComponent serviceComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
        }

        @Override
        public Builder activity(Activity activity) {
            // checkNotNull throws at once on a null activity, so the failure surfaces where it was
            // passed rather than later at build.
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Throws an IllegalStateException naming Activity when activity() was never called on
            // this builder.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ViewModelComponent(appComponent, serviceComponent, activity);
        }
    }
}
