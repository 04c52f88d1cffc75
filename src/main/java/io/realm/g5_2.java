/*
 * Declares accessor pairs for eleven persisted properties of a pusher record: ten plain values,
 * mostly strings with one boolean enabled, plus one link. Each property has exactly one realmGet$
 * and one realmSet$ method.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.PusherDataEntity;

public interface g5_2 {
    String realmGet$appDisplayName();

    String realmGet$appId();

    /**
     * data is the only property that is neither a string nor a primitive; it refers to another
     * entity, PusherDataEntity.
     */
    PusherDataEntity realmGet$data();

    String realmGet$deviceDisplayName();

    String realmGet$deviceId();

    boolean realmGet$enabled();

    String realmGet$kind();

    String realmGet$lang();

    String realmGet$profileTag();

    String realmGet$pushKey();

    String realmGet$stateStr();

    void realmSet$appDisplayName(String str);

    void realmSet$appId(String str);

    void realmSet$data(PusherDataEntity pusherDataEntity);

    void realmSet$deviceDisplayName(String str);

    void realmSet$deviceId(String str);

    void realmSet$enabled(boolean z);

    void realmSet$kind(String str);

    void realmSet$lang(String str);

    void realmSet$profileTag(String str);

    void realmSet$pushKey(String str);

    void realmSet$stateStr(String str);
}
