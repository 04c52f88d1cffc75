package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.material.f6_2
import androidx.compose.runtime.f1_2

import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.fragments.compose.ProfileComposables

/**
 * Variant 0 decorates the message text field with a hint while it is empty;
 * any other variant shows the contact's e-mail row.
 */
class ChatInputField(
    val state: f1_2<*>,
    val variant: Int
) : (Any?, androidx.compose.runtime.i_2, Int) -> Unit {

    override fun invoke(scope: Any?, composer: androidx.compose.runtime.i_2, changed: Int) {
        when (variant) {
            0 -> {
                val innerTextField = scope as (androidx.compose.runtime.i_2, Int) -> Unit
                // When bits 6 of changed are unset, the bits record innerTextField: 4 if
                // composer.y(innerTextField) is true, else 2.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.y(innerTextField)) 4 else 2)
                } else {
                    changed
                }
                if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
                    // The hint shows only while the text is empty. innerTextField is still invoked
                    // afterwards, so hint and field are drawn together.
                    if ((state.value as androidx.compose.ui.text.input.c0_2).a.e.length == 0) {
                        composer.L(1184275380)
                        f6_2.b(
                            h1.e_2.a(composer, R.string.type_a_message), null, 0L,
                            t1.a_2.f(18), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062
                        )
                    } else {
                        composer.L(1174103102)
                    }
                    composer.F()
                    // Only the innerTextField bits (dirty and 0xe) are forwarded.
                    innerTextField.invoke(composer, dirty and 0xe)
                } else {
                    composer.D()
                }
            }
            else -> {
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // The contact must be present, otherwise `!!` throws. A missing address
                    // becomes "", so the later email!! cannot fail.
                    val contact = state.value as CombinedContactInfo?
                    val email: String? = if (contact!!.vcardDTO.details.email.address != null) {
                        (state.value as CombinedContactInfo?)!!.vcardDTO.details.email.address
                    } else {
                        ""
                    }
                    val title = h1.e_2.a(composer, R.string.detail_email_title)
                    ProfileComposables.DetailField(
                        "", title, email!!, false, false, false, false,
                        null, null, composer, 115043334
                    )
                } else {
                    composer.D()
                }
            }
        }
    }
}
