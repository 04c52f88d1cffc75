/*
 * Maps a file to a value by passing it, with the two captured filters, to one of two FileUtils
 * helpers. Kind 0 picks the first helper and every other kind the second. The filters are fixed at
 * construction and shared by every call.
 */
package org.apache.commons.io;

import java.io.File;

import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.function.IOFunction;

/* Function on a file using two captured filters; the kind selects the function. */
public final class FileFilterFunction implements IOFunction {
    public final IOFileFilter filter;
    public final int kind;

    public final IOFileFilter otherFilter;

    public FileFilterFunction(IOFileFilter iOFileFilter, IOFileFilter iOFileFilter2, int kind) {
        this.kind = kind;
        this.filter = iOFileFilter;
        this.otherFilter = iOFileFilter2;
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return FileUtils.s(this.filter, this.otherFilter, (File) obj);
            // Reached for every kind except 0.
            default:
                return FileUtils.u(this.filter, this.otherFilter, (File) obj);
        }
    }
}
