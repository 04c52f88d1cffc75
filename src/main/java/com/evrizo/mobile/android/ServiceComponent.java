package com.evrizo.mobile.android;

import app.inject.Provider2;
import app.inject.ScopedProvider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ServiceComponent extends BaseCallbackHolder {

    public final AppComponent component;
    public final Provider2<ActivityRetainedLifecycle> provider;
    public final ServiceComponent self = this;

    public ServiceComponent(AppComponent component) {
        this.component = component;
        // get() on the raw provider builds a new RetainedLifecycleImpl each call.
        // getActivityRetainedLifecycle returns what the scoped wrapper yields.
        this.provider = ScopedProvider.scope(new InstanceProvider<ActivityRetainedLifecycle>());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ViewModelComponent.Builder(component, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() { return provider.get(); }

    public static final class InstanceProvider<T> implements Provider2<T> {
        @Override
        public T get() {
            // Unchecked cast: T must be a supertype of RetainedLifecycleImpl, or callers get
            // ClassCastException.
            return (T) new RetainedLifecycleImpl();
        }
    }

    /**
     * Builds the retained component for an activity; the holder is not used by any binding.
     */
    public static final class Builder implements ActivityRetainedComponentBuilder {
        public final AppComponent component;

        public Builder(AppComponent component) {
            this.component = component;
        }

        @Override
        public Builder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            return this;
        }

        @Override
        public ServiceComponent build() {
            return new ServiceComponent(component);
        }
    }
}
