/*
 * Declares getter and setter pairs for a userId String, a devices list of DeviceInfoEntity, an int
 * deviceTrackingStatus and a single CrossSigningInfoEntity link.
 */
package io.realm;

import org.gallarel.android.sdk.internal.crypto.store.db.model.CrossSigningInfoEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.DeviceInfoEntity;

public interface o3_2 {
    public String realmGet$userId();
    public void realmSet$userId(String userId);
    public l1_2<DeviceInfoEntity> realmGet$devices();
    public void realmSet$devices(l1_2<DeviceInfoEntity> devices);
    public int realmGet$deviceTrackingStatus();
    public void realmSet$deviceTrackingStatus(int deviceTrackingStatus);
    /**
     * Single link, not a list, to the CrossSigningInfoEntity model.
     */
    public CrossSigningInfoEntity realmGet$crossSigningInfoEntity();
    public void realmSet$crossSigningInfoEntity(CrossSigningInfoEntity crossSigningInfoEntity);
}
