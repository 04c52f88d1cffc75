/*
 * Holds the app-wide objects: a Room database and two chat repositories, each made by a
 * SwitchingProvider and wrapped by ScopedProvider.scope. The provider's integer id picks what its
 * get() builds. Builders are handed this component, and so is each SwitchingProvider, which lets
 * the chat service repository and the Firebase injector read the database through
 * databaseProvider. contactDirectoryRepository works the same way: it builds a new directory
 * repository on every call around the database that provider returns.
 */
package com.evrizo.mobile.android

import com.google.common.collect.ImmutableSet
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.chat.repositoryImpl.ChatServiceRepositoryImpl
import com.evrizo.mobile.android.chat.repositoryImpl.ReactionsRepositoryImpl
import com.evrizo.mobile.android.contacts.core.repository.CoreContactsRepository
import com.evrizo.mobile.android.contacts.directory.repository.DirectoryContactsRepositoryImpl
import com.evrizo.mobile.android.database.EvrizoDatabase
import app.inject.Provider2
import app.inject.ScopedProvider
import modules.AppModule
import dagger.internal.Preconditions
import androidx.room.Room
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder

/**
 * Singleton-scoped component providing the database and the chat and contact repositories.
 */
class AppComponent(
    @JvmField val appModule: AppModule,
) : CompositeCallbackBase() {
    private val self = this

    /**
     * Both builders get this same component, so whatever they build reads the providers declared
     * below.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ServiceComponent.Builder(self)

    /**
     * Always an empty set, so no entry is contributed for this flag.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

    override fun serviceComponentBuilder(): ServiceComponentBuilder = FirebaseMessageInjector.Builder(self)

    /**
     * Each id must match a branch in SwitchingProvider.get: 1 builds the database, 0 the chat
     * service repository and 2 the reactions repository.
     */
    @JvmField val databaseProvider = ScopedProvider.scope(SwitchingProvider<EvrizoDatabase>(this, 1))
    @JvmField val chatServiceRepositoryProvider =
        ScopedProvider.scope(SwitchingProvider<ChatServiceRepositoryImpl>(this, 0))
    @JvmField val chatRepositoryProvider = ScopedProvider.scope(SwitchingProvider<ReactionsRepositoryImpl>(this, 2))

    /**
     * One class serves all three types: get() casts its result to T without a check, so pairing an
     * id with the wrong T only fails later, with a ClassCastException where the value is used.
     */
    class SwitchingProvider<T>(
        private val component: AppComponent,
        private val id: Int,
    ) : Provider2<T> {

        override fun get(): T {
            when (id) {
                0 -> {
                    // The database comes through databaseProvider, so the repository uses the same
                    // provider that contactDirectoryRepository and the Firebase injector use.
                    val dao = component.databaseProvider.get().getCoreContactDao()
                    // Throws NullPointerException if the DAO getter returned null, instead of
                    // building a repository around null.
                    Preconditions.checkNotNullFromProvides(dao)
                    return ChatServiceRepositoryImpl(
                        CoreContactsRepository(
                            dao,
                        ),
                    )
                        .apply {
                            // currentSession is read once, when this repository is built.
                            session = MatrixConfigManager.currentSession
                        } as
                        T
                }

                // Casting the module's context to Hilt_EvrizoApplication throws ClassCastException
                // if appModule was given any other context.
                1 ->
                    return Room.databaseBuilder(
                        component.appModule.context as Hilt_EvrizoApplication,
                        EvrizoDatabase::class.java,
                        "evrizo-database",
                    )
                        .build() as T

                // Takes no dependencies, so nothing is read from the component here.
                2 ->
                    return ReactionsRepositoryImpl() as T

                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * A new repository object is made on every call; only the database is shared, through
     * databaseProvider.
     */
    fun contactDirectoryRepository(): DirectoryContactsRepositoryImpl {
        val database = databaseProvider.get()
        val dao = database.getDirectoryContactDao()
        Preconditions.checkNotNullFromProvides(dao)
        return DirectoryContactsRepositoryImpl(dao)
    }
}
