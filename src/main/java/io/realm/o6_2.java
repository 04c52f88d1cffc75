/*
 * Declares a getter and setter for a userDrafts list of DraftEntity items.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.DraftEntity;

public interface o6_2 {
    public l1_2<DraftEntity> realmGet$userDrafts();
    public void realmSet$userDrafts(l1_2<DraftEntity> userDrafts);
}
