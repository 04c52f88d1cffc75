/*
 * Lazily supplies a contact DAO bound to one database: each invoke call builds a new DAO, choosing
 * its class by the index fixed at construction.
 */
package app.database;

import app.contacts.store.ContactDaoImpl;
import app.contacts.store.ContactDatabaseDao;
import com.evrizo.mobile.android.database.EvrizoDatabase_Impl;

public final class DaoProvider implements kotlin.jvm.functions.Function0
{
	public final int index;
	public final EvrizoDatabase_Impl database;

	public DaoProvider(EvrizoDatabase_Impl database, int index)
	{
		this.index = index;
		this.database = database;
	}

	// Creates the DAO selected by index
	@Override
	public final Object invoke()
	{
		switch (index)
		{
			case 0:
				return new ContactDaoImpl(this.database);
			// Any index other than 0, negative ones included, falls through to here.
			default:
				return new ContactDatabaseDao(this.database);
		}
	}
}
