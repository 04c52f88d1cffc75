/*
 * Answers a boolean question about two captured files by delegating to FileUtils, with the files
 * passed in constructor order. Kind 0 uses one helper and every other kind the other.
 */
package org.apache.commons.io;

import java.io.File;

import org.apache.commons.io.function.IOBooleanSupplier;

/* Boolean check on two captured files; the kind selects the check. */
public final class FilePairBooleanSupplier implements IOBooleanSupplier {
    public final int kind;
    public final File value;

    public final File other;

    public FilePairBooleanSupplier(File file, File file2, int kind) {
        this.kind = kind;
        this.value = file;
        this.other = file2;
    }

    @Override // org.apache.commons.io.function.IOBooleanSupplier
    public final boolean getAsBoolean() {
        switch (this.kind) {
            case 0:
                return FileUtils.r(this.value, this.other);
            // Reached for every kind except 0.
            default:
                return FileUtils.q(this.value, this.other);
        }
    }
}
