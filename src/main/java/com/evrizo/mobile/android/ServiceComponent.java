package com.evrizo.mobile.android;

import component.Component;
import app.dispatch.DispatchCallback;
import app.inject.Provider2;
import app.inject.ScopedProvider;
import viewmodel.factory.ListenerRegistry;

public final class ServiceComponent extends BaseCallbackHolder {

    public final AppComponent component;
    public final Provider2<Component> provider;
    public final ServiceComponent self = this;

    public ServiceComponent(AppComponent component) {
        this.component = component;
        // get() on the raw provider builds a new ListenerRegistry each call. getInstance returns
        // what the scoped wrapper yields.
        this.provider = ScopedProvider.scope(new InstanceProvider<Component>());
    }

    @Override
    public DispatchCallback createScope() {
        return new DispatchCallback(5, component, self);
    }

    @Override
    public Component getInstance() { return provider.get(); }

    public static final class InstanceProvider<T> implements Provider2<T> {
        @Override
        public T get() {
            // Unchecked cast: T must be a supertype of ListenerRegistry, or callers get
            // ClassCastException.
            return (T) new ListenerRegistry();
        }
    }
}
