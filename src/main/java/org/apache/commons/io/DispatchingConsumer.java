/*
 * Feeds each element into one captured target object, with the operation fixed by the
 * constructor's kind. The target accumulates state across calls: suppressed exceptions, member
 * filters of and/or filters, monitor observers, charset entries, enum set members, lines printed
 * to a stream or writer, methods in a list, or text in a StrBuilder. Some kinds instead pass
 * target and element to static helpers in ArchUtils, EnumUtils, Functions,
 * MultiBackgroundInitializer and Failable. The caller owns the target and sees every change it
 * receives.
 */
package org.apache.commons.io;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.ArchUtils;
import org.apache.commons.lang3.CharSet;
import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.arch.Processor;
import org.apache.commons.lang3.concurrent.BackgroundInitializer;
import org.apache.commons.lang3.concurrent.MultiBackgroundInitializer;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.text.StrBuilder;

/* Consumer that hands each element to a captured object; the kind selects the action. */
public final class DispatchingConsumer implements Consumer {
    public final int kind;

    /**
     * Its runtime type must match the kind. Every case casts it, so a mismatch only shows up as
     * ClassCastException on the first accept.
     */
    public final Object target;

    public DispatchingConsumer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((Exception) this.target).addSuppressed((Exception) obj);
                return;
            case 1:
                ((IOException) this.target).addSuppressed((Exception) obj);
                return;
            case 2:
                ((AndFileFilter) this.target).addFileFilter((IOFileFilter) obj);
                return;
            case 3:
                ((OrFileFilter) this.target).addFileFilter((IOFileFilter) obj);
                return;
            case 4:
                ((FileAlterationMonitor) this.target).addObserver((FileAlterationObserver) obj);
                return;
            case 5:
                ArchUtils.a((Processor) this.target, (String) obj);
                return;
            case 6:
                ((CharSet) this.target).add((String) obj);
                return;
            case 7:
                EnumUtils.a((EnumSet) this.target, (Enum) obj);
                return;
            case 8:
                Functions.i((Functions.FailableConsumer) this.target, obj);
                return;
            case 9:
                MultiBackgroundInitializer.b((ExecutorService) this.target, (BackgroundInitializer) obj);
                return;
            case 10:
                ((PrintStream) this.target).println((String) obj);
                return;
            case 11:
                ((PrintWriter) this.target).println((String) obj);
                return;
            case 12:
                ((Function) this.target).apply(obj);
                return;
            case 13:
                Failable.c((FailableConsumer) this.target, obj);
                return;
            case 14:
                ((List) this.target).add((Method) obj);
                return;
            // Kind 15 and any other kind append here, so every element type is accepted.
            default:
                ((StrBuilder) this.target).append(obj);
                return;
        }
    }
}
