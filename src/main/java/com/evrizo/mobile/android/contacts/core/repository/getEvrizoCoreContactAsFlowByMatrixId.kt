/*
 * Emits the contact for a matrix id as a flow of at most two values, then completes. It follows
 * the same send-then-refresh steps as the evrizo id lookup, but resolves an evrizo contact id
 * through getEvrizoContactId when the stored contact has no names, and passes the matrix id on
 * both fetches.
 */
package com.evrizo.mobile.android.contacts.core.repository

import contactstore.toContactDTO
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import logging.Logger2

fun EvrizoCoreContactsRepositoryImpl.getEvrizoCoreContactAsFlowByMatrixId(matrixId:String) = channelFlow {
    Logger2.log(
        3,
        logTag,
        "getEvrizoCoreContactAsFlowByMatrixId for $matrixId"
    )
    if (fetchingIds.contains(matrixId)) {
        Logger2.log(
            3,
            logTag,
            "A refresh for $matrixId is already in progress"
        )
        close()
    }
    val contact = store.findById(matrixId)
    // The stored contact counts as missing only when both names are empty
    if (contact?.firstname.isNullOrEmpty() && contact?.lastName.isNullOrEmpty()) {
        // fetchContactDTO takes an evrizo id, so the matrix id is first mapped to one.
        val evrizoContactId = getEvrizoContactId(matrixId)
        Logger2.log(
            3,
            logTag,
            "getEvrizoCoreContactAsFlowByMatrixId found evrizoContactId : $evrizoContactId"
        )
        // Without a evrizo contact id nothing is fetched
        if (evrizoContactId.isNotEmpty()) {
            val contactDTO = fetchContactDTO(
                evrizoId = evrizoContactId,
                matrixId = matrixId
            )
            if (contactDTO != null) {
                insertOrUpdateEvrizoCoreContact(
                    contact = contactDTO.toDomainContact()
                )
                trySend(contactDTO)
            }
        }
        close()
    } else {
        // Contact is not null here, since a null contact makes both names null and takes the
        // branch above.
        val contactDTO = contact?.toContactDTO()
        // A missing modifiedAt counts as 0, making the age the current epoch time in milliseconds.
        val shouldRefreshContact = System.currentTimeMillis() - (contact?.modifiedAt ?: 0L) > timeoutMillis
        trySend(contactDTO)

        Logger2.log(
            3,
            logTag,
            "getEvrizoCoreContactAsFlowByMatrixId found existing contact for $matrixId, shouldRefreshContact $shouldRefreshContact"
        )

        if (shouldRefreshContact) {
            val contactDTO = fetchContactDTO(
                evrizoId = contactDTO?.getId()!!,
                matrixId = matrixId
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
    // awaitClose suspends until the channel is closed, which close() has already done, so the flow
    // then completes.
    awaitClose {}
}
