package com.evrizo.mobile.android.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.slidingmenu.lib.app.SlidingFragmentActivity
import java.util.Objects

abstract class InjectableSlidingActivity : SlidingFragmentActivity(),
    zf.b_2 {
    /**
     * Kept so onDestroy can clear the creation extras set on it.
     */
    private var retainedHolder: wf.f? = null

    /**
     * Volatile plus the lock gives double-checked creation: one component manager per activity
     * even with concurrent first calls.
     */
    @Volatile
    private var componentManager: wf.a_2? = null
    private val lock = Any()
    var injected = false

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val original = super.getDefaultViewModelProviderFactory()
        val dependencies =
            (n2.e_2.p(
                this,
                vf.a_2.a_3::class.java
            ) as vf.a_2.a_3).a()
        return vf.b_2(
            dependencies.a,
            Objects.requireNonNull(original),
            dependencies.b
        )
    }

    override fun i(): Any {
        return getComponentManager().i()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val n = getComponentManager().n
        val activity = n.c
        val fragment = n.e
        val modelFactory = wf.b_2(fragment)
        val store = activity.viewModelStore
        val extras = activity.defaultViewModelCreationExtras
        val provider =
            androidx.lifecycle.viewmodel.b_2(store, modelFactory, extras)
        val modelClass = wf.c_2.b_2::class
        // A class without a qualified name cannot form the provider key, so it is rejected.
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val holder =
            (provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as wf.c_2.b_2).b
        retainedHolder = holder
        // Extras are set only when absent; onDestroy clears them, so a recreated activity stores
        // its own.
        if (holder.a == null) {
            val creationExtras = defaultViewModelCreationExtras
            n0.v_2.k(holder.b, "setExtras should only be called for an Activity that extends ComponentActivity")
            holder.a = creationExtras
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = retainedHolder
        if (holder != null) {
            // The retained holder outlives this activity, so it must not keep this activity's
            // creation extras.
            holder.a = null
        }
    }

    fun getComponentManager(): wf.a_2 {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = wf.a_2(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Registered in init so the listener runs as soon as the context is available, before this
     * class's onCreate body.
     */
    init {
        addOnContextAvailableListener(SlidingActivityContextListener(this))
    }
}
