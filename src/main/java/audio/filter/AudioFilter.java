/*
 * Declares a filter that reads count samples from a source buffer at one offset and writes to a
 * target buffer at another.
 */
package audio.filter;

import java.nio.ShortBuffer;

import media.ViewFinder;

public interface AudioFilter {
    public static final ViewFinder KIND_10 = new ViewFinder(10);
    public static final ViewFinder KIND_11 = new ViewFinder(11);

    void process(ShortBuffer source, int sourceOffset, ShortBuffer target, int targetOffset, int count);
}
