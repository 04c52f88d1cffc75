/*
 * Plays one of two roles, set by the constructor used. Built from a file, a flag and a string
 * array, get passes all three to FileUtils. Built from a context, an intent and a flag, then
 * returns any result other than 402 unchanged. On 402 it starts the intent again with the flag and
 * chains a follow-up on a direct executor.
 */
package org.apache.commons.io;

import android.content.Context;
import android.content.Intent;

import executor.DirectExecutor;
import messaging.IntentStarter;
import tasks.Observable;
import tasks.ResultContinuation;

import java.io.File;

import org.apache.commons.io.function.IOSupplier;
import org.gallarel.android.sdk.internal.session.room.state.b_2;

/*
 * Either supplies a file listing from captured arguments, or, as a continuation,
 * retries with the captured context and intent when the result is 402.
 */
public final class ContextIntentSupplier implements IOSupplier, ResultContinuation {
    public final Object target;
    /**
     * Typed as Cloneable so it can hold either an Intent or a String array. The methods cast it
     * back, so calling the method that does not match the constructor throws ClassCastException.
     */
    public final Cloneable extra;
    public final boolean flag;

    @Override // tasks.ResultContinuation
    public Object then(Observable observable) {
        Context context = (Context) this.target;
        Intent intent = (Intent) this.extra;
        // Unboxing assumes the result is a non-null Integer. For example, 200 returns the same
        // observable untouched, and only 402 triggers the restart.
        if (((Integer) observable.getResult()).intValue() != 402) {
            return observable;
        }
        return IntentStarter.start(context, intent, this.flag).chain(new DirectExecutor(0), new b_2(12));
    }

    public ContextIntentSupplier(Context context, Intent intent, boolean flag) {
        this.target = context;
        this.extra = intent;
        this.flag = flag;
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public final Object get() {
        return FileUtils.a((File) this.target, this.flag, (String[]) this.extra);
    }

    public ContextIntentSupplier(File file, boolean flag, String[] strArr) {
        this.target = file;
        this.flag = flag;
        this.extra = strArr;
    }
}
