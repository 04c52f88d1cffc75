package app.contacts.store

import app.contacts2.CoreContactEntity

/**
 * Store of core contacts. The finders may return null.
 */
interface ContactLookup {

    suspend fun upsertLookup(tuple: CoreContactEntity)

    suspend fun findById(id: String): CoreContactEntity?

    suspend fun findByName(name: String): CoreContactEntity?
}
