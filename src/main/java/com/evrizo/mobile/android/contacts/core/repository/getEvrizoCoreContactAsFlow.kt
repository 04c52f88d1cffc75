/*
 * Emits the contact for an evrizo id as a flow of at most two values, then completes. A stored,
 * fully named contact is sent at once and, if older than timeoutMillis, fetched again, saved
 * through insertOrUpdateEvrizoCoreContact and sent again; otherwise the contact is fetched, saved
 * and sent once.
 */
package com.evrizo.mobile.android.contacts.core.repository

import contactstore.toContactDTO
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import logging.Logger2

fun EvrizoCoreContactsRepositoryImpl.getEvrizoCoreContactAsFlow(evrizoId:String) = channelFlow{
    Logger2.log(
        3,
        logTag,
        "getEvrizoCoreContactAsFlow for $evrizoId"
    )
    if (fetchingIds.contains(evrizoId)) {
        Logger2.log(
            3,
            logTag,
            "A refresh for $evrizoId is already in progress"
        )
        close()
    }

    val contact = store.findByName(evrizoId)
    // Either name being empty is enough here for the stored contact to count as missing.
    if(contact == null || contact.firstname.isNullOrEmpty()|| contact.lastName.isNullOrEmpty()){
        Logger2.log(
            3,
            logTag,
            "getEvrizoCoreContactAsFlow not found for $evrizoId"
        )
        val contactDTO = fetchContactDTO(
            evrizoId = evrizoId,
            matrixId = null
        )
        if (contactDTO != null) {
            insertOrUpdateEvrizoCoreContact(
                contact = contactDTO.toDomainContact()
            )
            trySend(contactDTO)
        }
        close()
    }else{
        val contactDTO = contact.toContactDTO()
        // A null modifiedAt counts as 0, so the age equals the current epoch time in milliseconds
        // and the contact is refreshed for any smaller timeoutMillis.
        val shouldRefreshContact = System.currentTimeMillis() - (contact.modifiedAt ?: 0L) > timeoutMillis
        // The stored value is sent before any fetch, so collectors get it without waiting for
        // fetchContactDTO.
        trySend(contactDTO)

        Logger2.log(
            3,
            logTag,
            "getEvrizoCoreContactAsFlow found existing contact for $evrizoId, shouldRefreshContact $shouldRefreshContact"
        )

        if (shouldRefreshContact) {
            val contactDTO = fetchContactDTO(
                evrizoId = contactDTO.getId()!!,
                matrixId = contactDTO.getMatrixId()
            )
            if (contactDTO != null) {
                insertOrUpdateEvrizoCoreContact(
                    contact = contactDTO.toDomainContact()
                )
                trySend(contactDTO)
            }
        }
        close()
    }
    awaitClose { }
}
