package com.evrizo.mobile.android.ui;

import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import com.evrizo.engine.sdk.Call;

/**
 * State of the call screen: the call it shows and the media session that takes headset buttons
 * while it is shown.
 */
public final class CallScreen {
    public Call activeCall;
    public MediaSession mediaSession;

    /**
     * Puts the media session back to its playing state, so the next headset press reaches it.
     */
    public final void resetState() {
        mediaSession.setPlaybackState(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 0, 1f)
                .setActions(PlaybackState.ACTION_PLAY_PAUSE)
                .build());
        mediaSession.setActive(true);
    }
}
