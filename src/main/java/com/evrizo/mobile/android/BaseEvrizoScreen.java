package com.evrizo.mobile.android;

import com.evrizo.mobile.android.ui.UiListener;

import contacts.ContactsBaseListener;
import navigation.NavigationSource;
import viewmodel.factory.ViewModelFactories;

/**
 * Combines four listener interfaces and adds no members of its own.
 */
public abstract class BaseEvrizoScreen implements UiListener, ViewModelFactories.DependencyHolder, NavigationSource.NavigationObserver, ContactsBaseListener {
}
