/*
 * Wraps a nullable EGLContext, with equality following the wrapped handle.
 */
package app.gl

import android.opengl.EGLContext

data class EglContext(val native: EGLContext?)
