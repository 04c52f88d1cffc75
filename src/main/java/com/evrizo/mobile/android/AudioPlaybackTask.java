/*
 * Builds, prepares and starts the shared player of a CallScreen for one URI. It is posted to the
 * main thread by CallScreen.play. It writes its new MediaPlayer into the manager's public field,
 * so stop and the completion listener act on that same player. Playback begins in the prepared
 * callback, which also switches the icon to pause. Any failure in setting the source or preparing
 * goes through CallScreen.stop.
 */
package com.evrizo.mobile.android;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.evrizo.mobile.android.tele2.R;

import java.io.IOException;

public final class AudioPlaybackTask implements Runnable {
    public final CallScreen manager;
    public final Uri sourceUri;

    public AudioPlaybackTask(CallScreen manager, Uri sourceUri) {
        this.manager = manager;
        this.sourceUri = sourceUri;
    }

    @Override
    public final void run() {
        // Overwrites manager.mediaPlayer; play has already stopped and released the previous
        // player only if it was playing.
        manager.mediaPlayer = new MediaPlayer();
        manager.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // An inner-class instance bound to this manager, so on completion it calls stop on the
        // same CallScreen.
        manager.mediaPlayer.setOnCompletionListener(manager.new PlaybackCompletionListener());
        manager.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                manager.iconView.setImageResource(R.drawable.ic_content_pause);
            }
        });
        // Each of the four failures ends in manager.stop(), which releases this player, nulls the
        // field, restores the recording icon and abandons focus.
        try {
            manager.mediaPlayer.setDataSource(sourceUri.toString());
            manager.mediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            manager.stop();
        } catch (SecurityException e) {
            manager.stop();
        } catch (IllegalStateException e) {
            manager.stop();
        } catch (IOException e) {
            manager.stop();
        }

    }
}
