/*
 * Plays one audio stream at a time inside a RecyclerView row, binding a MediaPlayer to that row's
 * play button, discrete seek bar, time labels and audio-route icon. startNewStream resets the
 * player, rebinds the row's views and prepares the URI asynchronously; onPrepared then takes audio
 * focus, starts playback and schedules a 50 ms timer whose task posts seek-bar and elapsed-time
 * updates to the UI thread. togglePlayback, pauseMedia and resumePlayback switch between playing
 * and paused. Completion, errors and releasePlayer all lead into stopMediaPlayer, which rewinds,
 * cancels timers, gives up focus and hides the row. The engine's audio controller reports device
 * changes through audioEventsListener, which redraws the route icon.
 */
package com.evrizo.mobile.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calls.SelectionTracker;
import logging.Logger2;

import com.evrizo.engine.sdk.AudioController;
import com.evrizo.engine.sdk.audiohandling.AppRTCAudioManager.AudioDevice;
import com.evrizo.engine.sdk.audiohandling.AudioManagerEvents;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.ThemeHelper;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * The view fields point at whichever row startNewStream, updateMediaBar or onItemClicked bound
 * last. Rebinding a row means replacing these references together.
 */
public final class AudioPlayerManager implements SeekBar.OnSeekBarChangeListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, AudioManager.OnAudioFocusChangeListener, DiscreteSeekBar.OnProgressChangeListener, MediaPlayer.OnErrorListener {

    public View itemView;

    // Live state of the currently playing Audio File.
    public Uri mediaUri;
    /**
     * Id passed to the latest startNewStream. handleStreamFailure, and stopMediaPlayer once the
     * bar was expanded, reset it to "".
     */
    public String currentId = "";
    public DiscreteSeekBar seekBar;
    public ImageView playButton;
    public ImageView audioRouteButton;
    public TextView elapsedTime;
    public TextView durationView;

    public final MediaPlayer mediaPlayer;
    public ProgressTimerTask progressTask;
    public Timer timer;
    /**
     * Set only by onPrepared and cleared by startNewStream and handleStreamFailure. It gates start
     * and seekTo, which MediaPlayer rejects before preparation completes.
     */
    public boolean prepared = false;
    public SelectionTracker adapter;
    /**
     * Adapter position of the active row. Here it is only read for notifyItemChanged and reset to
     * NO_POSITION in stopMediaPlayer.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Becomes true once playback has really begun (onPrepared, or togglePlayback starting play).
     * stopMediaPlayer uses it to decide whether to clear the selection.
     */
    public boolean barExpanded = false;
    public Context context;

    /**
     * Last percentage (0 to 100) from onBufferingUpdate. ProgressTimerTask shows the seek bar only
     * once this exceeds 80 while playing.
     */
    public int bufferPercent = 0;

    /**
     * Set in startNewStream and nulled in releasePlayer. requestAudioFocus dereferences it without
     * a check, so it needs a prior startNewStream.
     */
    public AudioManager audioManager;
    public boolean audioFocusGranted = false;

    /**
     * Mode that was active before requestAudioFocus switched to MODE_IN_COMMUNICATION.
     * MODE_INVALID marks that there is nothing to restore.
     */
    public int savedAudioMode = AudioManager.MODE_INVALID;
    /**
     * Picks the route icon from the engine's selected and available devices. With no selected
     * device it returns the loudspeaker-on icon. If Bluetooth is available, each device gets its
     * "more" variant, with speaker-more as the fallback. Without Bluetooth, SPEAKER_PHONE gives
     * the speaker-enabled icon and anything else gives loudspeaker-on. Example: selected EARPIECE
     * with Bluetooth present returns the phone-more icon; selected EARPIECE without Bluetooth
     * returns loudspeaker-on.
     */
    public static Drawable getAudioRouteDrawable() {
        AudioController audioController = EvrizoApplication.AppContextProvider.getInstance().getEngineManager().engine.getAudioController();
        Set<AudioDevice> availableDevices = audioController.getAvailableAudioDevices();
        AudioDevice selectedAudioDevice = audioController.getSelectedAudioDevice();

        Logger2.log(Log.DEBUG, "getSelectedAudioRouteDrawable", "getSelectedAudioRouteDrawable: " + selectedAudioDevice);
        if (selectedAudioDevice == null) {
            Drawable drawable = EvrizoApplication.AppContextProvider.getInstance().getDrawable(R.drawable.ic_content_loudspeaker_on);
            Logger2.log(Log.DEBUG, "**route", "getSelectedAudioRouteDrawable : returned drawable "+"NULL");
            return drawable;
        } else {
            if (availableDevices.contains(AudioDevice.BLUETOOTH)) {
                Drawable drawable;
                switch (selectedAudioDevice) {
                    case EARPIECE:
                        drawable = EvrizoApplication.AppContextProvider.getInstance().getDrawable(R.drawable.ic_content_phonemore);
                        Logger2.log(Log.DEBUG, "**route", "getSelectedAudioRouteDrawable : returned drawable "+"EARPIECE");
                        return drawable;
                    case WIRED_HEADSET:
                        drawable = EvrizoApplication.AppContextProvider.getInstance().getDrawable(R.drawable.ic_content_headsetmore_small);
                        Logger2.log(Log.DEBUG, "**route", "getSelectedAudioRouteDrawable : returned drawable "+"WIRED_HEADSET");
                        return drawable;
                    case BLUETOOTH:
                        drawable = EvrizoApplication.AppContextProvider.getInstance().getDrawable(R.drawable.ic_content_bluetoothmore);
                        Logger2.log(Log.DEBUG, "**route", "getSelectedAudioRouteDrawable : returned drawable "+"BlueTooth");
                        return drawable;
                    case SPEAKER_PHONE:
                        drawable = EvrizoApplication.AppContextProvider.getInstance().getDrawable(R.drawable.ic_content_speakermore);
                        Logger2.log(Log.DEBUG, "**route", "getSelectedAudioRouteDrawable : returned drawable "+"SPEAKER_PHONE");
                        return drawable;
                }


                // Reached only when the selected device matches none of the four cases above.
                drawable = EvrizoApplication.AppContextProvider.getInstance().getDrawable(R.drawable.ic_content_speakermore);
                Logger2.log(Log.DEBUG, "**route", "getSelectedAudioRouteDrawable : returned drawable "+"DEFAULT");
                return drawable;
            } else if (selectedAudioDevice == AudioDevice.SPEAKER_PHONE) {
                Drawable drawable = EvrizoApplication.AppContextProvider.getInstance().getDrawable(R.drawable.ic_content_speaker_enabled);
                return drawable;
            } else {
                Drawable drawable = EvrizoApplication.AppContextProvider.getInstance().getDrawable(R.drawable.ic_content_loudspeaker_on);
                return drawable;
            }
        }
    }

    /**
     * Called by the engine's audio controller whenever the route or the device set changes. The
     * listener is registered in the constructor, onItemClicked and startNewStream, and
     * unregistered in releasePlayer.
     */
    public final AudioManagerEvents audioEventsListener = new AudioManagerEvents() {
        @Override
        public void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices) {

            // Before any row has been bound there is no button to redraw, so the event is ignored.
            if (audioRouteButton == null || context == null) return;

            Logger2.log(Log.DEBUG, "onAudioDeviceChanged", "onAudioDeviceChanged***: " + availableAudioDevices.toString());
            Logger2.log(Log.DEBUG, "onAudioDeviceChanged", "onAudioDeviceChanged****: Current Selected " + selectedAudioDevice.name());
            Logger2.log(Log.DEBUG, "**route", "onAudioDeviceChanged : audioRouteButton "+audioRouteButton.hashCode());

            // The icon is recomputed from the controller rather than from the arguments, so it
            // always reflects the controller's current selection.
            audioRouteButton.setImageDrawable(getAudioRouteDrawable());

            //RecyclerView handles onBindViewHolder for each Item Separately.
            if (adapter != null)
                adapter.notifyItemChanged(selectedPosition);
        }
    };


    public AudioPlayerManager(Context context) {

        // Created once and never replaced. After releasePlayer releases it, this manager cannot
        // play again.
        mediaPlayer = new MediaPlayer();

        // Routes playback through the voice-call stream. This matches the MODE_IN_COMMUNICATION
        // switch in requestAudioFocus, which lets the engine's earpiece, headset, Bluetooth or
        // speaker routing apply.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnErrorListener(this);

        this.context = context;
        EvrizoApplication.AppContextProvider.getInstance().getEngineManager().engine.getAudioController().registerAudioManagerEventsListener(audioEventsListener);
    }

    /**
     * Asks for focus only when the flag is false, so repeated calls do not stack requests. The
     * result is the flag itself: a denied request leaves it false and resumePlayback and
     * onPrepared then do not start the player.
     */
    public boolean requestAudioFocus() {
        if (!audioFocusGranted)
        {
            if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                    == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                int mMode = audioManager.getMode();
                // The mode is saved only when this call changes it. If the device is already in
                // communication mode, nothing is recorded and releaseAudioFocus leaves the mode
                // alone.
                if (mMode != AudioManager.MODE_IN_COMMUNICATION) {
                    savedAudioMode = mMode;
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                }
                audioFocusGranted = true;
            }
        }
        return audioFocusGranted;
    }

    /**
     * Safe to call repeatedly. Each caller (pause, stop, release) runs it without checking whether
     * focus is held.
     */
    public void releaseAudioFocus()
    {
        if(audioManager != null) {
            // The flag clears only when the system confirms the abandon. Otherwise the next
            // requestAudioFocus call skips the request.
            if (audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                audioFocusGranted = false;
            }
            // Restores the saved mode once and then resets the sentinel, so a second release does
            // not reapply it.
            if (savedAudioMode != AudioManager.MODE_INVALID) {
                audioManager.setMode(savedAudioMode);
                savedAudioMode = AudioManager.MODE_INVALID;
            }
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Transient and permanent loss are handled the same way: clear the flag and pause. Any
        // other change value, such as a duck request, is ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                resumePlayback();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                audioFocusGranted = false;
                pauseMedia();
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                audioFocusGranted = false;
                pauseMedia();
                break;
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        // The percentage refers to the stream's total length, not to the current position.
        bufferPercent = i;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Natural end of playback resets the row the same way as an explicit stop.
        stopMediaPlayer();
    }


    /**
     * Returns false instead of throwing when the player is in a state where isPlaying is illegal.
     */
    public boolean isPlayingSafe() {
        if (mediaPlayer == null)
            return false;

        try {
            return mediaPlayer.isPlaying();

        } catch (IllegalStateException e) {
        }

        return false;
    }

    /**
     * Switching rows stops progress updates and pauses any playback before the new row's route
     * button is stored. The RTC audio manager is then started and the route initialised, so the
     * icon drawn at the end matches the engine's current device.
     */
    public void onItemClicked(View itemView, ImageView audioRouteButton) {

        // Stop existing progress timer tasks; the selected item is changing
        cancelTimers();

        pauseMedia();
        barExpanded = false;
        Logger2.log(Log.DEBUG, "expand", "///////Going to set to false   itemViewOnClick" );

        this.itemView = itemView;

        this.audioRouteButton = audioRouteButton;
        Logger2.log(Log.DEBUG, "**route", "itemViewOnClick : audioRouteButton "+ this.audioRouteButton.hashCode());
        EvrizoApplication.AppContextProvider.getInstance().getEngineManager().engine.getAudioController().startRtcAudioManager();
        EvrizoApplication.AppContextProvider.getInstance().getEngineManager().engine.getAudioController().registerAudioManagerEventsListener(audioEventsListener);
        EvrizoApplication.AppContextProvider.getInstance().getEngineManager().engine.getAudioController().initAudioRoute();
        if (audioRouteButton != null) {
            audioRouteButton.setImageDrawable(getAudioRouteDrawable());
        }
    }


    /**
     * playButton is used only while the player is playing, and a row has been bound by then. Focus
     * is released even if nothing was playing.
     */
    public void pauseMedia() {
        try {
            if (mediaPlayer.isPlaying()) {
                playButton.setImageResource(R.drawable.ic_content_play);
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        releaseAudioFocus();
    }

    /**
     * Does nothing before onPrepared. If focus was lost and cannot be regained, the player stays
     * paused and the icon is unchanged.
     */
    public void resumePlayback() {
        if (prepared) {
            if(audioFocusGranted)
            {
                playButton.setImageResource(R.drawable.ic_content_pause);
                mediaPlayer.start();
            }
            else if(requestAudioFocus())
            {
                playButton.setImageResource(R.drawable.ic_content_pause);
                mediaPlayer.start();
            }
        }
    }


    /* Releases the media player, cancels the progress timers and clears the context and audio
     * manager references. */
    public void releasePlayer() {
        // With no selected row, the stop (which hides the row) runs only if the bound row is still
        // visible. With a selection, it always runs.
        if(selectedPosition == RecyclerView.NO_POSITION)
        {
            if(itemView!=null && itemView.getVisibility() == View.VISIBLE )
                stopMediaPlayer();
        }
        else {stopMediaPlayer();}

        releaseAudioFocus();
        // stopMediaPlayer only rewinds, so a playing player is stopped here before release.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        cancelTimers();
        // Terminal for this manager: the final MediaPlayer cannot be recreated.
        mediaPlayer.release();
        // A timer task that is already running reads this null context and skips its UI update.
        context = null;
        audioManager = null;
        EvrizoApplication.AppContextProvider.getInstance().getEngineManager().engine.getAudioController().unRegisterAudioDevicesListener(audioEventsListener);
    }


    /**
     * Seeks a prepared player to 0 instead of stopping, so it stays prepared and resumePlayback can start it
     * again. Selection and currentId are cleared only if playback had expanded the bar. The row is
     * hidden in every case.
     */
    public void stopMediaPlayer() {
        // After handleStreamFailure the player has been reset and prepared is false, so the seek
        // is skipped; seekTo in that state would throw.
        if (prepared)
            mediaPlayer.seekTo(0);

        // Make sure to cancel and reset all of the timers and progress bars, then change the
        // appearance of the view to reflect stopped state.
        if (seekBar != null)
            seekBar.setProgress(0);

        if (elapsedTime != null)
            elapsedTime.setText(formatTime(0));

        Logger2.log(Log.DEBUG, "expand", "Going to Stop Media" );
        // Timers are cancelled before the play icon is restored, so a pending progress tick cannot
        // overwrite the reset bar afterwards.
        cancelTimers();
        if (playButton != null)
            playButton.setImageResource(R.drawable.ic_content_play);

        releaseAudioFocus();
        // Reset Wake Lock / Screenlock override flag
        if (context instanceof Activity)
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A stop that happens before playback ever began, such as a failed prepare, keeps the
        // current selection and id.
        if(barExpanded) {
            selectedPosition = RecyclerView.NO_POSITION;
            currentId = "";
            barExpanded = false;
            Logger2.log(Log.DEBUG, "expand", "///////Going to set to false  stopMediaPlayer" );
        }

        if (itemView != null)
            itemView.setVisibility(View.GONE);

    }


    /*
     * Cancels the progress timer and its task.
     * */
    public void cancelTimers() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }

        if (timer != null) {
            timer.cancel();
            // A cancelled java.util.Timer cannot schedule again, so the field is nulled and
            // callers create a fresh Timer each time. purge drops the cancelled tasks from its
            // queue.
            timer.purge();
            timer = null;
        }
    }

    public void startNewStream(final Uri mediaUri, String id, ImageView playButton,
                               View itemView, final Context context, ImageView audioRouteButton) {

        // Without a validated network the call returns before touching any state, so the previous
        // row and stream stay as they were.
        if (!AppUtils.isNetworkValidated(context))
            return;

        this.context = context;
        // This is the only place audioManager is assigned, so focus requests work only after a
        // stream has been started.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        EvrizoApplication.AppContextProvider.getInstance().getEngineManager().engine.getAudioController().startRtcAudioManager();
        EvrizoApplication.AppContextProvider.getInstance().getEngineManager().engine.getAudioController().registerAudioManagerEventsListener(audioEventsListener);
        EvrizoApplication.AppContextProvider.getInstance().getEngineManager().engine.getAudioController().initAudioRoute();
        barExpanded = false;
        Logger2.log(Log.DEBUG, "expand", "///////Going to set to false   startNewStream" );
        // Returns the player to the idle state, the only state in which setDataSource is accepted.
        mediaPlayer.reset();

        // These are still the previous row's views. Disabling the bar and removing its listener
        // stops the old row from seeking the new stream.
        if (seekBar != null) {
            seekBar.setEnabled(false);
            seekBar.setProgress(0);
            seekBar.setOnProgressChangeListener(null);
            this.playButton.setImageResource(R.drawable.ic_content_play);
        }

        bufferPercent = 0;

        if (elapsedTime != null)
            elapsedTime.setText("00:00");

        // Set up view references
        this.itemView = itemView;
        // From here on the view fields refer to the new row.
        seekBar = (DiscreteSeekBar) itemView.findViewById(com.evrizo.mobile.android.tele2.R.id.seekbar);

        boolean isDarkTheme = ThemeHelper.isDarkColor(context.getResources().getColor(R.color.actionbar_color));

        // On a light action bar the seek bar is tinted with the theme's primary text colour and a
        // white thumb. Dark themes keep the widget's own colours.
        if(!isDarkTheme && seekBar!=null)
        {
            int primaryColor = ThemeHelper.getTextColorPrimary(context);
            int thumbColor = context.getResources().getColor(R.color.white);
            seekBar.setTrackColor(primaryColor);
            seekBar.setRippleColor(primaryColor);
            seekBar.setThumbColor(primaryColor,thumbColor);
            seekBar.setScrubberColor(primaryColor);
        }
        elapsedTime = (TextView) itemView.findViewById(R.id.elapsed_time);
        durationView = (TextView) itemView.findViewById(R.id.duration);
        elapsedTime.setText(formatTime(0));
        durationView.setText(formatTime(0));


        // The bar stays hidden behind the loading indicator until ProgressTimerTask sees playback
        // with more than 80% buffered.
        seekBar.setVisibility(View.GONE);
        Logger2.log(Log.DEBUG, "expand", "Going to visible loading media bar to selected value"+selectedPosition );
        this.itemView.findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);

        Logger2.log(Log.DEBUG, "expand", "****Old id is "+currentId+"****** new id is "+id );
        // Cleared before preparing so resumePlayback cannot start the player and stopMediaPlayer
        // cannot seek it until onPrepared runs.
        prepared = false; // Reset prepared flag because it's no longer prepared.

        this.mediaUri = mediaUri;
        this.currentId = id;
        this.playButton = playButton;

        this.audioRouteButton = audioRouteButton;
        Logger2.log(Log.DEBUG, "**route", "startNewStream : audioRouteButton "+this.audioRouteButton.hashCode());

        // Start MediaPlayer for the new media.
        seekBar.setEnabled(true);
        seekBar.setNumericTransformer(new SeekBarValueFormatter(this));
        // The listener is attached only after the previous row's bar has been detached above.
        seekBar.setOnProgressChangeListener(this);

        // A failed setDataSource or prepareAsync is logged, then the player is reset and the row
        // is hidden.
        try {
            mediaPlayer.setDataSource(this.mediaUri.toString());
            // Preparation finishes later on onPrepared or onError. Only exceptions thrown
            // synchronously by these two calls reach the catch block.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Logger2.logError("AudioPlayerManager",e.toString());
            handleStreamFailure();
        }

    }

    /**
     * Shows minutes and seconds within the hour; hours are dropped. Example: 125000 ms gives 2 min
     * − 0 and 125 s − 120 = 5, so "02:05". 3725000 ms (1 h 2 min 5 s) also gives "02:05".
     */
    public static String formatTime(int millis) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    /**
     * Pausing cancels the progress timer first. Playing restarts a 50 ms timer with no initial
     * delay, then resumes; the bar is marked expanded even if resumePlayback cannot start because
     * the stream is not yet prepared.
     */
    public void togglePlayback() {
        if (mediaPlayer.isPlaying()) {
            cancelTimers();
            pauseMedia();
        } else {
            barExpanded = true;
            cancelTimers();
            timer = new Timer();
            progressTask = new ProgressTimerTask();
            timer.schedule(progressTask, 0, 50);
            resumePlayback();
        }
    }

    /**
     * Rebinds a recycled row to the stream already loaded, copying its current duration and
     * position onto the new views without resetting the player.
     */
    public void updateMediaBar(ImageView playButton, View itemView, ImageView audioRouteButton) {

        this.playButton = playButton;
        // Set up view references
        this.audioRouteButton = audioRouteButton;
        Logger2.log(Log.DEBUG, "**route", "updateMediaBar : audioRouteButton "+this.audioRouteButton.hashCode());

        this.itemView = itemView;
        seekBar = (DiscreteSeekBar) itemView.findViewById(com.evrizo.mobile.android.tele2.R.id.seekbar);
        elapsedTime = (TextView) itemView.findViewById(R.id.elapsed_time);
        durationView = (TextView) itemView.findViewById(R.id.duration);
        seekBar.setEnabled(true);
        seekBar.setMin(0);
        int duration = 0;
        int currentPos = 0;
        Logger2.log(Log.DEBUG, "expand", "Going to set old value of media bar to selected value"+selectedPosition );
        // If the player's state does not allow these queries, both values stay 0 and the bar shows
        // 00:00 of 00:00.
        try {
            duration = this.mediaPlayer.getDuration();
            currentPos = this.mediaPlayer.getCurrentPosition();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // Progress units are milliseconds, matching the seekTo call in onProgressChanged.
        seekBar.setMax(duration);
        durationView.setText(formatTime(duration));
        elapsedTime.setText(formatTime(currentPos));
        seekBar.setProgress(currentPos);
        seekBar.setOnProgressChangeListener(this);
        // The bubble over the thumb shows the millisecond value as mm:ss via formatTime.
        seekBar.setNumericTransformer(new DiscreteSeekBar.NumericTransformer() {
            @Override
            public int transform(int value) {
                return value;
            }

            @Override
            public boolean useStringTransform() {
                return true;
            }

            @Override
            public String transformToString(int value) {
                return formatTime(value);
            }
        });

    }

    /**
     * The timer is scheduled before the focus request, so progress updates run even when focus is
     * denied and playback does not start.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Cancel all timers, then schedule a new timer to update the media progress.
        cancelTimers();
        timer = new Timer();
        progressTask = new ProgressTimerTask();
        timer.schedule(progressTask, 0, 50);
        // prepared is set afterwards regardless of the outcome, so a later togglePlayback can
        // still start playback once focus becomes available.
        if (requestAudioFocus()) {
            mp.start();
            playButton.setImageResource(R.drawable.ic_content_pause);
        }
        prepared = true;
        // Keep the progress bar updated as the media plays
        seekBar.setMin(0);
        seekBar.setProgress(0);
        // Max is the duration in milliseconds, so the timer's getCurrentPosition values map
        // directly onto the bar.
        seekBar.setMax(mp.getDuration());
        durationView.setText(formatTime(mp.getDuration()));
        barExpanded = true;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Only user drags seek the player; the timer's own setProgress calls arrive with fromUser
        // false and would otherwise seek back on every tick.
        if (mediaPlayer != null && fromUser) {
            mediaPlayer.seekTo(progress);
            elapsedTime.setText(formatTime(progress));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int progress, boolean fromUser) {
        try {
            if (mediaPlayer != null && fromUser) {
                mediaPlayer.seekTo(progress);
                elapsedTime.setText(formatTime(progress));
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the Timer's background thread and posts all view work to the UI thread. This
     * requires context to be an Activity.
     */
    public final class ProgressTimerTask extends java.util.TimerTask {
        @Override
        public void run() {
            // The field is read once, so a concurrent releasePlayer nulling it cannot slip in
            // between the check and the use.
            final Context ctx = context;
            if(ctx!=null ) { //Maybe used after release player
                ((Activity) ctx).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (seekBar != null) {
                            try {
                                if (mediaPlayer.isPlaying())
                                {
                                    // The loading indicator is swapped for the seek bar only while
                                    // playing with more than 80% buffered. Example: at 60% the
                                    // spinner stays.
                                    if (bufferPercent > 80) {
                                        seekBar.setVisibility(View.VISIBLE);
                                        itemView.findViewById(R.id.loading_progress).setVisibility(View.GONE);
                                    }
                                }

                                // Updated on every tick even while paused, so the bar and label
                                // always match the player's position.
                                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                elapsedTime.setText(formatTime(mediaPlayer.getCurrentPosition()));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Every player error is reported as handled after resetting the row.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        // Returning true marks the error as handled. MediaPlayer then does not follow it with
        // onCompletion, so the bar is reset here.
        handleStreamFailure();
        return true;
    }

    /**
     * Clears the stream identity and hides the loading indicator before stopMediaPlayer. Because
     * prepared is now false, stopMediaPlayer skips its seek on the freshly reset player.
     */
    private void handleStreamFailure() {
        mediaPlayer.reset();
        prepared = false;
        currentId = "";
        if (itemView != null)
            itemView.findViewById(R.id.loading_progress).setVisibility(View.GONE);
        stopMediaPlayer();
    }




}
