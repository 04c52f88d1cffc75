/*
 * Assembles SyncResponsePostTreatmentAggregatorHandler from seven providers, one of which supplies
 * a plain String session id. The constructor only stores the providers and reads none of them.
 * get() pulls one value from each, in field order, and forwards them to newInstance. create()
 * mirrors the constructor, and newInstance() is the one place that calls the handler's
 * constructor, so both paths build the handler the same way.
 */
package org.gallarel.android.sdk.internal.session.sync.handler;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.crosssigning.DefaultCrossSigningService;
import org.gallarel.android.sdk.internal.crypto.crosssigning.UpdateTrustWorkerDataRepository;
import org.gallarel.android.sdk.internal.di.WorkManagerProvider;
import org.gallarel.android.sdk.internal.session.sync.RoomSyncEphemeralTemporaryStore;
import org.gallarel.android.sdk.internal.session.user.accountdata.DirectChatsHelper;
import org.gallarel.android.sdk.internal.session.user.accountdata.UpdateUserAccountDataTask;

import provider.Provider2;

public final class SyncResponsePostTreatmentAggregatorHandler_Factory implements Factory<SyncResponsePostTreatmentAggregatorHandler> {
	private final Provider2<DirectChatsHelper> directChatsHelperProvider;

	private final Provider2<RoomSyncEphemeralTemporaryStore> ephemeralTemporaryStoreProvider;

	private final Provider2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

	private final Provider2<DefaultCrossSigningService> crossSigningServiceProvider;

	private final Provider2<UpdateTrustWorkerDataRepository> updateTrustWorkerDataRepositoryProvider;

	private final Provider2<WorkManagerProvider> workManagerProvider;

	/**
	 * This is typed only as String, so it is told apart from any other string by its position in
	 * the argument list, not by its type; putting another String provider in its place would still
	 * compile.
	 */
	private final Provider2<String> sessionIdProvider;

	/**
	 * Provider references are stored as given, with no null check and no lookup, so a failing
	 * provider only shows up once get() runs.
	 */
	public SyncResponsePostTreatmentAggregatorHandler_Factory(Provider2<DirectChatsHelper> directChatsHelperProvider,
			Provider2<RoomSyncEphemeralTemporaryStore> ephemeralTemporaryStoreProvider,
			Provider2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
			Provider2<DefaultCrossSigningService> crossSigningServiceProvider,
			Provider2<UpdateTrustWorkerDataRepository> updateTrustWorkerDataRepositoryProvider, Provider2<WorkManagerProvider> workManagerProvider, Provider2<String> sessionIdProvider) {
		this.directChatsHelperProvider = directChatsHelperProvider;
		this.ephemeralTemporaryStoreProvider = ephemeralTemporaryStoreProvider;
		this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
		this.crossSigningServiceProvider = crossSigningServiceProvider;
		this.updateTrustWorkerDataRepositoryProvider = updateTrustWorkerDataRepositoryProvider;
		this.workManagerProvider = workManagerProvider;
		this.sessionIdProvider = sessionIdProvider;
	}

	@Override
	public SyncResponsePostTreatmentAggregatorHandler get() {
		// Each provider is read once per call, left to right. The seven values must line up with
		// newInstance's parameter order, ending with the session id.
		return newInstance(directChatsHelperProvider.get(), ephemeralTemporaryStoreProvider.get(), updateUserAccountDataTaskProvider.get(), crossSigningServiceProvider.get(), updateTrustWorkerDataRepositoryProvider.get(), workManagerProvider.get(), sessionIdProvider.get());
	}

	public static SyncResponsePostTreatmentAggregatorHandler_Factory create(Provider2<DirectChatsHelper> directChatsHelperProvider,
			Provider2<RoomSyncEphemeralTemporaryStore> ephemeralTemporaryStoreProvider,
			Provider2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
			Provider2<DefaultCrossSigningService> crossSigningServiceProvider,
			Provider2<UpdateTrustWorkerDataRepository> updateTrustWorkerDataRepositoryProvider, Provider2<WorkManagerProvider> workManagerProvider, Provider2<String> sessionIdProvider) {
		return new SyncResponsePostTreatmentAggregatorHandler_Factory(directChatsHelperProvider, ephemeralTemporaryStoreProvider, updateUserAccountDataTaskProvider, crossSigningServiceProvider, updateTrustWorkerDataRepositoryProvider, workManagerProvider, sessionIdProvider);
	}

	/**
	 * Takes dependencies that are already resolved, so a caller can build the handler without any
	 * providers.
	 */
	public static SyncResponsePostTreatmentAggregatorHandler newInstance(DirectChatsHelper directChatsHelper, RoomSyncEphemeralTemporaryStore ephemeralTemporaryStore,
			UpdateUserAccountDataTask updateUserAccountDataTask, DefaultCrossSigningService crossSigningService,
			UpdateTrustWorkerDataRepository updateTrustWorkerDataRepository, WorkManagerProvider workManagerProvider, String sessionId) {
		return new SyncResponsePostTreatmentAggregatorHandler(directChatsHelper, ephemeralTemporaryStore, updateUserAccountDataTask, crossSigningService,
				updateTrustWorkerDataRepository, workManagerProvider, sessionId);
	}
}
