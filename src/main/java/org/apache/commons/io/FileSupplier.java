/*
 * Computes values from one captured file through FileUtils, and the kind is read separately by
 * each interface method. For getAsLong, kind 1 selects one helper and any other kind a second. For
 * get, kind 0 and kind 3 each pick their own helper and every other kind a third.
 */
package org.apache.commons.io;

import java.io.File;

import org.apache.commons.io.function.IOLongSupplier;
import org.apache.commons.io.function.IOSupplier;

/* Supplies a value computed from a captured file; the kind selects the computation. */
public final class FileSupplier implements IOSupplier, IOLongSupplier {
    public final int kind;
    public final File value;

    public FileSupplier(File file, int kind) {
        this.kind = kind;
        this.value = file;
    }

    @Override // org.apache.commons.io.function.IOLongSupplier
    public final long getAsLong() {
        switch (this.kind) {
            case 1:
                return FileUtils.i(this.value);
            // Kinds 0 and 3 also land here, since only kind 1 is singled out for the long result.
            default:
                return FileUtils.f(this.value);
        }
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return FileUtils.o(this.value);
            case 3:
                return FileUtils.d(this.value);
            // Kind 1 arrives here for get, so one instance can yield a long and an object from
            // different helpers.
            default:
                return FileUtils.h(this.value);
        }
    }
}
