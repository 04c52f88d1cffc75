package audio;

import android.media.MediaFormat;

import com.otaliastudios.transcoder.common.TrackStatus;

import java.util.ArrayList;

/**
 * Fills in an output format from the given input formats.
 */
public interface TrackStrategy {
    /**
     * Writes the output settings into mediaFormat and returns the resulting track status.
     */
    TrackStatus configure(ArrayList<MediaFormat> inputs, MediaFormat mediaFormat);
}
