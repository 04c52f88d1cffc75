/*
 * Abstract Hilt fragment-component type. It joins FragmentComponent, the default view-model
 * factories entry point, the generated-component marker and the chat and fragment injector
 * interfaces of the app. It declares no members of its own.
 */
package com.evrizo.mobile.android;

import com.evrizo.mobile.android.ui.chat.ChatListEntryPoint;
import com.evrizo.mobile.android.ui.chat.ChatViewInjector;
import com.evrizo.mobile.android.ui.chat.FragmentEntryPoint;
import com.evrizo.mobile.android.ui.chat.PanelEntryPoint;
import com.evrizo.mobile.android.ui.fragments.ProfileViewCallback;
import com.evrizo.mobile.android.ui.fragments.RecurrenceMarker;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ContactsCallbackHost
        implements dagger.hilt.android.components.FragmentComponent, FragmentEntryPoint, ChatListEntryPoint, ChatViewInjector, PanelEntryPoint, RecurrenceMarker, ProfileViewCallback, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
