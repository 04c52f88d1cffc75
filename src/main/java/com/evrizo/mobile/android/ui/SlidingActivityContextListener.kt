package com.evrizo.mobile.android.ui

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

/**
 * Injects the activity once its context is available: the activity component is created from the
 * application's component then.
 */
class SlidingActivityContextListener(private val activity: InjectableSlidingActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            activity.generatedComponent()
        }
    }
}
