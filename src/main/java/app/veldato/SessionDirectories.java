/*
 * Holds the directories and cached-session data for one session. Values are filled in through the
 * mutable Builder and copied once by the constructor; NativeReportCache and SessionFileAccess then
 * read them.
 */
package app.veldato;

import java.io.File;

import ra.b0_2;
import ra.e1_2;

public final class SessionDirectories {
    public final CachedSession session;
    public final File rootDir;
    public final File openDir;
    public final File reportDir;
    public final File priorityDir;
    public final File metadataDir;

    public SessionDirectories(Builder builder) {
        this.session = builder.session;
        this.rootDir = builder.rootDir;
        this.openDir = builder.openDir;
        this.reportDir = builder.reportDir;
        this.priorityDir = builder.priorityDir;
        this.metadataDir = builder.metadataDir;
    }

    /**
     * file and entry may each be null; NativeReportCache treats the session as present when either
     * one is usable.
     */
    public static final class CachedSession {
        public final File file;
        public final e1_2.a_2 entry;

        public CachedSession(File file, b0_2 entry) {
            this.file = file;
            this.entry = entry;
        }
    }

    /**
     * Fields are assigned directly with no checks, and any left unset become null in the built
     * object.
     */
    public static final class Builder {
        public CachedSession session;
        public File rootDir;
        public File openDir;
        public File reportDir;
        public File priorityDir;
        public File metadataDir;
    }
}
