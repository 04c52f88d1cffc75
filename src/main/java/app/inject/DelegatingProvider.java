/*
 * Caches the result of a switching provider. The first get() with a delegate present calls it,
 * stores the value and drops the delegate, so later calls return the stored value.
 */
package app.inject;

import com.evrizo.mobile.android.FragmentComponent;

public final class DelegatingProvider<T> implements Provider2<T> {

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            FragmentComponent.SwitchingProvider x = delegate;
            if (x == null) {
                return ((T) instance);
            }
            result = x.get();
            instance = result;
            delegate = null;
        }
        return ((T) result);
    }

    public static final Object UNINITIALIZED = new Object();
    public volatile FragmentComponent.SwitchingProvider delegate;
    public volatile Object instance = UNINITIALIZED;
}
