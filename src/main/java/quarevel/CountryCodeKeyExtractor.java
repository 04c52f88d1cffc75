/*
 * Keys phone metadata by its numeric country calling code, boxed to Integer, for a
 * KeyedMetadataCache.
 */
package quarevel;

import com.google.i18n.phonenumbers.Phonemetadata$PhoneMetadata;

public final class CountryCodeKeyExtractor implements KeyedMetadataCache.KeyExtractor {
    @Override
    public final Object extractKey(Phonemetadata$PhoneMetadata metadata) {
        return metadata.getCountryCode();
    }
}
