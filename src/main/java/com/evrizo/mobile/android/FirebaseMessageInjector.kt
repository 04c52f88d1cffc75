/*
 * Sets the contact repository on a FirebaseMessageReceiver. Each inject call builds a new
 * CoreContactsRepository over the core contact DAO of the database that the app component's
 * provider returns. The Builder only checks that a service was supplied and does not pass it on to
 * the injector it builds.
 */
package com.evrizo.mobile.android

import com.evrizo.mobile.android.contacts.core.repository.CoreContactsRepository
import com.evrizo.mobile.android.firebase.FirebaseMessageReceiver
import com.evrizo.mobile.android.firebase.FirebaseMessageReceiverInjector
import android.app.Service
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.Preconditions

class FirebaseMessageInjector(
    private val repositoryProvider: AppComponent,
) : FirebaseMessageReceiverInjector, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {

    override fun inject(receiver: FirebaseMessageReceiver) {
        val database = repositoryProvider.databaseProvider.get()
        val dao = database.getCoreContactDao()
        // Throws NullPointerException if the DAO getter returned null.
        Preconditions.checkNotNullFromProvides(dao)
        val repository = CoreContactsRepository(dao)
        receiver.contactRepository = repository
    }

    /**
     * Builds the component of one service; build() fails when no service was given.
     */
    class Builder(private val repositoryProvider: AppComponent) : ServiceComponentBuilder {
        private var service: Service? = null

        override fun service(service: Service): Builder {
            // A null service is rejected here with NullPointerException.
            this.service = Preconditions.checkNotNull(service)
            return this
        }

        override fun build(): FirebaseMessageInjector {
            // Throws IllegalStateException if service() was never called on this builder.
            Preconditions.checkBuilderRequirement(service, Service::class.java)
            return FirebaseMessageInjector(repositoryProvider)
        }
    }
}
