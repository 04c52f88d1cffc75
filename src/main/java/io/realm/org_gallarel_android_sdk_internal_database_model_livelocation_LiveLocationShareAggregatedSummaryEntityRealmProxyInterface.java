/*
 * Declares a getter and setter pair for each of eight persisted fields: four strings, a Boolean,
 * two Long timestamps and a list of strings. The boxed Boolean and Long types let each of those
 * values be null.
 */
package io.realm;

/**
 * Accessors of the persisted fields of a Realm model class, implemented by the model and its proxy.
 */
public interface org_gallarel_android_sdk_internal_database_model_livelocation_LiveLocationShareAggregatedSummaryEntityRealmProxyInterface {
    String realmGet$roomId();

    void realmSet$roomId(String value);

    String realmGet$eventId();

    void realmSet$eventId(String value);

    String realmGet$userId();

    void realmSet$userId(String value);

    String realmGet$lastLocationContent();

    void realmSet$lastLocationContent(String value);

    Boolean realmGet$isActive();

    void realmSet$isActive(Boolean value);

    Long realmGet$startOfLiveTimestampMillis();

    void realmSet$startOfLiveTimestampMillis(Long value);

    Long realmGet$endOfLiveTimestampMillis();

    void realmSet$endOfLiveTimestampMillis(Long value);

    /**
     * The getter returns a RealmList of strings, and the setter takes the whole list as one value.
     */
    RealmList<String> realmGet$relatedEventIds();

    void realmSet$relatedEventIds(RealmList<String> value);
}
