/*
 * Bridges a LiveData into Compose state: a remembered MutableState is seeded once, then an
 * observer bound to the LifecycleOwner copies each emission into it until the effect is disposed.
 */
@file:JvmName("LifecycleStates")

package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun <T> rememberObservedState(lazyValue: LiveData<T>, fallback: T?): MutableState<T?> {
    val lifecycleOwner = LocalLifecycleOwner.current

    // remember has no keys, so the seed is computed only on first composition; a new lazyValue
    // gets a new observer but keeps the old state object.
    val stateHolder = remember {
        val initialValue = if (lazyValue.isInitialized) {
            lazyValue.value
        } else {
            fallback
        }
        mutableStateOf(initialValue)
    }

    // Mirrors the live data into the state while the owner is active.
    DisposableEffect(lazyValue, lifecycleOwner) {
        val observer = Observer<T> { stateHolder.value = it }
        lazyValue.observe(lifecycleOwner, observer)
        onDispose { lazyValue.removeObserver(observer) }
    }

    return stateHolder
}

@Composable
fun <T> rememberLifecycleValue(source: LiveData<T>): MutableState<T?> {
    // An uninitialized source gives a null starting value.
    return rememberObservedState(
        lazyValue = source,
        fallback = source.value
    )
}
