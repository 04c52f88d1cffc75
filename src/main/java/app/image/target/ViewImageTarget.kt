/*
 * Adds a typed View property to the request listener callbacks.
 */
package app.image.target

import android.view.View

interface ViewImageTarget<T : View> : ImageRequestListener {

    val view: T
}
