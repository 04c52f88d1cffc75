/*
 * Answers a boolean question about one captured file and one captured instant by delegating to
 * FileUtils. Kind 0 uses one helper and every other kind the other. Both values are fixed at
 * construction, so repeated calls re-evaluate the same pair.
 */
package org.apache.commons.io;

import java.io.File;
import java.time.Instant;

import org.apache.commons.io.function.IOBooleanSupplier;

/* Boolean check on a captured file and instant; the kind selects the check. */
public final class FileInstantBooleanSupplier implements IOBooleanSupplier {
    public final int kind;
    public final Instant value;

    public final File file;

    public FileInstantBooleanSupplier(File file, Instant instant, int kind) {
        this.kind = kind;
        this.file = file;
        this.value = instant;
    }

    @Override // org.apache.commons.io.function.IOBooleanSupplier
    public final boolean getAsBoolean() {
        switch (this.kind) {
            case 0:
                return FileUtils.j(this.file, this.value);
            // Reached for every kind except 0.
            default:
                return FileUtils.k(this.file, this.value);
        }
    }
}
