/*
 * Wraps a nullable EGLSurface, with equality following the wrapped handle.
 */
package app.gl

import android.opengl.EGLSurface

data class EglSurface(val native: EGLSurface?)
