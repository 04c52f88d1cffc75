package app.dispatch;

import android.content.Context;
import android.content.Intent;

/**
 * Shared callback holder; the kind given at construction says which role an instance plays.
 * Kind 20: hands the engine's call events (intents) to the app as broadcasts.
 */
public final class DispatchCallback {
    public final Object owner;
    public final int kind;
    public final Context context;
    public final boolean flag;

    public DispatchCallback(Object owner, int kind, Context context, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.context = context;
        this.flag = flag;
    }

    public final void handleIntent(Intent intent) {
        context.sendBroadcast(intent);
    }
}
