/*
 * A single getter and setter pair for a Realm list of EditionOfEvent entries.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.EditionOfEvent;

@SuppressWarnings("all")
public interface a4_2 {
    public RealmList<EditionOfEvent> realmGet$editions();
    public void realmSet$editions(RealmList<EditionOfEvent> value);
}
