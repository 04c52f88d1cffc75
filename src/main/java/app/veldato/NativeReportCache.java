/*
 * Tracks native report sessions. It checks whether a session's cached data exists and hands out
 * per-session file access built from SessionPathProvider directories.
 */
package app.veldato;

import la.f;

import ra.a1_2;

public final class NativeReportCache implements la.a_2 {
    public final boolean autoFlush;
    public final SessionPathProvider pathProvider;

    public String activeSessionId;

    public NativeReportCache(SessionPathProvider pathProvider, boolean autoFlush) {
        this.pathProvider = pathProvider;
        this.autoFlush = autoFlush;
    }

    @Override
    public f a(String sessionId) {
        return new SessionFileAccess(pathProvider.getDirectories(sessionId));
    }

    @Override
    public boolean b() {
        // Returns false until d has recorded a session id; after that, it defers to c for that
        // session.
        return activeSessionId != null && c(activeSessionId);
    }

    @Override
    public boolean c(String sessionId) {
        SessionDirectories dirs = pathProvider.getDirectories(sessionId);
        SessionDirectories.CachedSession cached = dirs.session;
        // A session counts as present if its cached file exists on disk or a cached entry is held,
        // even when there is no file.
        return cached != null
                && ((cached.file != null && cached.file.exists()) || cached.entry != null);
    }

    @Override
    public synchronized void d(String sessionId, long timestamp, a1_2 nativeReport) {
        // The id is recorded before the b_2 object is built, and a() is called on that object only
        // when autoFlush is set.
        activeSessionId = sessionId;
        com.google.firebase.crashlytics.ndk.b_2 session =
                new com.google.firebase.crashlytics.ndk.b_2(this, sessionId, timestamp, nativeReport);
        if (autoFlush) {
            session.a();
        }
    }
}
