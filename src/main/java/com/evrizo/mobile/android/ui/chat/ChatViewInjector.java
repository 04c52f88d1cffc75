/*
 * Contract whose inject receives the ChatViewFragment on its first attach.
 */
package com.evrizo.mobile.android.ui.chat;

public interface ChatViewInjector {
    void inject(ChatViewFragment chatViewFragment);
}
