package com.evrizo.mobile.android

import com.evrizo.mobile.android.contacts.core.repository.CoreContactsRepository
import com.evrizo.mobile.android.firebase.FirebaseMessageReceiver
import com.evrizo.mobile.android.firebase.FirebaseMessageReceiverInjector
import component.ActionObserver
import dagger.internal.Preconditions

class FirebaseMessageInjector(
    private val repositoryProvider: AppComponent,
) : FirebaseMessageReceiverInjector, ActionObserver {

    /**
     * Each injection builds a new repository over the scoped database's contact DAO. The check
     * rejects a null DAO before it is used.
     */
    override fun inject(receiver: FirebaseMessageReceiver) {
        val database = repositoryProvider.databaseProvider.get()
        val dao = database.getCoreContactDao()
        Preconditions.checkNotNullFromProvides(dao)
        val repository = CoreContactsRepository(dao)
        receiver.contactRepository = repository
    }
}
