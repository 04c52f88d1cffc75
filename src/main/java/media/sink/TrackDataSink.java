package media.sink;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import com.otaliastudios.transcoder.common.TrackType;

import java.nio.ByteBuffer;

/**
 * Receives the formats and samples of the tracks to be written.
 */
public interface TrackDataSink {

  /**
   * Called with the output format of a track.
   *
   * @param type Track type
   * @param outputFormat format of this track
   */
  void onTrackFormat(@NonNull TrackType type, @NonNull MediaFormat outputFormat);

  /**
   * Called with a sample of a track.
   *
   * @param type Track type
   * @param data Data buffer
   * @param info Buffer info
   */
  void onSampleWritten(@NonNull TrackType type, @NonNull ByteBuffer data, @NonNull MediaCodec.BufferInfo info);
}
