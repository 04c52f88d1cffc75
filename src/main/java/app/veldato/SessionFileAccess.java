/*
 * Exposes one SessionDirectories through the f interface, with each method returning a single
 * stored directory or cached-session value, unchecked.
 */
package app.veldato;

import java.io.File;

import la.f;

import ra.e1_2;

public final class SessionFileAccess implements f {
    public final SessionDirectories directories;

    public SessionFileAccess(SessionDirectories directories) {
        this.directories = directories;
    }

    @Override
    public File a() {
        return directories.priorityDir;
    }

    @Override
    public e1_2.a_2 b() {
        // Returns null when no cached session was recorded.
        SessionDirectories.CachedSession cached = directories.session;
        return cached != null ? cached.entry : null;
    }

    @Override
    public File c() {
        // Reads the session field with no null check, so the directories must hold a cached
        // session before this is called.
        return directories.session.file;
    }

    @Override
    public File d() {
        return directories.rootDir;
    }

    @Override
    public File e() {
        return directories.reportDir;
    }

    @Override
    public File f() {
        return directories.metadataDir;
    }

    @Override
    public File g() {
        return directories.openDir;
    }
}
