/*
 * Stretches interleaved 16-bit audio into a larger buffer by spreading low-level random frames
 * evenly among the copied input frames, at each step taking whichever stream has the larger
 * fraction still left.
 */
package app.audio2;

import text.StringUtils2;

import java.nio.ShortBuffer;
import java.util.Random;

public final class InsertStretcher implements AudioStretcher {

    public static final Random RANDOM = new Random();

    // Fills the extra output space by interleaving input frames with low-level noise frames.
    @Override
    public void insert(ShortBuffer input, ShortBuffer output, int channels) {

        // Output must have strictly more room than the input holds; otherwise there would be
        // nothing to insert.
        if (input.remaining() >= output.remaining()) {
            throw new IllegalArgumentException("Illegal use of AudioStretcher.INSERT");
        }

        if (channels != 1 && channels != 2) {
            throw new IllegalArgumentException(StringUtils2.withValue(channels,
                    "Illegal use of AudioStretcher.INSERT. Channels:"));
        }

        int inputFrames = input.remaining() / channels;
        int outputFrames = (int) Math.floor((output.remaining()
                - input.remaining() /* >= 0 */)
                / (double) channels);

        float inputTotal = inputFrames;
        float inputRemaining = inputTotal / inputTotal;
        float outputTotal = outputFrames;
        float outputRemaining = outputFrames / outputTotal;

        while (inputFrames > 0 || outputFrames > 0) {
            // Ties go to input. With 4 input frames and 4 filler frames, both fractions start at
            // 1, giving input, noise, input, noise and so on. Once either count reaches 0 its
            // fraction is 0, and the other stream finishes.
            if (inputRemaining >= outputRemaining) {
                output.put(input.get());
                if (channels == 2) {
                    output.put(input.get());
                }

                inputFrames--;
                inputRemaining = inputFrames / inputTotal;
            } else {
                // Noise samples range from 0 to 299 and are never negative.
                output.put((short) RANDOM.nextInt(300));
                if (channels == 2) {
                    output.put((short) RANDOM.nextInt(300));
                }

                outputFrames--;
                outputRemaining = outputFrames / outputTotal;
            }
        }
    }
}
