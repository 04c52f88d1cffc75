/*
 * Adapts two static mapping methods of DefaultProfileService to the
 * DatabaseWriteScheduler.ItemMapper interface. It holds the service and a fixed variant number
 * that map() uses to choose between the two methods.
 */
package org.gallarel.android.sdk.internal.session.profile;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.database.model.PendingThreePidEntity;

/** Maps a PendingThreePidEntity through DefaultProfileService; the variant picks which mapping is used. */
public final class PendingThreePidMapFunction implements DatabaseWriteScheduler.ItemMapper {
  public final int variant;
  public final DefaultProfileService service;

  public PendingThreePidMapFunction(DefaultProfileService service, int id) {
    this.variant = id;
    this.service = service;
  }

  @Override
  public final Object map(Object input) {
    // Variant 0 calls mapPendingThreePid, and any other value, such as 1 or -1, falls through to
    // mapPendingThreePidEntity. Input that is not a PendingThreePidEntity makes the cast throw
    // ClassCastException.
    switch (variant) {
      case 0:
        return DefaultProfileService.mapPendingThreePid(service, (PendingThreePidEntity) input);
      default:
        return DefaultProfileService.mapPendingThreePidEntity(service, (PendingThreePidEntity) input);
    }
  }
}
