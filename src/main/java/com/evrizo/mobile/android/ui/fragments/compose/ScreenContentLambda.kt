/*
 * Packs five composable bodies and one span step behind a single Function3, chosen by caseIndex.
 * firstArg and secondArg hold captured values whose types depend on the case, and invoke casts p1
 * to p3 to match. Cases 0 to 2 read padding, composer and flags; cases 3 and 4 read composer and
 * flags and leave p1 unread; any other index reads a span style, a start and an end. Cases 0 to 2
 * skip on unchanged padding, while 3 and 4 skip on the flags alone. A caseIndex paired with the
 * wrong argument types fails with a ClassCastException.
 */
package com.evrizo.mobile.android.ui.fragments.compose

import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.TextUtils
import androidx.compose.foundation.lazy.p_2
import androidx.compose.foundation.text.o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.evrizo.mobile.android.IllegalRoleIdException
import com.evrizo.mobile.android.Role
import com.evrizo.mobile.android.UserConfigManager
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.fragments.DispatchFunction4
import androidx.compose.ui.text.font.TypefaceResult
import p1.b_2
import p1.k_2
import androidx.compose.foundation.layout.PaddingValues

class ScreenContentLambda(
    val caseIndex: Int, val firstArg: Any?,
    val secondArg: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixes the case to 1 and swaps the order: the callback becomes firstArg and the role becomes
     * secondArg, which matches the casts in that branch.
     */
    constructor(role: Role, onRoleSelected: Function1<String, Unit>) : this(
        1,
        onRoleSelected,
        role,
    )

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val fn = firstArg as Function1<Any?, Unit>
                val uri = secondArg as Uri?
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val flags = p3 as Int
                var flags2 = flags
                // Bits 1-2 hold the padding's state; if the caller gave none, the composer sets 4
                // for changed or 2 for same.
                if ((flags and 6) == 0) {
                    flags2 = flags or (if (composer.changed(innerPadding)) 4 else 2)
                }
                // The body is skipped only when bit 0 is clear and flags and 0x13 equals 18,
                // meaning the padding is known unchanged. composer.skipToGroupEnd() then keeps the earlier
                // output.
                if (composer.shouldExecute((flags2 and 0x13) != 18, flags2 and 1)) {
                    // The cropper gets the captured ref and uri, with its modifier built from
                    // innerPadding.
                    CropImageView(
                        modifier = androidx.compose.foundation.layout.PaddingKt.i(
                            androidx.compose.foundation.layout.SizeKt.c,
                            innerPadding,
                        ),
                        cropImageViewRef = fn,
                        uri = uri,
                        composer = composer,
                        changed = 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val onSelected = firstArg as Function1<String, Unit>
                val role = secondArg as Role
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(innerPadding)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val modifier = androidx.compose.foundation.layout.PaddingKt.i(
                        Modifier,
                        innerPadding,
                    )
                    // The role is passed as selectedKey and the callback as onSelected, with
                    // innerPadding applied to the plain Modifier.
                    RoleList(
                        selectedKey = role,
                        onSelected = onSelected,
                        modifier = modifier,
                        composer = composer,
                        changed = 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                val title = firstArg as String
                val text = secondArg as MutableState<String>
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val flags = p3 as Int
                var flags2 = flags
                if ((flags and 6) == 0) {
                    flags2 = flags or (if (composer.changed(innerPadding)) 4 else 2)
                }
                if (composer.shouldExecute((flags2 and 0x13) != 18, flags2 and 1)) {
                    val value = text.value
                    // Both callbacks are built from text only when their slot is empty, that is,
                    // on first composition, and are reused after that. They go to
                    // LabeledInputField as onValueChange and onClear. The field's value is read
                    // from text on every run, so edits to the state show up on the next
                    // recomposition.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = o_2(text, 8)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onValueChange = rememberedValue as Function1<String, Unit>
                    var rememberedValue2 = composer.rememberedValue()
                    if (rememberedValue2 === Composer.Empty) {
                        rememberedValue2 = p_2(text, 24)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    LabeledInputField(
                        title = title,
                        value = value,
                        onValueChange = onValueChange,
                        modifier = androidx.compose.foundation.layout.PaddingKt.i(
                            Modifier,
                            innerPadding,
                        ),
                        onClear = rememberedValue2 as Function0<Unit>,
                        composer = composer,
                        changed = 28032,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                val onRoleClick = firstArg as Function1<Any?, Unit>
                val contactState = secondArg as MutableState<CombinedContactInfo?>
                val composer = p2 as Composer
                val flags = p3 as Int
                // 0x11 keeps bit 0 and bit 4, and only 16 skips the body. Example: flags 16 skips,
                // while flags 0 or 17 run. The first argument is never read, so it adds no bits.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val contact = contactState.value

                    // roleTile stays empty unless the contact has a presence with a non-empty role
                    // id that UserConfigManager resolves. A thrown IllegalRoleIdException is
                    // swallowed and leaves it empty. A null or empty role skips the lookup
                    // altogether. contactState.value must be non-null here, or the !! throws.
                    var roleTile: String? = ""
                    val role: String?
                    if (contact!!.contactDTO.presence != null) {
                        val presenceDTO = contactState.value!!.contactDTO.presence
                        role = presenceDTO?.role
                    } else role = ""

                    if (role != null && role.length != 0) {
                        try {
                            roleTile = UserConfigManager.getInstance().getRole(role).roleName
                        } catch (_: IllegalRoleIdException) {
                        }
                    }
                    // Shows the role title label with the resolved role name as its note, and
                    // sends clicks only to onRoleClick.
                    ApprovalRow(
                        prompt = "",
                        role = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.detail_role_title, composer, 0),
                        note = roleTile!!,
                        showArrow = true,
                        expanded = false,
                        rememberAnswer = true,
                        showAudio = false,
                        onRoleClicked = onRoleClick,
                        onNoteClicked = null,
                        composer = composer,
                        changed = 102460422,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val fn = firstArg as Function4<Any?, Any?, Any?, Any?, Any?>
                val contactState = secondArg as MutableState<CombinedContactInfo?>
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val contact = contactState.value

                    // The note is the presence note when that note is non-empty, and empty
                    // otherwise; a missing presence also gives an empty note. As in case 3, a null
                    // contact makes the !! throw.
                    val note: String?
                    if (contact!!.contactDTO.presence != null) {
                        val presenceDTO = contactState.value!!.contactDTO.presence
                        note = if (!TextUtils.isEmpty(presenceDTO?.note)) {
                            contactState.value!!.contactDTO.presence?.note
                        } else ""
                    } else note = ""

                    // This row is shown expanded; clicks go to onNoteClicked through fn, and
                    // onRoleClicked is null.
                    ApprovalRow(
                        prompt = "",
                        role = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.detail_note_tile, composer, 0),
                        note = note.toString(),
                        showArrow = true,
                        expanded = true,
                        rememberAnswer = false,
                        showAudio = false,
                        onRoleClicked = null,
                        onNoteClicked = fn,
                        composer = composer,
                        changed = 14380038,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // For any other caseIndex, firstArg is the target Spannable and secondArg is the
                // resolver; p1 to p3 are the span style and the start and end offsets.
                val spannable = firstArg as Spannable
                val resolver = secondArg as DispatchFunction4
                val style = p1 as androidx.compose.ui.text.SpanStyle
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = style.f
                val weight = style.c
                // A missing weight, style or synthesis falls back to FontWeight.n, 0 or 65535
                // before the lookup.
                val fontWeight = if (weight == null) androidx.compose.ui.text.font.FontWeight.n else weight
                val spanStyle = style.d
                val fontStyle = if (spanStyle != null) spanStyle.a else 0
                val spanSynthesis = style.e
                val fontSynthesis = if (spanSynthesis != null) spanSynthesis.a else 65535
                val textStyle = resolver.intrinsics as b_2
                val resolveAsTypeface = textStyle.e
                    .a(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val weightIndependentTypeface: Typeface
                // If the lookup result is not a TypefaceResult.a_2, a k_2 built from it and from
                // the previous textStyle.j replaces textStyle.j and supplies the typeface.
                // Otherwise the typeface comes straight from the result.
                if (resolveAsTypeface !is TypefaceResult.a_2) {
                    val previousTypeface = textStyle.j
                    // Mutable results are tracked so they can be re-resolved later
                    val tracker = k_2(resolveAsTypeface, previousTypeface)
                    textStyle.j = tracker
                    weightIndependentTypeface = tracker.c as Typeface
                } else {
                    weightIndependentTypeface = resolveAsTypeface.c as Typeface
                }
                // The span covers start to end of the spannable, and the lambda returns Unit.
                spannable.setSpan(l1.l_2(weightIndependentTypeface), start, end, 33)
                Unit
            }
        }
    }

}
