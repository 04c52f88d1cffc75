/*
 * Wraps a non-null EGLConfig, with equality following the handle's equals.
 */
package app.gl

import android.opengl.EGLConfig

data class EglConfig(val native: EGLConfig)
