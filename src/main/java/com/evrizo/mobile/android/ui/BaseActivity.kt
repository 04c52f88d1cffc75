/*
 * Base for activities that draw edge to edge. onCreate lets content extend under the system bars
 * and picks the bar icon style, and subclasses call setInsets on a root view to push its content
 * back clear of the bars.
 */
package com.evrizo.mobile.android.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val barConfig = WindowInsetsControllerCompat(window, window.decorView)
        barConfig.apply {
            // isSystemDarkMode is true when the configuration is light and night mode is not
            // forced on; then the bars get the light appearance (dark icons), otherwise light
            // icons.
            val systemDarkMode = ThemeHelper.isSystemDarkMode(context = this@BaseActivity)
            if(systemDarkMode) {
                barConfig.apply {
                    isAppearanceLightStatusBars = true
                    isAppearanceLightNavigationBars = true
                }
            } else {
                barConfig.apply {
                    isAppearanceLightStatusBars = false
                    isAppearanceLightNavigationBars = false
                }
            }
        }

    }

    /**
     * Only top and bottom padding change: a 24 px status bar and 48 px navigation bar give padding
     * (left, 24, right, 48). CONSUMED keeps the insets from reaching children.
     */
    open fun setInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }
}
