/*
 * Produces an object for a requested size, with the kind fixed at construction choosing which of
 * five creation paths is used, so one class can serve as several size-to-object functions.
 */
package com.evrizo.mobile.android;

import java.util.function.IntFunction;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.comparator.CompositeFileComparator;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

/**
 * Creates an object for the given size; the kind picks which factory is used.
 */
public final class ArrayFactory implements IntFunction {

    @Override
    public final Object apply(int size) {
        // Kind 0 builds a String array of length size, kinds 1 to 3 delegate to static helpers,
        // and every other kind, negative ones included, falls to the default branch.
        switch (kind)
        {
            case 0:
                return new String[size];

            case 1:
                return FileUtils.m(size);

            case 2:
                return CompositeFileComparator.b(size);

            case 3:
                return FileAlterationObserver.g(size);

            default:
                return ReflectionToStringBuilder.a(size);
        }
    }
    public final int kind;
    public ArrayFactory(int kind)
    {
        this.kind = kind;
    }
}
