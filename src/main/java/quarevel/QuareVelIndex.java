package quarevel;

/**
 * Holds two indexes over the same metadata, one keyed by country code and one by id.
 */
public final class QuareVelIndex implements MetadataSink {
    public final KeyedMetadataCache<Integer> countryCodeCache = new KeyedMetadataCache<>(new CountryCodeKeyExtractor());
    public final KeyedMetadataCache<String> idCache = new KeyedMetadataCache<>(new IdKeyExtractor());
}
