package app.contacts.store

import app.contacts2.CoreContactEntity

/**
 * Results are typed Any, so callers cast them. The finders may return null.
 */
interface ContactLookup {

    suspend fun upsertLookup(tuple: CoreContactEntity): Any

    suspend fun findById(id: String): Any?

    suspend fun findByName(name: String): Any?
}
