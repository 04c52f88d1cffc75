/*
 * Indexes phone metadata in a concurrent map under whatever key the supplied extractor derives, so
 * one class serves several indexes. A later entry with the same key replaces the earlier one, and
 * a null key makes ConcurrentHashMap throw NullPointerException.
 */
package quarevel;

import com.google.i18n.phonenumbers.Phonemetadata$PhoneMetadata;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyedMetadataCache<T> implements MetadataSink {
    public final KeyExtractor<T> keyExtractor;
    public final ConcurrentHashMap metadataByKey = new ConcurrentHashMap();

    public interface KeyExtractor<T> {
        T extractKey(Phonemetadata$PhoneMetadata metadata);
    }

    public KeyedMetadataCache(KeyExtractor<T> keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    public final void addMetadata(Phonemetadata$PhoneMetadata metadata) {
        this.metadataByKey.put(this.keyExtractor.extractKey(metadata), metadata);
    }
}
