package theme;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * The app theme (AppTheme.kt, facade AppThemeKt) under the name and lowered signature the decompiled
 * lambdas call it by: Kotlin lambdas can't call a composable with an explicit composer.
 */
public final class AppTheme {
    private AppTheme() {
    }

    /** content is a composable lambda object. */
    public static void content(boolean darkTheme, Object content, Composer composer, int changed) {
        AppThemeKt.AppTheme(darkTheme, (Function2) content, composer, changed, 0);
    }
}
