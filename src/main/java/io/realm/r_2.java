/*
 * Asks for compaction only when the file is over 50 MiB and less than half of it is used.
 */
package io.realm;

public class r_2 implements CompactOnLaunchCallback {
    @Override // io.realm.CompactOnLaunchCallback
    public boolean shouldCompact(long totalBytes, long usedBytes) {
        return totalBytes > 52428800 && ((double) usedBytes) / ((double) totalBytes) < 0.5d;
    }
}
