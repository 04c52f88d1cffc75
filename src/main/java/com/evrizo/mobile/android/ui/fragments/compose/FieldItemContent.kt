/*
 * Renders one lazy list item for each call, taking the item scope, the index, the Composer and the
 * changed flags, and chooses its body by variant. Both bodies compute the same dirty value from
 * the composer's checks on the scope and the index, then either emit the item or skip it. Variant
 * 0 turns a DirectoryField into a ProfileComposables.DirectoryFieldRow, passing the callback only
 * for enabled fields. Any other variant passes a ReactionOption and the callback to
 * ReactionMenuKt.ReactionOptionItem.
 */
package com.evrizo.mobile.android.ui.fragments.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.evrizo.mobile.android.DirectoryField
import com.evrizo.mobile.android.DirectoryFields
import com.evrizo.mobile.android.ui.reactions.components.ReactionMenuKt
import reactions.ReactionOption

// Item content for lazy lists: variant 0 renders directory fields, any other variant reaction options.
class FieldItemContent(val items: List<*>, val callback: Function<*>, val variant: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                // Worked case: changed = 0 with composer.K(itemScope) true gives dirty = 4. With
                // composer.d(index) true, 4 or 32 = 36. 36 and 0x93 is 0, which differs from 146,
                // so the second argument to composer.p is true.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.K(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.p(dirty and 1, (dirty and 0x93) != 146)) {
                    // This branch needs items to be an ArrayList of DirectoryField.
                    // ContactDetailsContent passes the list held by extraFields.
                    val field = (items as ArrayList<*>)[index] as DirectoryField
                    composer.L(860425153)
                    // The label falls back to the default for field.title. If that is also null,
                    // label!! below throws.
                    var label = field.subtitle
                    if (label == null) {
                        label = DirectoryFields.formatFieldTitle(field.title)
                    }
                    // The value falls back from number to location and then to the empty string.
                    // For example, with number null and location set, the row shows the location,
                    // and field.location != null also passes true.
                    var value = field.number
                    if (value == null) {
                        value = field.location
                        if (value == null) {
                            value = ""
                        }
                    }
                    // Disabled fields get a null onChange. Enabled fields get the callback cast to
                    // Function4.
                    val onChange = if (field.enabled) callback as Function4<*, *, *, *, *> else null
                    val id = field.title
                    ProfileComposables.DirectoryFieldRow(
                        id,
                        label!!,
                        value,
                        field.enabled,
                        false,
                        false,
                        field.location != null,
                        null,
                        onChange,
                        composer,
                        12804096
                    )
                    composer.F()
                } else {
                    composer.D()
                }
                return Unit
            }
            else -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.K(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.p(dirty and 1, (dirty and 0x93) != 146)) {
                    // This branch casts items only to List, so any list of ReactionOption works
                    // here.
                    val option = items[index] as ReactionOption
                    composer.L(684506734)
                    // The last argument is derived from dirty. With dirty = 36, (36 and 0x7e) =
                    // 36, shifting right by 3 gives 4, and 4 and 0xe = 4.
                    ReactionMenuKt.ReactionOptionItem(
                        index,
                        option,
                        callback as Function1<*, *>,
                        composer,
                        ((dirty and 0x7e) shr 3) and 0xe
                    )
                    composer.F()
                } else {
                    composer.D()
                }
                return Unit
            }
        }
    }
}
