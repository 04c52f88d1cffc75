/*
 * An empty type with no members, taken by LocalContactsLoader's constructor.
 */
package com.evrizo.mobile.android.rx.services.contacts;

public final class LocalContactsLoaderScope {

}
