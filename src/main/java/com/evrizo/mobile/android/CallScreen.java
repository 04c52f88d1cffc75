/*
 * Process-wide singleton that plays one audio clip at a time. It ties the MediaPlayer to the
 * ImageView that shows its play or pause state, and to transient audio focus. play stops any clip
 * that is playing, takes the new icon, id and context, requests focus, shows the pause icon, and
 * posts an AudioPlaybackTask that creates and prepares the player. stop is the single teardown
 * path, used by callers, by the task's error handlers and by the completion listener.
 * AudioPlaybackTask reads and writes the public fields directly.
 */
package com.evrizo.mobile.android;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.evrizo.mobile.android.tele2.R;

public final class CallScreen {
    public static CallScreen instance;

    public String currentId;
    public Uri currentUri;
    public MediaPlayer mediaPlayer;
    public AudioFocusListener focusListener;
    public ImageView iconView;
    public Context context;

    /**
     * Creates the instance on first call. The one AudioFocusListener is reused for every request
     * and abandon, so abandonAudioFocus receives the listener that requestAudioFocus registered.
     */
    public static CallScreen getInstance() {
        if (instance == null) {
            instance = new CallScreen();
            instance.currentId = null;
            instance.iconView = null;
            instance.focusListener = new AudioFocusListener();
        }

        return instance;
    }

    public final void play(Uri uri, String id, ImageView icon, FragmentActivity context) {
        // Only a player that is playing is stopped here, before the new icon and focus are taken,
        // so the old icon is reset and the old focus abandoned. AudioPlaybackTask then replaces
        // mediaPlayer with a new instance.
        boolean playing = this.mediaPlayer == null ? false : this.mediaPlayer.isPlaying();
        if (playing) {
            this.stop();
        }

        iconView = icon;
        currentId = id;
        this.context = context ;
        // Focus is requested only when a context is given; stop abandons it under the same null
        // check on the stored context.
        if(context != null) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        // icon must be non-null here, or this line throws a NullPointerException.
        iconView.setImageResource(R.drawable.ic_content_pause);

        this.currentUri = uri;
        AudioPlaybackTask audioTask = new AudioPlaybackTask(this, this.currentUri);
        // Player creation and prepare happen in the posted task, so mediaPlayer may still hold the
        // old or a null player when play returns.
        EvrizoApplication.MainThread.runOnMainThread(audioTask);
    }

        
    public final void stop() {
        boolean playing = mediaPlayer == null ? false : mediaPlayer.isPlaying();
        if (playing)
            mediaPlayer.stop();
        // Releases a player that is paused, finished or failed to prepare, not only a playing one,
        // and nulls it so a second stop does nothing to it.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (iconView != null)
            iconView.setImageResource(R.drawable.ic_content_recording);
        if(context != null) {
        	AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(focusListener);
        }

    }

    public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public final void onCompletion(MediaPlayer mp) {
            // Teardown on completion runs only while an icon is attached.
            if (iconView != null) {
                stop();
            }
        }
    }
}
