/*
 * Contract for writing input audio into a larger output buffer.
 */
package app.audio2;

import java.nio.ShortBuffer;

public interface AudioStretcher {
    AudioStretcher NONE = new InsertStretcher();

    void insert(ShortBuffer input, ShortBuffer output, int channels);
}
