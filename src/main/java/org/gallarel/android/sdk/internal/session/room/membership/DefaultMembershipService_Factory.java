/*
 * Holds nine providers for building a DefaultMembershipService, while the room id is supplied by
 * the caller on each call. get(roomId) resolves the nine dependencies, including the user id
 * string, and passes them with the room id to newInstance. newInstance puts roomId first when
 * calling the service constructor. Unlike the other factories here, this class implements no
 * interface. DefaultMembershipService_Factory_Impl wraps it to offer the create(roomId) form.
 */
package org.gallarel.android.sdk.internal.session.room.membership;

import javax.inject.Provider;

import app.realm.e_2;

import org.gallarel.android.sdk.api.session.crypto.CryptoService;
import org.gallarel.android.sdk.internal.query.QueryStringValueProcessor;
import org.gallarel.android.sdk.internal.session.room.RoomDataSource;
import org.gallarel.android.sdk.internal.session.room.membership.admin.MembershipAdminTask;
import org.gallarel.android.sdk.internal.session.room.membership.joining.InviteTask;
import org.gallarel.android.sdk.internal.session.room.membership.threepid.InviteThreePidTask;

public final class DefaultMembershipService_Factory {
    private final Provider<e_2> monarchyProvider;

    private final Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider;

    private final Provider<InviteTask> inviteTaskProvider;

    private final Provider<InviteThreePidTask> inviteThreePidTaskProvider;

    private final Provider<MembershipAdminTask> membershipAdminTaskProvider;

    private final Provider<RoomDataSource> roomDataSourceProvider;

    private final Provider<CryptoService> cryptoServiceProvider;

    /**
     * Supplies the userId constructor argument. It is typed only as String, the same as roomId, so
     * the compiler cannot catch the two being swapped.
     */
    private final Provider<String> userIdProvider;

    private final Provider<QueryStringValueProcessor> queryStringValueProcessorProvider;

    /**
     * Only stores the providers; nothing is resolved until get(roomId).
     */
    public DefaultMembershipService_Factory(Provider<e_2> monarchyProvider,
            Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider,
            Provider<InviteTask> inviteTaskProvider,
            Provider<InviteThreePidTask> inviteThreePidTaskProvider,
            Provider<MembershipAdminTask> membershipAdminTaskProvider,
            Provider<RoomDataSource> roomDataSourceProvider,
            Provider<CryptoService> cryptoServiceProvider, Provider<String> userIdProvider,
            Provider<QueryStringValueProcessor> queryStringValueProcessorProvider) {
        this.monarchyProvider = monarchyProvider;
        this.loadRoomMembersTaskProvider = loadRoomMembersTaskProvider;
        this.inviteTaskProvider = inviteTaskProvider;
        this.inviteThreePidTaskProvider = inviteThreePidTaskProvider;
        this.membershipAdminTaskProvider = membershipAdminTaskProvider;
        this.roomDataSourceProvider = roomDataSourceProvider;
        this.cryptoServiceProvider = cryptoServiceProvider;
        this.userIdProvider = userIdProvider;
        this.queryStringValueProcessorProvider = queryStringValueProcessorProvider;
    }

    /**
     * roomId is the one per-call argument, so a single factory can serve any number of rooms. Each
     * call queries every provider again and returns a new service.
     */
    public DefaultMembershipService get(String roomId) {
        return newInstance(roomId, monarchyProvider.get(), loadRoomMembersTaskProvider.get(), inviteTaskProvider.get(), inviteThreePidTaskProvider.get(), membershipAdminTaskProvider.get(), roomDataSourceProvider.get(), cryptoServiceProvider.get(), userIdProvider.get(), queryStringValueProcessorProvider.get());
    }

    /**
     * Gives the same result as the constructor, with no extra checks or caching.
     */
    public static DefaultMembershipService_Factory create(
            Provider<e_2> monarchyProvider,
            Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider,
            Provider<InviteTask> inviteTaskProvider,
            Provider<InviteThreePidTask> inviteThreePidTaskProvider,
            Provider<MembershipAdminTask> membershipAdminTaskProvider,
            Provider<RoomDataSource> roomDataSourceProvider,
            Provider<CryptoService> cryptoServiceProvider, Provider<String> userIdProvider,
            Provider<QueryStringValueProcessor> queryStringValueProcessorProvider) {
        return new DefaultMembershipService_Factory(monarchyProvider, loadRoomMembersTaskProvider, inviteTaskProvider, inviteThreePidTaskProvider, membershipAdminTaskProvider, roomDataSourceProvider, cryptoServiceProvider, userIdProvider, queryStringValueProcessorProvider);
    }

    /**
     * The parameter order is roomId, then the nine resolved dependencies. This order must stay in
     * step with the DefaultMembershipService constructor, because both String arguments would
     * compile in either position.
     */
    public static DefaultMembershipService newInstance(String roomId,
            e_2 monarchy, LoadRoomMembersTask loadRoomMembersTask,
            InviteTask inviteTask, InviteThreePidTask inviteThreePidTask,
            MembershipAdminTask membershipAdminTask, RoomDataSource roomDataSource,
            CryptoService cryptoService, String userId,
            QueryStringValueProcessor queryStringValueProcessor) {
        return new DefaultMembershipService(roomId, monarchy, loadRoomMembersTask, inviteTask, inviteThreePidTask, membershipAdminTask, roomDataSource, cryptoService, userId, queryStringValueProcessor);
    }
}
