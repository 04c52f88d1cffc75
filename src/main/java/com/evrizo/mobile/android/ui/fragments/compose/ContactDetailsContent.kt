/*
 * Provides two lambda bodies through one class, casting its six untyped slots according to
 * variant. Variant 0 takes a LazyListScope and fills it with the contact card, optional role and
 * note rows, a state item, one item per phone number and any directory field items, reading
 * contactState and extraFields at call time. Any other variant takes a Placeable.PlacementScope
 * and passes each placeable, with its matching measurable and the two offsets, to BoxKt.b.
 */
package com.evrizo.mobile.android.ui.fragments.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO
import com.evrizo.mobile.android.ui.chat.compose.ItemAccessor
import com.evrizo.mobile.android.ui.chat.compose.ListItemGetter
import com.evrizo.mobile.android.ui.chat.ui.ChatStateContent
import kotlin.jvm.internal.Ref.IntRef

// Shared lambda class: variant 0 fills the contact details list, any other variant places measured children.
class ContactDetailsContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val onUpdatePhoto = first as Function0<*>
                val onPick = second as Function0<*>
                val contactState = third as MutableState<*>
                val onRoleChange = fourth as Function1<*, *>
                val onFieldChange = fifth as Function4<*, *, *, *, *>
                val extraFields = sixth as State<*>
                val lazyListScope = p1 as LazyListScope
                // Passing the callbacks first and the state last selects ContactCardContent's
                // header variant.
                val cardContent = ContactCardContent(onUpdatePhoto, onPick, contactState)
                LazyListScope.a(lazyListScope, null, ComposableLambdaImpl(1926170472, true, cardContent), 3)
                // The role row, and the note row with its footer, are added only when MobileConfig
                // returns true for their keys. With both false, the card is followed directly by
                // the state item.
                if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeaturePresenceRole, true)) {
                    val roleRow = ContactDetailsRow(3, onRoleChange, contactState)
                    LazyListScope.a(lazyListScope, null, ComposableLambdaImpl(22292035, true, roleRow), 3)
                }
                if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeaturePresenceNote, true)) {
                    val noteRow = ContactDetailsRow(4, onFieldChange, contactState)
                    LazyListScope.a(lazyListScope, null, ComposableLambdaImpl(140979770, true, noteRow), 3)
                    LazyListScope.a(lazyListScope, null, ContactDetailsSingletons.noteFooter, 3)
                }
                val stateContent = ChatStateContent(contactState, 1)
                LazyListScope.a(lazyListScope, null, ComposableLambdaImpl(112089631, true, stateContent), 3)
                // contactState must hold a CombinedContactInfo here, or value!! throws. The number
                // of phone items equals the size of getTEL, so an empty list adds no phone items,
                // but the phones footer still follows.
                val value = contactState.value as CombinedContactInfo?
                val list: List<VcardDTO.Description.Tel> = value!!.vcardDTO.getDescription().getTEL()
                val size = list.size
                val contentType = ItemAccessor(list, 1)
                val phoneItem = androidx.compose.foundation.lazy.k_2(list, 1)
                lazyListScope.b(size, null, contentType, ComposableLambdaImpl(802480018, true, phoneItem))
                LazyListScope.a(lazyListScope, null, ContactDetailsSingletons.phonesFooter, 3)
                // Field items are added only when extraFields holds a non-null list with at least
                // one entry. For example, two entries add two items, each drawn by
                // FieldItemContent variant 0 with onFieldChange.
                if (extraFields.value as ArrayList<*>? != null) {
                    val currentFields = extraFields.value as ArrayList<*>?
                    if (currentFields!!.size > 0) {
                        val fields = extraFields.value as ArrayList<*>?
                        val fieldCount = fields!!.size
                        val fieldContentType = ListItemGetter(fields, 1)
                        val fieldItem = FieldItemContent(fields, onFieldChange, 0)
                        lazyListScope.b(fieldCount, null, fieldContentType, ComposableLambdaImpl(802480018, true, fieldItem))
                    }
                }
                return Unit
            }
            else -> {
                // Placeables and measurables are paired by index, so measurables needs at least as
                // many entries as placeables. A null placeable fails the cast to Placeable.
                val placeables = first as Array<Placeable?>
                val measurables = second as List<*>
                val measureScope = third as MeasureScope
                // The IntRef elements are read inside the loop, so each placement uses their
                // values at the moment it is placed.
                val firstOffset = fourth as IntRef
                val secondOffset = fifth as IntRef
                val layoutInfo = sixth as t.i_2
                val placementScope = p1 as Placeable.PlacementScope
                var index = 0
                for (placeable in placeables) {
                    androidx.compose.foundation.layout.BoxKt.b(
                        placementScope,
                        placeable as Placeable,
                        measurables[index] as Measurable,
                        measureScope.layoutDirection,
                        firstOffset.element,
                        secondOffset.element,
                        layoutInfo.a
                    )
                    index++
                }
                return Unit
            }
        }
    }
}
