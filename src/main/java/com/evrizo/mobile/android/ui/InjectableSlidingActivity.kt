/*
 * Wires Hilt into a SlidingFragmentActivity by hand. A lazily created ActivityComponentManager
 * supplies the generated component, and Hilt's activity factory wraps the default ViewModel
 * factory. A SavedStateHandleHolder is taken in onCreate and cleared in onDestroy. Subclasses get
 * all of this by extending the class.
 */
package com.evrizo.mobile.android.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.slidingmenu.lib.app.SlidingFragmentActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.Objects

abstract class InjectableSlidingActivity : SlidingFragmentActivity(),
    dagger.hilt.internal.GeneratedComponentManagerHolder {
    private var retainedHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so the double-checked locking in getComponentManager hands other threads a fully
     * built manager.
     */
    @Volatile
    private var componentManager: dagger.hilt.android.internal.managers.ActivityComponentManager? = null
    private val lock = Any()
    var injected = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val original = super.defaultViewModelProviderFactory
            // Throws NullPointerException if the superclass supplies no factory.
            return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(original))
        }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override fun componentManager(): ActivityComponentManager = getComponentManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = getComponentManager().savedStateHandleHolder
        retainedHolder = holder
        // Extras come from defaultViewModelCreationExtras only when the holder reports itself
        // invalid.
        if (holder.isInvalid) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        // The holder kept from onCreate is cleared after the superclass has finished destroying.
        super.onDestroy()
        val holder = retainedHolder
        if (holder != null) {
            holder.clear()
        }
    }

    fun getComponentManager(): dagger.hilt.android.internal.managers.ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    init {
        // Registered at construction so the listener is in place before the activity dispatches
        // context availability.
        addOnContextAvailableListener(SlidingActivityContextListener(this))
    }
}
