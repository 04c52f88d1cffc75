/*
 * Composable body that draws a message's status label from its formatted time and messageStatus,
 * using the Modifier it receives.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.evrizo.mobile.android.chat.data.MessageWrapper

class MessageContentLambda(
    val message: MessageWrapper,
    // Both variants render the same status label.
    val variant: Int
) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        var flags = changed
        // Zero in the low two bits means the caller gave no change info for modifier, so the
        // composer is asked and 4 (changed) or 2 (unchanged) is stored.
        if (flags and 6 == 0) {
            flags = flags or if (composer.changed(modifier)) 4 else 2
        }
        if (composer.shouldExecute(flags and 0x13 != 18, flags and 1)) {
            app.compose.ComposeCalls.MessageStatusLabel(
                modifier,
                message.formatTime(),
                message.messageStatus,
                0L,
                composer,
                flags and 0xe,
                8
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
