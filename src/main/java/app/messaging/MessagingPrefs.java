/*
 * Returns the shared messaging preferences, opened in private mode from the application context
 * when one exists, so every caller here reads and writes the same file.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class MessagingPrefs {
    public static SharedPreferences getPreferences(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return context.getSharedPreferences("com.google.firebase.messaging", 0);
    }
}
