/*
 * Computes a value from one captured string through a static helper chosen by kind: 0 uses IOCase,
 * 1 uses SystemProperties, and any other kind the imaging Util helper. The string is fixed at
 * construction, so each get call recomputes from the same input.
 */
package org.apache.commons.io;

import java.util.function.Supplier;

import org.apache.commons.imaging.internal.Util;
import org.apache.commons.lang3.SystemProperties;

/* Supplies a value computed from a captured string; the kind selects the computation. */
public final class StringSupplier implements Supplier {
    public final int kind;

    public final String value;

    public StringSupplier(String str, int kind) {
        this.kind = kind;
        this.value = str;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return IOCase.c(this.value);
            case 1:
                return SystemProperties.a(this.value);
            // Reached for every kind other than 0 and 1.
            default:
                return Util.c(this.value);
        }
    }
}
