package com.evrizo.mobile.android;

import sync.SyncStateHolder.SyncEventListener;
import contactsdata.ContactsSource.ContactsSourceListener;
import contactsdata.ContactsStore.ContactsStoreListener;
import actions.ActionObserver;

/**
 * Abstract base that only combines the listed listener interfaces. It declares no members.
 */
public abstract class CompositeCallbackBase implements MarkerInterface, SyncEventListener, ContactsStoreListener, ContactsSourceListener, ActionObserver {
}
