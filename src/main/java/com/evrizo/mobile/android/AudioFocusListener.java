/*
 * Focus-change callback for audio playback whose handler ignores every focus change.
 */
package com.evrizo.mobile.android;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int focusChange) {
    }
}
