/*
 * Empty marker type; ChatListBaseFragment casts its component to it on attach.
 */
package com.evrizo.mobile.android.ui.chat;

public interface ChatListEntryPoint {
}
