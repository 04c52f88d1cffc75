package quarevel;

import com.google.i18n.phonenumbers.Phonemetadata$PhoneMetadata;

/**
 * Holds two indexes over the metadata: non-geographical entities (id "001") keyed by country code,
 * regions keyed by id.
 */
public final class QuareVelIndex implements MetadataSink {
    public final KeyedMetadataCache<Integer> countryCodeCache = new KeyedMetadataCache<>(new CountryCodeKeyExtractor());
    public final KeyedMetadataCache<String> idCache = new KeyedMetadataCache<>(new IdKeyExtractor());

    public final void addMetadata(Phonemetadata$PhoneMetadata metadata) {
        if ("001".equals(metadata.getId())) {
            this.countryCodeCache.addMetadata(metadata);
        } else {
            this.idCache.addMetadata(metadata);
        }
    }
}
