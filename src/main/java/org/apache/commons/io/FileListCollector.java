/*
 * Forwards each file it accepts to FileUtils, together with a recursion flag, a filename filter, a
 * directory and two lists captured at construction. The same list instances are passed on every
 * call, so whatever the helper adds to them builds up across all accepted files. The caller owns
 * the lists and reads them after iteration.
 */
package org.apache.commons.io;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/* Collects the files of each given directory through FileUtils. */
public final class FileListCollector implements Consumer {
    public final File directory;
    public final FilenameFilter filter;
    public final List files;
    public final List result;
    public final boolean recursive;

    public FileListCollector(boolean recursive, ArrayList files, FilenameFilter filter, File directory, List result) {
        this.recursive = recursive;
        this.files = files;
        this.filter = filter;
        this.directory = directory;
        this.result = result;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        List list = this.result;
        File file = (File) obj;
        FileUtils.g(this.recursive, this.files, this.filter, this.directory, list, file);
    }
}
