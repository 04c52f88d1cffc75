/*
 * Derives an AAC-LC output audio format from one or more input formats: it keeps the largest
 * channel count and the smallest sample rate among the inputs, copies the bitrate from a lone
 * input that declares one or otherwise estimates it, and always reports the track as compressing.
 */
package audio;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.otaliastudios.transcoder.common.TrackStatus;

import java.util.ArrayList;

public final class AacTrackStrategy implements TrackStrategy {

    @Override
    public final TrackStatus configure(ArrayList<MediaFormat> inputs, MediaFormat mediaFormat) {
        int channelCount = 0;
        int sampleRate;
        int bitRate;
        TrackStatus status;

        for (MediaFormat format : inputs) {
            channelCount = Math.max(channelCount, format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
        }

        // Starting at Integer.MAX_VALUE lets the first input's rate win the minimum; with no
        // inputs it stays at that value.
        sampleRate = Integer.MAX_VALUE;
        for (MediaFormat format : inputs) {
            sampleRate = Math.min(sampleRate, format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
        }

        if (inputs.size() == 1 && inputs.get(0).containsKey(MediaFormat.KEY_BIT_RATE)) {
            bitRate = inputs.get(0).getInteger(MediaFormat.KEY_BIT_RATE);
        } else {
            // The estimate is three quarters of the 16-bit PCM rate, so 44100 Hz stereo gives
            // 16*44100*2*0.75 = 1058400 bps.
            bitRate = (int) (long) (16L * sampleRate * channelCount * 0.75);
        }
        mediaFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
        mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);

        status = TrackStatus.COMPRESSING;

        return status;
    }

    public static final class Holder {}
}
