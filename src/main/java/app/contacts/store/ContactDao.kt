package app.contacts.store

import app.contacts2.DirectoryContactEntity

/**
 * DAO for the `directory_contacts` table
 */
interface ContactDao {

    /**
     * Perform "upsert" operation
     *
     * @param contactEntity New/modified entry
     */
    suspend fun upsert(contactEntity: DirectoryContactEntity)

    /**
     * Get Contact matching the given query
     *
     * @param query Value to look up
     */
    suspend fun getContact(query: String): DirectoryContactEntity?

    fun deleteAll()
}
