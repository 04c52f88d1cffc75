/*
 * Implements the e_2.k_2 callback, whose a method takes the realm argument and returns a
 * RealmQuery. The stored queryKind decides which static builder on DefaultMembershipService is
 * called. The stored service and query parameters are passed to that builder unchanged.
 */
package org.gallarel.android.sdk.internal.session.room.membership;

import io.realm.RealmQuery;
import io.realm.c1_2;

import app.realm.e_2;

import org.gallarel.android.sdk.api.session.room.members.RoomMemberQueryParams;

public final class RoomMemberQueryFunction implements e_2.k_2 {
    /**
     * Only 0 selects buildRoomMembersQuery. Any other value, including a negative one, falls to
     * buildLiveRoomMembersQuery instead of failing.
     */
    public final int queryKind;

    public final DefaultMembershipService service;

    public final RoomMemberQueryParams queryParams;

    /**
     * All three fields are final, so the query this callback builds is fixed when it is
     * constructed.
     */
    public RoomMemberQueryFunction(DefaultMembershipService defaultMembershipService, RoomMemberQueryParams roomMemberQueryParams, int queryKind) {
        this.queryKind = queryKind;
        this.service = defaultMembershipService;
        this.queryParams = roomMemberQueryParams;
    }

    @Override
    public final RealmQuery a(c1_2 realm) {
        // queryKind selects which of the service's member queries is built
        switch (this.queryKind) {
            case 0:
                return DefaultMembershipService.buildRoomMembersQuery(this.service, this.queryParams, realm);
            default:
                return DefaultMembershipService.buildLiveRoomMembersQuery(this.service, this.queryParams, realm);
        }
    }
}
