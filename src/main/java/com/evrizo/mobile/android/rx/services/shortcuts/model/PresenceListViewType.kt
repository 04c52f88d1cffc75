/*
 * Kinds of rows that can appear in a presence and shortcut list.
 */
package com.evrizo.mobile.android.rx.services.shortcuts.model

enum class PresenceListViewType {
    Presence,
    AddNewShortcut,
    Shortcut,
    HeaderTitle,
}
