/*
 * Wraps one of several unrelated predicate-like calls behind java.util.function.Predicate, so a
 * single class can stand in for each of them. The constructor fixes a target object and an integer
 * kind. test then casts target and its argument to the types that kind expects, forwards the call
 * and returns the boolean result. Fields never change after construction and nothing is shared
 * between instances.
 */
package com.evrizo.mobile.android.chat;

import androidx.compose.animation.core.z0_2;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.function.Predicate;

import org.apache.commons.imaging.ImageFormat;
import org.apache.commons.imaging.ImageParser;
import org.apache.commons.imaging.internal.Util;
import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.file.PathFilter;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.WildcardFilter;
import org.apache.commons.io.input.BOMInputStream;
import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.ThreadUtils;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.reflect.MethodUtils;

public final class PredicateDispatcher implements Predicate {

    public final Object target;
    /**
     * Selects the branch in test. Values 0 through 12 are explicit cases, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;

    public PredicateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean test(Object t) { // evaluates the predicate selected by kind against target
        // No branch checks types before casting, so a target or argument of the wrong type for the
        // stored kind throws ClassCastException at this call.
        switch (kind) {
            case 0:
                // The result is unboxed to boolean, so a null result from invoke throws
                // NullPointerException.
                return (boolean) ((z0_2) target).invoke(t);
            case 1:
                return PathUtils.e((PathFilter) target, (Path) t);
            case 2:
                return ((IOFileFilter) target).accept((File) t);
            case 3:
                return WildcardFilter.a((Path) target, (String) t);
            case 4:
                return BOMInputStream.a((BOMInputStream) target, (ByteOrderMark) t);
            case 5:
                return ((FileAlterationObserver) target).equals((FileAlterationObserver) t);
            case 6:
                return ((FileAlterationListener) target).equals((FileAlterationListener) t);
            case 7:
                return ArrayUtils.d(t, (Object[]) target);
            case 8:
                return Functions.b((Functions.FailablePredicate) target, t);
            case 9:
                return ((ThreadUtils.ThreadGroupPredicate) target).test((ThreadGroup) t);
            case 10:
                return ((ThreadUtils.ThreadPredicate) target).test((Thread) t);
            case 11:
                return Failable.a((FailablePredicate) target, t);
            case 12:
                return MethodUtils.h((Class[]) target, (Method) t);
            default:
                return Util.d((ImageFormat) target, (ImageParser) t);
        }
    }
}
