package com.evrizo.mobile.android;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Shows seek bar values as time text from AudioPlayerManager.formatTime. The numeric value itself
 * passes through unchanged.
 */
public final class SeekBarValueFormatter extends DiscreteSeekBar.NumericTransformer {
    public final AudioPlayerManager formatter;

    public SeekBarValueFormatter(AudioPlayerManager callHeaderView) {
        this.formatter = callHeaderView;
    }

    @Override
    public final boolean useStringTransform() {
        // Returning true makes the seek bar label use transformToString.
        return true;
    }

    @Override
    public final int transform(int value) {
        return value;
    }

    @Override
    public final String transformToString(int value) {
        return AudioPlayerManager.formatTime(value);
    }
}
