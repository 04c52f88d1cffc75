/*
 * Looks up a directory contact by id. It serves the contact from the local ContactDao when a row
 * exists, and otherwise fetches it over HTTP through Volley and caches it. The network path
 * bridges Volley's callbacks into the coroutine with suspendCoroutine, handing the continuation to
 * a success listener and an error listener. Only contacts that come back with a non-empty uepId
 * are written to the DAO and returned; every other network result yields null.
 */
package com.evrizo.mobile.android.contacts.directory.repository

import android.net.Uri
import android.util.Log
import logging.Logger2
import app.contacts.store.ContactDao
import app.contacts2.DirectoryContactEntity
import app.network3.GsonBodyRequest
import com.android.volley.Request
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.directory.DirectoryContactErrorListener
import com.evrizo.mobile.android.rx.services.directory.DirectoryContactListener
import com.evrizo.mobile.android.rx.services.directory.contacts.model.DirectoryContact
import kotlin.coroutines.suspendCoroutine

/**
 * The DAO serves both as the first lookup and as the store for contacts fetched from the network.
 */
class DirectoryContactsRepositoryImpl(private val directoryContactDao: ContactDao) : DirectoryContactsRepository {

    suspend fun getDirectoryContact(contactId: String): DirectoryContact? {
        // A cache hit skips all configuration and network work; the entity is copied field by
        // field, and its role and mood are not passed on.
        val contactEntity = directoryContactDao.getContact(contactId)
        if (contactEntity != null) {
            val contact = DirectoryContact(
                contactId = contactEntity.contactId,
                firstName = contactEntity.firstName,
                lastName = contactEntity.lastName,
                company = contactEntity.company,
                displayName = contactEntity.displayName,
                permissions = contactEntity.permissions,
                presence = contactEntity.presence,
                uid = contactEntity.uid,
                sourceId = contactEntity.sourceId,
                uepId = contactEntity.uepId
            )
            return contact
        } else {
            // A missing key yields the default empty string, which the length check below turns
            // into a null result without any request.
            val directorySourceId = MobileConfig.getInstance().getString(MobileConfig.Keys.DirectorySourceId, "")
            Logger2.log(Log.DEBUG, "DirectoryContactsRepository", "getDirectoryContact directorySourceId : $directorySourceId ")

            if (directorySourceId!!.length <= 0) {
                return null
            }

            // Suspends until one of the two listeners resumes the continuation, so scpContact is
            // whatever value that listener supplies.
            val scpContact: DirectoryContact? = suspendCoroutine { continuation ->
                val scpApiURL =
                    Uri.parse(MobileConfig.getInstance().getString(MobileConfig.Keys.ScpApiUrl, "")).buildUpon().build()
                val requestUrl =
                    scpApiURL.buildUpon().appendPath("v2").appendPath("directory")
                        .appendPath("sources").appendPath(directorySourceId).appendPath("contacts")
                        .appendPath(contactId).build()
                        .toString()

                Logger2.log(Log.DEBUG, "DirectoryContactsManager", "getDirectoryContact requestUrl: $requestUrl")

                val listener = DirectoryContactListener<DirectoryContact>(continuation)
                val errorListener = DirectoryContactErrorListener(continuation)

                val scContactRequest = GsonBodyRequest<DirectoryContact>(
                    Request.Method.GET,
                    requestUrl,
                    DirectoryContact::class.java,
                    listener,
                    errorListener
                )
                scContactRequest.setTag("jwtToken")
                var appContext = EvrizoApplication.instance
                val volleyEngineManager = appContext.volleyManager.requestQueue
                // Adding the request to the app-wide queue starts it asynchronously; the lambda
                // returns at once and the coroutine stays suspended until a callback arrives.
                volleyEngineManager.add(scContactRequest)
            }
            Logger2.log(Log.DEBUG, "DirectoryContactsRepository", "scpContact : $scpContact")
            // Save to local DB if found
            if (scpContact != null && !scpContact.uepId.isNullOrEmpty()) {
                // contactId!! throws NullPointerException if the response lacks contactId; role
                // and mood are stored as null.
                val entity = scpContact.let { contact ->
                    DirectoryContactEntity(
                        contactId = contact.contactId!!,
                        uepId = contact.uepId!!,
                        firstName = contact.firstName,
                        lastName = contact.lastName,
                        company = contact.company,
                        displayName = contact.displayName,
                        role = null,
                        mood = null,
                        sourceId = contact.sourceId,
                        uid = contact.uid,
                        permissions = contact.permissions,
                        presence = contact.presence
                    )
                }
                // The received object is returned as is, not re-read from the DAO after the
                // upsert.
                directoryContactDao.upsert(entity)
                return scpContact
            }

            // Reached when the response was null or had a null or empty uepId; such contacts are
            // neither cached nor returned.
            return null
        }
    }


}
