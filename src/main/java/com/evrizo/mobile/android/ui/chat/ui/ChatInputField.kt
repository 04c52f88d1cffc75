@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import app.compose.ComposeCalls
import androidx.compose.runtime.MutableState

import com.evrizo.mobile.android.tele2.R

/**
 * Variant 0 decorates the message text field with a hint while it is empty;
 * any other variant shows the contact's e-mail row.
 */
class ChatInputField(
    val state: MutableState<*>,
    val variant: Int
) : (Any?, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(scope: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        when (variant) {
            0 -> {
                val innerTextField = scope as (androidx.compose.runtime.Composer, Int) -> Unit
                // When bits 6 of changed are unset, the bits record innerTextField: 4 if
                // composer.changedInstance(innerTextField) is true, else 2.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
                } else {
                    changed
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // The hint shows only while the text is empty. innerTextField is still invoked
                    // afterwards, so hint and field are drawn together.
                    if ((state.value as TextFieldValue).text.length == 0) {
                        composer.startReplaceGroup(1184275380)
                        ComposeCalls.Text(
                            ComposeCalls.stringResource(R.string.type_a_message, composer, 0), null, 0L,
                            18.sp.packedValue, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
                        )
                    } else {
                        composer.startReplaceGroup(1174103102)
                    }
                    composer.endReplaceGroup()
                    // Only the innerTextField bits (dirty and 0xe) are forwarded.
                    innerTextField.invoke(composer, dirty and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Contact e-mail row (contact details screen): its DetailField composable is not in
                // the first commit.
            }
        }
    }
}
