package io.realm;

/**
 * creationTime is a boxed Long, so it can hold null; shouldShareHistory cannot.
 */
public interface g3_2 {
    Long realmGet$creationTime();

    String realmGet$serializedOutboundSessionData();

    boolean realmGet$shouldShareHistory();

    void realmSet$creationTime(Long l);

    void realmSet$serializedOutboundSessionData(String str);

    void realmSet$shouldShareHistory(boolean z);
}
