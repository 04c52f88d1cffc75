package com.evrizo.mobile.android;

import app.callbacks.CallbackListener;
import app.contacts.ContactsBaseListener;
import app.events.EventChannel;
import app.events.EventSource;

/**
 * Abstract base joining four listener interfaces, so one subclass implements them all.
 */
public abstract class BaseCallbackHolder implements CallbackListener, EventSource.Listener, EventChannel.Listener, ContactsBaseListener {
}
