/*
 * Creates UserAccountDataSyncHandler objects from nine providers. They cover the database write
 * scheduler, account-data helpers, room name and avatar resolvers, session management and
 * listeners, plus two String values. Construction only saves the providers; get() reads each one
 * once and passes the values through newInstance to the handler's constructor. create() returns a
 * factory built from the same nine providers, so callers holding providers and callers holding
 * values reach the same constructor call.
 */
package org.gallarel.android.sdk.internal.session.sync.handler;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.SessionManager;
import org.gallarel.android.sdk.internal.session.SessionListeners;
import org.gallarel.android.sdk.internal.session.room.RoomAvatarResolver;
import org.gallarel.android.sdk.internal.session.room.membership.RoomDisplayNameResolver;
import org.gallarel.android.sdk.internal.session.user.accountdata.DirectChatsHelper;
import org.gallarel.android.sdk.internal.session.user.accountdata.UpdateUserAccountDataTask;

import provider.Provider2;

public final class UserAccountDataSyncHandler_Factory implements Factory<UserAccountDataSyncHandler> {
	private final Provider2<DatabaseWriteScheduler> monarchyProvider;

	/**
	 * The user id and the session id below share the type Provider2<String>, so only their
	 * position keeps them apart. Swapping them compiles but gives the handler the wrong ids.
	 */
	private final Provider2<String> userIdProvider;

	private final Provider2<DirectChatsHelper> directChatsHelperProvider;

	private final Provider2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

	private final Provider2<RoomAvatarResolver> roomAvatarResolverProvider;

	private final Provider2<RoomDisplayNameResolver> roomDisplayNameResolverProvider;

	private final Provider2<String> sessionIdProvider;

	private final Provider2<SessionManager> sessionManagerProvider;

	private final Provider2<SessionListeners> sessionListenersProvider;

	/**
	 * The parameter list matches create()'s exactly. A dependency added to the handler has to be
	 * added here, in create(), in get() and in newInstance, at the same position in each.
	 */
	public UserAccountDataSyncHandler_Factory(Provider2<DatabaseWriteScheduler> monarchyProvider, Provider2<String> userIdProvider, Provider2<DirectChatsHelper> directChatsHelperProvider,
			Provider2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider, Provider2<RoomAvatarResolver> roomAvatarResolverProvider, Provider2<RoomDisplayNameResolver> roomDisplayNameResolverProvider, Provider2<String> sessionIdProvider, Provider2<SessionManager> sessionManagerProvider,
			Provider2<SessionListeners> sessionListenersProvider) {
		this.monarchyProvider = monarchyProvider;
		this.userIdProvider = userIdProvider;
		this.directChatsHelperProvider = directChatsHelperProvider;
		this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
		this.roomAvatarResolverProvider = roomAvatarResolverProvider;
		this.roomDisplayNameResolverProvider = roomDisplayNameResolverProvider;
		this.sessionIdProvider = sessionIdProvider;
		this.sessionManagerProvider = sessionManagerProvider;
		this.sessionListenersProvider = sessionListenersProvider;
	}

	@Override
	public UserAccountDataSyncHandler get() {
		// Argument order matters most for the two strings: userIdProvider fills the second slot
		// and sessionIdProvider the seventh, matching the userId and sessionId parameters of
		// newInstance.
		return newInstance(monarchyProvider.get(), userIdProvider.get(), directChatsHelperProvider.get(), updateUserAccountDataTaskProvider.get(), roomAvatarResolverProvider.get(), roomDisplayNameResolverProvider.get(), sessionIdProvider.get(), sessionManagerProvider.get(), sessionListenersProvider.get());
	}

	public static UserAccountDataSyncHandler_Factory create(Provider2<DatabaseWriteScheduler> monarchyProvider, Provider2<String> userIdProvider, Provider2<DirectChatsHelper> directChatsHelperProvider,
			Provider2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider, Provider2<RoomAvatarResolver> roomAvatarResolverProvider, Provider2<RoomDisplayNameResolver> roomDisplayNameResolverProvider, Provider2<String> sessionIdProvider, Provider2<SessionManager> sessionManagerProvider,
			Provider2<SessionListeners> sessionListenersProvider) {
		return new UserAccountDataSyncHandler_Factory(monarchyProvider, userIdProvider, directChatsHelperProvider, updateUserAccountDataTaskProvider, roomAvatarResolverProvider, roomDisplayNameResolverProvider, sessionIdProvider, sessionManagerProvider, sessionListenersProvider);
	}

	/**
	 * Static, so a handler can be made from values already in hand. It adds no checks and passes
	 * all nine arguments to the constructor unchanged.
	 */
	public static UserAccountDataSyncHandler newInstance(DatabaseWriteScheduler monarchy, String userId, DirectChatsHelper directChatsHelper, UpdateUserAccountDataTask updateUserAccountDataTask,
			RoomAvatarResolver roomAvatarResolver, RoomDisplayNameResolver roomDisplayNameResolver, String sessionId, SessionManager sessionManager, SessionListeners sessionListeners) {
		return new UserAccountDataSyncHandler(monarchy, userId, directChatsHelper, updateUserAccountDataTask, roomAvatarResolver, roomDisplayNameResolver, sessionId, sessionManager, sessionListeners);
	}
}
