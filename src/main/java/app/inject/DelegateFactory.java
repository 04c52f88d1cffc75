/*
 * Acts as a placeholder provider for dependency cycles. It is created empty and handed out, then
 * given its real delegate later through setDelegate, and get() forwards to that delegate.
 */
package app.inject;

import javax.inject.Provider;

public final class DelegateFactory<T> implements Factory<T> {
    public Provider2<T> delegate;

    @Deprecated
    public static void setDelegate(Provider delegatefactory, Provider2 delegate2) {
        DelegateFactory delegatefactory1 = (DelegateFactory) delegatefactory;
        Provider2 delegate1 = Providers.asProvider(delegate2);
        // A second assignment throws, so the delegate is set at most once.
        if (delegatefactory1.delegate != null) {
            throw new IllegalStateException();
        }
        delegatefactory1.delegate = delegate1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Provider delegatefactory = delegate;
        if (delegatefactory == null) {
            throw new IllegalStateException();
        } else {
            return (T) delegatefactory.get();
        }
    }
}
