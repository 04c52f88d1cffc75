/*
 * Builds DefaultSendVerificationMessageTask instances under the injection framework's Factory
 * contract. The factory holds one provider per constructor dependency. Each get call pulls a value
 * from every provider and passes the values through newInstance, so every call constructs a fresh
 * task object. The static create method wraps a set of providers into a factory. Callers that
 * already hold the dependencies can use newInstance and skip the providers entirely.
 */
package org.gallarel.android.sdk.internal.crypto.tasks;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.CryptoSessionInfoProvider;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoRepository;

import provider.Provider2;

public final class DefaultSendVerificationMessageTask_Factory implements Factory<DefaultSendVerificationMessageTask> {
    /**
     * The factory keeps providers rather than resolved values, so nothing is fetched until get
     * runs, and each get asks every provider again.
     */
    private final Provider2<LocalEchoRepository> localEchoRepositoryProvider;

    private final Provider2<EncryptEventTask> encryptEventTaskProvider;

    private final Provider2<RoomAPI> roomAPIProvider;

    private final Provider2<CryptoSessionInfoProvider> cryptoSessionInfoProvider;

    private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

    public DefaultSendVerificationMessageTask_Factory(
            Provider2<LocalEchoRepository> localEchoRepositoryProvider,
            Provider2<EncryptEventTask> encryptEventTaskProvider,
            Provider2<RoomAPI> roomAPIProvider,
            Provider2<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
            Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
        this.localEchoRepositoryProvider = localEchoRepositoryProvider;
        this.encryptEventTaskProvider = encryptEventTaskProvider;
        this.roomAPIProvider = roomAPIProvider;
        this.cryptoSessionInfoProvider = cryptoSessionInfoProvider;
        this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    }

    @Override
    public DefaultSendVerificationMessageTask get() {
        // Java evaluates arguments left to right, so the providers are asked in constructor order:
        // local echo repository, encrypt task, room API, session info, error receiver.
        return newInstance(localEchoRepositoryProvider.get(), encryptEventTaskProvider.get(), roomAPIProvider.get(), cryptoSessionInfoProvider.get(), globalErrorReceiverProvider.get());
    }

    public static DefaultSendVerificationMessageTask_Factory create(
            Provider2<LocalEchoRepository> localEchoRepositoryProvider,
            Provider2<EncryptEventTask> encryptEventTaskProvider,
            Provider2<RoomAPI> roomAPIProvider,
            Provider2<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
            Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
        return new DefaultSendVerificationMessageTask_Factory(localEchoRepositoryProvider, encryptEventTaskProvider, roomAPIProvider, cryptoSessionInfoProvider, globalErrorReceiverProvider);
    }

    /**
     * Constructs the task directly with no provider lookup. Because get funnels through here, both
     * routes build the task the same way.
     */
    public static DefaultSendVerificationMessageTask newInstance(LocalEchoRepository localEchoRepository, EncryptEventTask encryptEventTask, RoomAPI roomAPI, CryptoSessionInfoProvider cryptoSessionInfoProvider, GlobalErrorReceiver globalErrorReceiver) {
        return new DefaultSendVerificationMessageTask(localEchoRepository, encryptEventTask, roomAPI, cryptoSessionInfoProvider, globalErrorReceiver);
    }
}
