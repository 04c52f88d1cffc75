/*
 * Tests each given object against one captured string, with the test fixed by the constructor's
 * kind. Kinds 0 and 1 compare strings directly, ignoring case or exactly. Kinds 2 to 12 pass the
 * string and the cast object to helpers in IOCase, FileSystemProviders, WildcardFilter,
 * LocaleUtils, RuntimeEnvironment, DefaultExceptionContext and MethodUtils. Any other kind goes to
 * the imaging Util helper.
 */
package org.apache.commons.io;

import java.lang.reflect.Method;
import java.nio.file.spi.FileSystemProvider;
import java.util.Locale;
import java.util.function.Predicate;

import org.apache.commons.imaging.ImageParser;
import org.apache.commons.imaging.internal.Util;
import org.apache.commons.io.file.spi.FileSystemProviders;
import org.apache.commons.io.filefilter.WildcardFilter;
import org.apache.commons.lang3.LocaleUtils;
import org.apache.commons.lang3.RuntimeEnvironment;
import org.apache.commons.lang3.exception.DefaultExceptionContext;
import org.apache.commons.lang3.reflect.MethodUtils;
import org.apache.commons.lang3.tuple.Pair;

/* Predicate on a captured string; the kind selects the test. */
public final class DispatchPredicate implements Predicate {
    public final int kind;

    /**
     * Always the receiver or first argument of the test, so a null here makes kinds 0 and 1 throw
     * NullPointerException.
     */
    public final String value;

    public DispatchPredicate(String str, int kind) {
        this.kind = kind;
        this.value = str;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            // For example, "TXT" against "txt" is true here but false under kind 1. A null element
            // gives false rather than an exception.
            case 0:
                return this.value.equalsIgnoreCase((String) obj);
            case 1:
                return this.value.equals((String) obj);
            case 2:
                return IOCase.a(this.value, (IOCase) obj);
            case 3:
                return FileSystemProviders.a(this.value, (FileSystemProvider) obj);
            case 4:
                return WildcardFilter.b(this.value, (String) obj);
            case 5:
                return LocaleUtils.b(this.value, (Locale) obj);
            case 6:
                return LocaleUtils.c(this.value, (Locale) obj);
            case 7:
                return RuntimeEnvironment.a(this.value, (String) obj);
            case 8:
                return DefaultExceptionContext.a(this.value, (Pair) obj);
            case 9:
                return DefaultExceptionContext.b(this.value, (Pair) obj);
            case 10:
                return DefaultExceptionContext.c(this.value, (Pair) obj);
            case 11:
                return MethodUtils.e(this.value, (Method) obj);
            case 12:
                return MethodUtils.g(this.value, (Method) obj);
            // Kind 13 and any kind above it arrive here, so the element must be an ImageParser or
            // the cast throws ClassCastException.
            default:
                return Util.b(this.value, (ImageParser) obj);
        }
    }
}
