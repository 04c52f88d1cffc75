/*
 * Keys phone metadata by its id string, for a KeyedMetadataCache.
 */
package quarevel;

import com.google.i18n.phonenumbers.Phonemetadata$PhoneMetadata;

public final class IdKeyExtractor implements KeyedMetadataCache.KeyExtractor {
    @Override
    public final Object extractKey(Phonemetadata$PhoneMetadata metadata) {
        return metadata.getId();
    }
}
