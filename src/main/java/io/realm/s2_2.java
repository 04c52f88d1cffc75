/*
 * Declares get/set pairs for seven fields: the algorithm and room id strings, an
 * OutboundGroupSessionInfoEntity link, primitive booleans for blacklisting unverified devices and
 * sharing history, and boxed Booleans for encrypting for invited members and having been encrypted
 * once. Only the two boxed fields can hold null.
 */
package io.realm;

import org.gallarel.android.sdk.internal.crypto.store.db.model.OutboundGroupSessionInfoEntity;

public interface s2_2 {
    String realmGet$algorithm();

    boolean realmGet$blacklistUnverifiedDevices();

    OutboundGroupSessionInfoEntity realmGet$outboundSessionInfo();

    String realmGet$roomId();

    Boolean realmGet$shouldEncryptForInvitedMembers();

    boolean realmGet$shouldShareHistory();

    Boolean realmGet$wasEncryptedOnce();

    void realmSet$algorithm(String algorithm);

    void realmSet$blacklistUnverifiedDevices(boolean blacklistUnverifiedDevices);

    void realmSet$outboundSessionInfo(OutboundGroupSessionInfoEntity outboundSessionInfo);

    void realmSet$roomId(String roomId);

    void realmSet$shouldEncryptForInvitedMembers(Boolean shouldEncryptForInvitedMembers);

    void realmSet$shouldShareHistory(boolean shouldShareHistory);

    void realmSet$wasEncryptedOnce(Boolean wasEncryptedOnce);
}
