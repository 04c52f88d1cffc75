/*
 * Provides a stateless pointer handler, and its companion holds one instance that every caller of
 * instance shares.
 */
package ui.theme

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.w_2

// Handles no pointer input.
class EmptyPointerHandler : PointerInputEventHandler {
    override suspend fun w_2.invoke() {
    }

    companion object {
        val instance = EmptyPointerHandler()
    }
}
