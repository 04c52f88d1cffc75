package com.evrizo.mobile.android;

import actions.ActionObserver;
import viewmodel.factory.ViewModelFactory.FactoryComponent;

/**
 * Abstract base that only combines FactoryComponent and ActionObserver.
 */
public abstract class AudioCallbackBase implements FactoryComponent, ActionObserver {
}
