/*
 * Single holder, created when the class loads, for phone-number helpers: a NumberCache, a
 * MetadataReader and a PrefixedKeyFormatter built from the main metadata resource path prefix.
 */
package app.phonenumber;

import metadata.MetadataReader;
import metadata.NumberCache;

import quarevel.PrefixedKeyFormatter;
import quarevel.QuareVelIndex;

import java.util.concurrent.ConcurrentHashMap;

public final class QuareVelHolder {
    /**
     * Created during class initialisation, so every caller shares this one instance and its
     * helpers.
     */
    public static final QuareVelHolder instance = new QuareVelHolder();
    public final MetadataReader metadataParser;
    public final NumberCache phoneNumberCache;
    public final PrefixedKeyFormatter metadataLoader;

    public QuareVelHolder() {
        phoneNumberCache = new NumberCache(0);
        metadataParser = new MetadataReader();
        metadataLoader = new PrefixedKeyFormatter("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto");
        new QuareVelIndex();
        new ConcurrentHashMap<>();
        new PrefixedKeyFormatter("/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto");
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new PrefixedKeyFormatter("/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto");
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
