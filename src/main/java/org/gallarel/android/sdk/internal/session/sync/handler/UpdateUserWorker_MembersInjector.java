/*
 * Fills the three injectable fields of an existing UpdateUserWorker instead of constructing it.
 * injectMembers reads one value from each provider and hands it to a static setter that assigns
 * the field directly. The worker must already exist before injection, and its fields stay unset
 * until injectMembers has run.
 */
package org.gallarel.android.sdk.internal.session.sync.handler;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.crypto.crosssigning.UpdateTrustWorkerDataRepository;
import org.gallarel.android.sdk.internal.di.SessionDatabase;
import org.gallarel.android.sdk.internal.session.profile.GetProfileInfoTask;

import injector.MembersInjector;

import provider.Provider2;

public final class UpdateUserWorker_MembersInjector implements MembersInjector<UpdateUserWorker> {
	private final Provider2<DatabaseWriteScheduler> monarchyProvider;

	private final Provider2<UpdateTrustWorkerDataRepository> updateTrustWorkerDataRepositoryProvider;

	private final Provider2<GetProfileInfoTask> getProfileInfoTaskProvider;

	public UpdateUserWorker_MembersInjector(Provider2<DatabaseWriteScheduler> monarchyProvider, Provider2<UpdateTrustWorkerDataRepository> updateTrustWorkerDataRepositoryProvider,
			Provider2<GetProfileInfoTask> getProfileInfoTaskProvider) {
		this.monarchyProvider = monarchyProvider;
		this.updateTrustWorkerDataRepositoryProvider = updateTrustWorkerDataRepositoryProvider;
		this.getProfileInfoTaskProvider = getProfileInfoTaskProvider;
	}

	@Override
	public void injectMembers(UpdateUserWorker instance) {
		// Fields are assigned in the order monarchy, trust repository, profile task. Each
		// assignment is independent, so the order only decides which provider is read first.
		injectMonarchy(instance, monarchyProvider.get());
		injectUpdateTrustWorkerDataRepository(instance, updateTrustWorkerDataRepositoryProvider.get());
		injectGetProfileInfoTask(instance, getProfileInfoTaskProvider.get());
	}

	public static MembersInjector<UpdateUserWorker> create(Provider2<DatabaseWriteScheduler> monarchyProvider,
			Provider2<UpdateTrustWorkerDataRepository> updateTrustWorkerDataRepositoryProvider, Provider2<GetProfileInfoTask> getProfileInfoTaskProvider) {
		return new UpdateUserWorker_MembersInjector(monarchyProvider, updateTrustWorkerDataRepositoryProvider, getProfileInfoTaskProvider);
	}

	@SessionDatabase
	public static void injectMonarchy(UpdateUserWorker instance, DatabaseWriteScheduler monarchy) {
		instance.monarchy = monarchy;
	}

	/**
	 * Like the other setters, this one writes the field with no null check, so a null argument
	 * leaves the worker holding null.
	 */
	public static void injectUpdateTrustWorkerDataRepository(UpdateUserWorker instance, UpdateTrustWorkerDataRepository updateTrustWorkerDataRepository) {
		instance.updateTrustWorkerDataRepository = updateTrustWorkerDataRepository;
	}

	public static void injectGetProfileInfoTask(UpdateUserWorker instance, GetProfileInfoTask getProfileInfoTask) {
		instance.getProfileInfoTask = getProfileInfoTask;
	}
}
