/*
 * Receives the outcome of a permission request from the helpers and listeners.
 */
package app.permissions

interface PermissionCallback {

    fun onPermissionGranted()

    fun onPermissionDenied()
}
