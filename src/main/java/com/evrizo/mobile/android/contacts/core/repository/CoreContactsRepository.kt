package com.evrizo.mobile.android.contacts.core.repository

import android.util.Log
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.util.ChatUtil
import com.evrizo.mobile.android.rx.services.contacts.EvrizoCoreContactInfoManager
import com.evrizo.mobile.android.rx.services.contacts.UncachedContactErrorListener
import com.evrizo.mobile.android.rx.services.contacts.UncachedContactListener
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.rx.services.matrix.MatrixProfileFlows
import com.android.volley.Request
import app.contacts2.ContactMapper
import app.contacts2.CoreContactEntity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger2
import app.network3.GsonBodyRequest
import app.contacts.store.ContactLookup

/**
 * Resolves contacts from the local ContactLookup store first and falls back to the contacts
 * backend, writing every backend result back to the store.
 */
class CoreContactsRepository(
    private val store: ContactLookup
) {

    /**
     * 30 seconds, i.e. 30000 ms, applied to each backend fetch in the flow variants.
     */
    private val timeoutMillis: Long = TimeUnit.SECONDS.toMillis(30)

    private val TAG = "EvrizoCoreContactsRepository"

    /** Contact ids whose fetch is in progress */
    private val fetchingIds = mutableSetOf<String>()

    suspend fun getEvrizoCoreContact(evrizoId: String): ContactDTO? {
        Logger2.log(Log.DEBUG, TAG, "getEvrizoCoreContact for $evrizoId")

        // 1) Try local store first
        val local = store.findByName(evrizoId)
        // Also true when local is null, since both safe calls yield null; a stored contact with no
        // first or last name counts as stale.
        val needRefresh = local?.firstname.isNullOrEmpty() && local?.lastName.isNullOrEmpty()

        if (local != null && !needRefresh) {
            return ContactMapper.toContactDTO(local)
        }

        // 2) Fetch from network
        val fetched = fetchContactDTO(evrizoId, null)

        // 3) Persist fetched contact
        fetched?.let {
            insertOrUpdateEvrizoCoreContact(it.toDomainContact())
        }

        return fetched
    }


    /**
     * Emits at most twice: the stored contact, then the backend one if it differs. Null is sent
     * only when neither source has the contact.
     */
    fun getEvrizoCoreContactAsFlow(evrizoId: String): Flow<ContactDTO?> = channelFlow {
        Logger2.log(Log.DEBUG, TAG, "getEvrizoCoreContactAsFlow for $evrizoId")

        // 1. Emit from local DB immediately
        val localContact = store.findByName(evrizoId)
        if (localContact != null) {
            Logger2.log(Log.DEBUG, TAG, "Emitting local DB contact first for $evrizoId")
            send(ContactMapper.toContactDTO(localContact))
        }

        // 2. Fetch from backend safely
        val fetched = try {
            // A timeout yields null here instead of throwing, so the flow carries on to the emit
            // step.
            withTimeoutOrNull(timeoutMillis) {
                fetchContactDTO(evrizoId, null)
            }
        } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
            Logger2.log(Log.ERROR, TAG, "Fetch timed out for $evrizoId")
            null
        } catch (e: Exception) {
            Logger2.log(Log.ERROR, TAG, "Fetch failed for $evrizoId: ${e.message}")
            null
        }

        // 3. Emit fetched contact if different from DB
        if (fetched != null && fetched != localContact?.let { ContactMapper.toContactDTO(it) }) {
            insertOrUpdateEvrizoCoreContact(fetched.toDomainContact())
            Logger2.log(Log.DEBUG, TAG, "Emitting fetched backend contact for $evrizoId")
            send(fetched)
        } else if (fetched == null && localContact == null) {
            Logger2.log(Log.DEBUG, TAG, "No contact found in DB or backend for $evrizoId")
            send(null) // only emit null if nothing was found
        }
    }


    suspend fun getEvrizoCoreContactByMatrixId(matrixUserId: String): ContactDTO? {
        Logger2.log(Log.DEBUG, TAG, "getEvrizoCoreContactByMatrixId $matrixUserId")

        // 1) Try local DB first
        val local = store.findById(matrixUserId)
        val needRefresh = local?.firstname.isNullOrEmpty() && local?.lastName.isNullOrEmpty()
        var evrizoContactId: String

        // Unlike the lookup by name, a cached entry also needs a contact id, because stub rows
        // from getEvrizoContactId may lack one.
        if (local != null && !needRefresh && local.contactId.isNotEmpty()) {
            return ContactMapper.toContactDTO(local)
        }

        // 2) Resolve contact id (suspend)
        evrizoContactId = getEvrizoContactId(matrixUserId)

        Logger2.log(Log.DEBUG, TAG, "getEvrizoCoreContactByMatrixId found evrizoContactId : $evrizoContactId")

        // 3) Without a contact id there is nothing to fetch
        if (evrizoContactId.isEmpty()) return null

        // 4) Fetch ContactDTO from network
        val fetched = fetchContactDTO(evrizoContactId, matrixUserId = matrixUserId)

        // 5) Insert to DB
        fetched?.let { insertOrUpdateEvrizoCoreContact(it.toDomainContact()) }

        return fetched
    }


    /**
     * Same order as getEvrizoCoreContactAsFlow, but a contact id must first be resolved from the
     * Matrix id.
     */
    fun getEvrizoCoreContactAsFlowByMatrixId(matrixUserId: String): Flow<ContactDTO?> = channelFlow {
        Logger2.log(Log.DEBUG, TAG, "getEvrizoCoreContactAsFlowByMatrixId for $matrixUserId")

        // 1. Emit from local DB immediately
        val localContact = store.findById(matrixUserId)
        localContact?.let {
            Logger2.log(Log.DEBUG, TAG, "getEvrizoCoreContactAsFlowByMatrixId Emitting local DB contact for $matrixUserId")
            send(ContactMapper.toContactDTO(it))
        }

        try {
            // 2. Resolve contact id
            val evrizoContactId = getEvrizoContactId(matrixUserId)
            // Null is sent here only if no stored contact was emitted.
            if (evrizoContactId.isEmpty()) {
                // Nothing to fetch from backend
                Logger2.log(Log.DEBUG, TAG, "No contact id for $matrixUserId")
                if (localContact == null) send(null)
                return@channelFlow
            }

            // 3. Fetch ContactDTO safely with timeout
            val fetched = try {
                withTimeoutOrNull(timeoutMillis) {
                    fetchContactDTO(evrizoContactId, matrixUserId = matrixUserId)
                }
            } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
                Logger2.log(Log.ERROR, TAG, "getEvrizoCoreContactAsFlowByMatrixId fetch timed out for $matrixUserId")
                null
            } catch (e: Exception) {
                Logger2.log(Log.ERROR, TAG, "getEvrizoCoreContactAsFlowByMatrixId fetch failed: ${e.message}")
                null
            }

            // 4. Insert/update and emit if fetched data is different
            if (fetched != null && fetched != localContact?.let { ContactMapper.toContactDTO(it) }) {
                insertOrUpdateEvrizoCoreContact(fetched.toDomainContact())
                Logger2.log(Log.DEBUG, TAG, "Emitting fetched backend contact for $matrixUserId")
                send(fetched)
            } else if (fetched == null && localContact == null) {
                Logger2.log(Log.DEBUG, TAG, "No contact found in DB or backend for $matrixUserId")
                send(null) // emit null only if nothing exists anywhere
            }

        } catch (e: Exception) {
            Logger2.log(Log.ERROR, TAG, "getEvrizoCoreContactAsFlowByMatrixId failed for $matrixUserId: ${e.message}")
            // fallback: emit local DB contact or null
            send(localContact?.let { ContactMapper.toContactDTO(it) })
        }
    }

    /**
     * Bridges the callback-based Volley request into a suspend call; the listeners resume the
     * continuation with the contact, or with the error.
     */
    suspend fun fetchContactDTO(evrizoContactId: String, matrixUserId: String?): ContactDTO? {
        Logger2.log(Log.DEBUG, TAG, "fetching ContactDTO for $evrizoContactId")

        // Tracks ids with a request in flight; the id is removed once the request returns.
        fetchingIds.add(evrizoContactId)
        val contact = suspendCancellableCoroutine<ContactDTO?> { cont ->
            val uri = EvrizoCoreContactInfoManager.ContactUris.buildContactUri(evrizoContactId, "").toString()
            val req = GsonBodyRequest(
                Request.Method.GET,
                uri,
                ContactDTO::class.java,
                UncachedContactListener(evrizoContactId, cont),
                UncachedContactErrorListener(cont)
            )
            EvrizoApplication.instance.volleyManager.requestQueue.add(req)
            cont.invokeOnCancellation { req.cancel() }
        }

        contact?.let {
            // A caller-supplied Matrix id wins; otherwise it is derived from the contact id, and
            // stays null when id is null.
            if (matrixUserId != null && matrixUserId.isNotEmpty()) {
                it.matrixId = matrixUserId
            } else {
                it.matrixId = it.id?.let { it1 -> ChatUtil.buildMatrixUserId(it1) }
            }
        }

        fetchingIds.remove(evrizoContactId)
        return contact
    }

    suspend fun getEvrizoContactId(matrixUserId: String): String {
        Logger2.log(Log.DEBUG, TAG, "getEvrizoContactId matrixId :: $matrixUserId")

        // 1) Check DB for existing contact id
        val fromDb = store.findById(matrixUserId)?.contactId
        if (!fromDb.isNullOrEmpty()) {
            return fromDb
        }

        // 2) Fetch Matrix profile
        val teleMatrixProfile = MatrixProfileFlows.getProfileAsFlow(matrixUserId).first()

        // Only the first Evrizo id is used; an empty string means none was found.
        val evrizoContactId = teleMatrixProfile?.evrizoIds?.firstOrNull() ?: ""

        Logger2.log(Log.DEBUG, TAG, "getEvrizoContactId found evrizoId :: $evrizoContactId")

        // 4) If found, map to ContactDTO and insert into local DB, then return the id
        if (evrizoContactId.isNotEmpty()) {
            // A stub holding only the ids, so later lookups see empty names and refresh from the
            // backend.
            val dto = ContactDTO(
                id = evrizoContactId,
                matrixId = matrixUserId
            )
            insertOrUpdateEvrizoCoreContact(dto.toDomainContact())
        }

        return evrizoContactId
    }


    suspend fun insertOrUpdateEvrizoCoreContact(coreContactEntity: CoreContactEntity) {
        Logger2.log(Log.DEBUG, TAG, "insertOrUpdateEvrizoCoreContact coreContactEntity :: $coreContactEntity")
        store.upsertLookup(coreContactEntity)
    }

}
