package modules;

import android.content.Context;

/**
 * Holds the application context the app component is built with.
 */
public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
