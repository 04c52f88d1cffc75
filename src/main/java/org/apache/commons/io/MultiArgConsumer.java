/*
 * Passes each element, together with two captured objects, to one of six static helpers chosen by
 * kind. The helpers cover FileUtils, FileAlterationObserver, EnumUtils, DiffBuilder, DiffResult
 * and MethodUtils. The captured objects are reused on every call, so lists, arrays, maps and
 * builders among them collect results across the whole iteration. Unlike its sibling classes, the
 * constructor takes the kind first.
 */
package org.apache.commons.io;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Method;
import java.util.EnumSet;
import java.util.List;
import java.util.TreeMap;
import java.util.function.Consumer;

import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.io.monitor.FileEntry;
import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.builder.Diff;
import org.apache.commons.lang3.builder.DiffBuilder;
import org.apache.commons.lang3.builder.DiffResult;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.reflect.MethodUtils;

/* Consumer that passes each element with two captured objects; the kind selects the action. */
public final class MultiArgConsumer implements Consumer {
    public final int kind;

    /**
     * Passed as the first argument of every helper call, before the second captured object and
     * before the element.
     */
    public final Object first;

    public final Object second;

    public MultiArgConsumer(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FileUtils.n((List) this.first, (FilenameFilter) this.second, (File) obj);
                return;
            case 1:
                // The element is the listener here; the entry and file stay fixed, so each
                // listener is called for the same entry.
                FileAlterationObserver.d((FileEntry) this.first, (File) this.second, (FileAlterationListener) obj);
                return;
            case 2:
                // The long array and the enum set are shared across calls, so each enum element is
                // handled against the same pair.
                EnumUtils.d((long[]) this.first, (EnumSet) this.second, (Enum) obj);
                return;
            case 3:
                DiffBuilder.G((DiffBuilder) this.first, (String) this.second, (Diff) obj);
                return;
            case 4:
                // Both builders are captured, so every Diff element goes into the same two
                // builders in arrival order.
                DiffResult.b((ToStringBuilder) this.first, (ToStringBuilder) this.second, (Diff) obj);
                return;
            // Kind 5 and any other unmatched kind land here, with the parameter types and the
            // TreeMap shared across every Method element.
            default:
                MethodUtils.b((Class[]) this.first, (TreeMap) this.second, (Method) obj);
                return;
        }
    }
}
