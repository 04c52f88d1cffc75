/*
 * Creates a dialog with no title in a custom style. It pads the dialog's decor view by the
 * system-bar insets and sets the status and navigation bar icon appearance from ThemeHelper's
 * dark-mode check. onCreateDialog runs configureSystemBars on each dialog it builds.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;

import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.ThemeHelper;

import org.jetbrains.annotations.NotNull;

public class ThemedDialogFragment extends DialogFragment {

    public ThemedDialogFragment() {
        super();
        // The style must be set before onCreateDialog runs, so it is applied in the constructor.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyActionbarTheme);
    }

    @NotNull
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        configureSystemBars(dialog);
        return dialog;
    }

    public final void configureSystemBars(Dialog dialog) {
        if (dialog.getWindow() != null) {
            View decorView = dialog.getWindow().getDecorView();
            ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, insets) -> {
                // Keeps the dialog's content out from under the system bars.
                androidx.core.graphics.Insets bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            });
        }
        Window window = dialog.getWindow();
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, dialog.getWindow().getDecorView());


        boolean dk = ThemeHelper.isSystemDarkMode(dialog.getContext());
        // isSystemDarkMode is true in light mode, so light bar appearance (dark icons) is
        // requested in light mode and cleared in dark mode.
        if (dk) {
            insetsController.setAppearanceLightStatusBars(true);
            insetsController.setAppearanceLightNavigationBars(true);

        } else {
            insetsController.setAppearanceLightStatusBars(false);
            insetsController.setAppearanceLightNavigationBars(false);

        }

    }
}
