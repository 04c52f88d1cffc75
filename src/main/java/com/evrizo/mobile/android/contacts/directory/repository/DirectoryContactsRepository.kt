/*
 * Declares an empty interface that DirectoryContactsRepositoryImpl implements.
 */
package com.evrizo.mobile.android.contacts.directory.repository

interface DirectoryContactsRepository {

}
