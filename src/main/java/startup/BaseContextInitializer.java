package startup;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application's base context from attachBaseContext, before onCreate runs.
 */
public final class BaseContextInitializer {
    public static Context baseContext;

    private BaseContextInitializer() {
    }

    public static void install(Application application) {
        baseContext = application.getBaseContext();
    }
}
