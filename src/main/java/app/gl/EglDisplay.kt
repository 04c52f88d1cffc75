/*
 * Wraps a nullable EGLDisplay, with equality following the wrapped handle.
 */
package app.gl

import android.opengl.EGLDisplay

data class EglDisplay(val native: EGLDisplay?)
