/*
 * Declares the Room database base class, which exposes the directory contact DAO and the core
 * contact lookup that its concrete subclass supplies.
 */
package com.evrizo.mobile.android.database

import androidx.room.RoomDatabase
import app.contacts.store.ContactDao
import app.contacts.store.ContactLookup

abstract class EvrizoDatabase : RoomDatabase() {
    abstract fun getDirectoryContactDao(): ContactDao
    abstract fun getCoreContactDao(): ContactLookup
}
