/*
 * Builds an unmodifiable set from two lists of providers. Each individual provider contributes one
 * element, and each collection provider contributes all of its elements. Collections are fetched
 * first so their sizes can size the HashSet, and individual providers are called afterwards.
 */
package app.inject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class SetFactory<T>
        implements Factory<Set<T>> {

    public static final int INITIAL_COUNT =
            0;
    public final List<Provider2<T>> individualProviders;
    public final List<Provider2<Collection<T>>> collectionProviders;

    static {
        InstanceFactory.of(Collections.EMPTY_SET);
    }

    public SetFactory(
            List<Provider2<T>> individualProviders,
            List<Provider2<Collection<T>>> collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<T> get() {
        int size = individualProviders.size();

        int n = collectionProviders.size();
        List<Collection<T>> providedCollections =
                new ArrayList<Collection<T>>(n);
        for (int i = 0, providersSize = n; i < providersSize; i++) {
            Collection<T> collection = collectionProviders.get(i).get();
            size += collection.size();
            providedCollections.add(collection);
        }
        // Capacity keeps the set under the 0.75 load factor. For example, 2 elements give 3, 6
        // give 6 / 0.75 + 1 = 9, and sizes from 2^30 up use Integer.MAX_VALUE.
        Set<T> set =
                new HashSet<>(
                        size < 3 ? size + 1
                        : size < 1073741824 ? (int) (size / 0.75f + 1.0f)
                        : Integer.MAX_VALUE);

        for (int i = 0, providersSize = individualProviders.size(); i < providersSize; i++) {
            // A null element throws NullPointerException. Duplicates collapse, so the set can hold
            // fewer than size elements.
            set.add(Objects.requireNonNull(individualProviders.get(i).get()));
        }

        for (int i = 0, providersSize = providedCollections.size(); i < providersSize; i++) {
            for (T element : providedCollections.get(i)) {
                set.add(Objects.requireNonNull(element));
            }
        }

        return Collections.unmodifiableSet(set);
    }
}
