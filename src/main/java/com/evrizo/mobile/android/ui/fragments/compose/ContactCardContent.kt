/*
 * Composes the contents of a contact's photo area, choosing one of two bodies from the variant
 * that the constructor fixed. Variant 0 reads the CombinedContactInfo from contactState and passes
 * it, with both callbacks, to ProfileComposables.ContactHeader. Variant 1 emits a column node that
 * holds a camera row, a gallery row, a spacer and a button, and it remembers each row's click
 * action in the composer. Both bodies return Unit and call composer.skipToGroupEnd() when
 * composer.shouldExecute returns false. The two vector icons are built only while their holder
 * fields are null, and they are stored there for later passes.
 */
package com.evrizo.mobile.android.ui.fragments.compose

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.material.Typography
import androidx.compose.material.TypographyKt
import androidx.compose.material.ButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.s_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.ComposeUiNode
import com.evrizo.mobile.android.chat.util.ResetStateAction
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo
import com.evrizo.mobile.android.tele2.R
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.RowKt

// Variant 0 shows the contact header item, variant 1 the photo source card (camera, gallery, button).
class ContactCardContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set by the constructor used: the (state, update, pick) order gives 1 and the (update, pick,
     * state) order gives 0. Invoke branches on it, and any value other than 0 takes the column
     * branch.
     */
    val variant: Int
    /**
     * Read on every invoke. Variant 0 expects a non-null CombinedContactInfo in it, and variant 1
     * keys each remembered click action on it.
     */
    val contactState: MutableState
    /**
     * Camera callback. Variant 0 passes it to ContactHeader, and variant 1 wraps it with the state
     * in the camera row's remembered click action.
     */
    val onUpdatePhoto: Function0<*>
    /**
     * Gallery callback. Variant 0 passes it to ContactHeader, and variant 1 wraps it with the
     * state in the gallery row's remembered click action.
     */
    val onPick: Function0<*>

    /**
     * Only the position of the parameters separates this constructor from the one at the end of
     * the class. Both take the same three values, and this order selects the column body.
     */
    constructor(contactState: MutableState, onUpdatePhoto: Function0<*>, onPick: Function0<*>) {
        variant = 1
        this.contactState = contactState
        this.onUpdatePhoto = onUpdatePhoto
        this.onPick = onPick
    }

    /**
     * p1 is the scope, p2 the Composer and p3 the changed flags, and each branch casts them. A
     * scope of the wrong type throws ClassCastException before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val currentVariant = variant
        val modifierCompanion = androidx.compose.ui.Modifier
        val state = contactState
        when (currentVariant) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The header is composed only when composer.p allows it. Otherwise the else branch
                // calls composer.skipToGroupEnd() and emits nothing new.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val value = state.value as CombinedContactInfo?
                    val modifier = androidx.compose.foundation.layout.PaddingKt.j(modifierCompanion, 8f)
                    // The state must hold a CombinedContactInfo. A null value throws
                    // NullPointerException at value!! before ContactHeader runs.
                    ProfileComposables.ContactHeader(onUpdatePhoto, onPick, value!!, modifier, composer, 3072)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val columnScope = p1 as androidx.compose.foundation.layout.ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Worked case: changed = 16 gives (16 and 0x11) = 16, so the first argument is
                // false. changed = 0 gives 0, so it is true. The second argument is the low bit of
                // changed.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val columnModifier = androidx.compose.foundation.layout.PaddingKt.j(modifierCompanion, 12f)
                    val columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.c, androidx.compose.ui.Alignment.Companion.m, composer, 0)
                    // The hash, the local map and the materialized modifier are gathered before
                    // the node starts. They are then written to the node through the ComposeUiNode
                    // setters in this order: policy, locals, key hash, modifier. Each row below
                    // repeats the same sequence.
                    val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val materializedColumn = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // composer.applier must be non-null before a node is emitted. Otherwise this
                    // throws NullPointerException, and the same check guards each row below.
                    if (composer.applier == null) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // On first composition the node is created from ComposeUiNode.Constructor. On
                    // later passes the existing node is reused, so the setters below write to that
                    // same node.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    s_2.p(composer, setMeasurePolicy, columnPolicy)
                    val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    s_2.p(composer, setCompositionLocals, localMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when composer.inserting is true or the stored value
                    // differs from hashCode, so an unchanged recomposition skips the write.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        a0.q_2.A(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    s_2.p(composer, setModifier, materializedColumn)

                    // Camera row
                    val cameraFillWidth = androidx.compose.foundation.layout.SizeKt.d(modifierCompanion, 1.0f)
                    val stateChanged = composer.changed(state)
                    val onCamera = onUpdatePhoto
                    // These are combined with or, not ||, so composer.changed(onCamera) runs even
                    // when the state changed. Both checks happen on every pass, which keeps the
                    // composer's sequence of comparisons the same each time.
                    val cameraChanged = stateChanged or composer.changed(onCamera)
                    var cameraClick = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // The action is rebuilt when either input changed or when the slot still holds
                    // Composer.Empty, as on first composition. Otherwise the remembered
                    // ResetStateAction is reused, so the clickable gets the same handler object.
                    if (cameraChanged || cameraClick === empty) {
                        cameraClick = ResetStateAction(state, onCamera, 2)
                        composer.updateRememberedValue(cameraClick)
                    }
                    val cameraRowModifier = androidx.compose.foundation.layout.PaddingKt.j(
                        androidx.compose.foundation.ClickableKt.b(cameraFillWidth, false, null, cameraClick as Function0<Unit>, 15),
                        8f
                    )
                    // Both rows share these values, so the camera row and the gallery row get the
                    // same arrangement and vertical alignment.
                    val rowArrangement = androidx.compose.foundation.layout.Arrangement.a
                    val centerVertically = androidx.compose.ui.Alignment.Companion.k
                    val cameraRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48)
                    val cameraHashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val cameraLocalMap = composer.currentCompositionLocalMap
                    val materializedCameraRow = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cameraRowModifier)
                    // The camera row repeats the column's applier check and node start. It stays
                    // open until the composer.endNode after its label, so the icon, the spacer and
                    // the text become its children.
                    if (composer.applier == null) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    s_2.p(composer, setMeasurePolicy, cameraRowPolicy)
                    s_2.p(composer, setCompositionLocals, cameraLocalMap)
                    if (composer.inserting || composer.rememberedValue() != cameraHashCode) {
                        a0.q_2.A(cameraHashCode, composer, cameraHashCode, setCompositeKeyHash)
                    }
                    s_2.p(composer, setModifier, materializedCameraRow)
                    // d0.l_2.a holds the camera ImageVector between passes. The vector is built
                    // and stored only while that field is null, so later compositions skip
                    // building the paths.
                    var cameraIcon = d0.l_2.a
                    if (cameraIcon == null) {
                        val builder = ImageVector.Builder(
                            "Filled.PhotoCamera",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val emptyPath = androidx.compose.ui.graphics.vector.j_2.a
                        val black = androidx.compose.ui.graphics.Color.b
                        val lensBrush = androidx.compose.ui.graphics.SolidColor(black)
                        // The lens nodes and the body path are each passed to
                        // ImageVector.Builder.a with their own black SolidColor brush, lens first,
                        // so the vector gets two separate paths.
                        val lensNodes = ArrayList<PathNode>(32)
                        lensNodes.add(PathNode.f(12.0f, 12.0f))
                        lensNodes.add(PathNode.n_2(-3.2f, 0.0f))
                        lensNodes.add(PathNode.j_2(3.2f, 3.2f, 0.0f, true, true, 6.4f, 0.0f))
                        lensNodes.add(PathNode.j_2(3.2f, 3.2f, 0.0f, true, true, -6.4f, 0.0f))
                        ImageVector.Builder.a(builder, lensNodes, lensBrush)
                        val bodyBrush = androidx.compose.ui.graphics.SolidColor(black)
                        val cameraPath = PathBuilder()
                        cameraPath.h(9.0f, 2.0f)
                        cameraPath.f(7.17f, 4.0f)
                        cameraPath.f(4.0f, 4.0f)
                        cameraPath.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        cameraPath.l(12.0f)
                        cameraPath.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        cameraPath.e(16.0f)
                        cameraPath.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        cameraPath.f(22.0f, 6.0f)
                        cameraPath.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        cameraPath.e(-3.17f)
                        cameraPath.f(15.0f, 2.0f)
                        cameraPath.f(9.0f, 2.0f)
                        cameraPath.a()
                        cameraPath.h(12.0f, 17.0f)
                        cameraPath.c(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                        cameraPath.j(2.24f, -5.0f, 5.0f, -5.0f)
                        cameraPath.j(5.0f, 2.24f, 5.0f, 5.0f)
                        cameraPath.j(-2.24f, 5.0f, -5.0f, 5.0f)
                        cameraPath.a()
                        ImageVector.Builder.a(builder, cameraPath.a, bodyBrush)
                        cameraIcon = builder.b()
                        d0.l_2.a = cameraIcon
                    }
                    // Both icons use this size, so the two rows keep the same icon dimensions.
                    val iconSize = 32f
                    IconKt.b(
                        cameraIcon,
                        null,
                        androidx.compose.foundation.layout.SizeKt.i(modifierCompanion, iconSize),
                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.accent_color, composer, 0),
                        composer,
                        432,
                        0
                    )
                    // This value is reused for both spacers and for the gallery row's modifier,
                    // which matches the camera row's literal 8f.
                    val spacing = 8f
                    androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.m(modifierCompanion, spacing), composer, 0)
                    val cameraLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.pick_image_camera, composer, 0)
                    val secondaryColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_color_secondary, composer, 0)
                    // Each label reads this through composer.consume, so both rows take their text
                    // style from the same composition-provided Typography.
                    val localTypography = TypographyKt.b
                    TextKt.b(
                        cameraLabel, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(localTypography) as Typography).i, composer, 0, 0, 65530
                    )
                    // This closes the camera row. Each composer.startReusableNode() above is matched by one
                    // composer.endNode(): the camera row here, the gallery row after its label, and the
                    // column after the button.
                    composer.endNode()

                    // Gallery row
                    val galleryFillWidth = androidx.compose.foundation.layout.SizeKt.d(modifierCompanion, 1.0f)
                    // The gallery action follows the camera pattern with onPick. It uses its own
                    // remembered slot, which is read after the camera's slot on every pass.
                    val stateChangedForGallery = composer.changed(state)
                    val onGallery = onPick
                    val galleryChanged = stateChangedForGallery or composer.changed(onGallery)
                    var galleryClick = composer.rememberedValue()
                    if (galleryChanged || galleryClick === empty) {
                        galleryClick = ResetStateAction(state, onGallery, 3)
                        composer.updateRememberedValue(galleryClick)
                    }
                    val galleryRowModifier = androidx.compose.foundation.layout.PaddingKt.j(
                        androidx.compose.foundation.ClickableKt.b(galleryFillWidth, false, null, galleryClick as Function0<Unit>, 15),
                        spacing
                    )
                    val galleryRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48)
                    val galleryHashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val galleryLocalMap = composer.currentCompositionLocalMap
                    val materializedGalleryRow = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, galleryRowModifier)
                    if (composer.applier == null) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    s_2.p(composer, setMeasurePolicy, galleryRowPolicy)
                    s_2.p(composer, setCompositionLocals, galleryLocalMap)
                    if (composer.inserting || composer.rememberedValue() != galleryHashCode) {
                        a0.q_2.A(galleryHashCode, composer, galleryHashCode, setCompositeKeyHash)
                    }
                    s_2.p(composer, setModifier, materializedGalleryRow)
                    // This uses the same build-once pattern as the camera icon, stored in
                    // d0.m_2.a.
                    var galleryIcon = d0.m_2.a
                    if (galleryIcon == null) {
                        val builder = ImageVector.Builder(
                            "Filled.PhotoLibrary",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val emptyPath = androidx.compose.ui.graphics.vector.j_2.a
                        val galleryBrush = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.b)
                        val galleryPath = PathBuilder()
                        galleryPath.h(22.0f, 16.0f)
                        galleryPath.f(22.0f, 4.0f)
                        galleryPath.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        galleryPath.f(8.0f, 2.0f)
                        galleryPath.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        galleryPath.l(12.0f)
                        galleryPath.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        galleryPath.e(12.0f)
                        galleryPath.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        galleryPath.a()
                        galleryPath.h(11.0f, 12.0f)
                        galleryPath.g(2.03f, 2.71f)
                        galleryPath.f(16.0f, 11.0f)
                        galleryPath.g(4.0f, 5.0f)
                        galleryPath.f(8.0f, 16.0f)
                        galleryPath.g(3.0f, -4.0f)
                        galleryPath.a()
                        galleryPath.h(2.0f, 6.0f)
                        galleryPath.l(14.0f)
                        galleryPath.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        galleryPath.e(14.0f)
                        galleryPath.l(-2.0f)
                        galleryPath.f(4.0f, 20.0f)
                        galleryPath.f(4.0f, 6.0f)
                        galleryPath.f(2.0f, 6.0f)
                        galleryPath.a()
                        ImageVector.Builder.a(builder, galleryPath.a, galleryBrush)
                        galleryIcon = builder.b()
                        d0.m_2.a = galleryIcon
                    }
                    IconKt.b(
                        galleryIcon,
                        null,
                        androidx.compose.foundation.layout.SizeKt.i(modifierCompanion, iconSize),
                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.accent_color, composer, 0),
                        composer,
                        432,
                        0
                    )
                    androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.m(modifierCompanion, spacing), composer, 0)
                    // The gallery label repeats the camera row's arguments with
                    // R.string.pick_image_gallery. The color and typography are looked up again
                    // rather than taken from secondaryColor, so a style change must be made in
                    // both places.
                    TextKt.b(
                        androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.pick_image_gallery, composer, 0), null,
                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_color_secondary, composer, 0), 0L, null,
                        0L, null, 0L, 0, false, 0, 0, (composer.consume(localTypography) as Typography).i, composer, 0, 0, 65530
                    )
                    composer.endNode()

                    // SpacerKt.a with 4 separates the gallery row from the button.
                    androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.e(modifierCompanion, 4f), composer, 0)
                    // The button's action is keyed only on state. It is rebuilt on first
                    // composition or when state changes, and onUpdatePhoto and onPick have no
                    // effect on it.
                    val stateChangedForButton = composer.changed(state)
                    var buttonClick = composer.rememberedValue()
                    if (stateChangedForButton || buttonClick === empty) {
                        buttonClick = androidx.compose.foundation.lazy.p_2(state, 28)
                        composer.updateRememberedValue(buttonClick)
                    }
                    // This call sits inside the column, after the gallery row's endNode and before
                    // the final endNode that closes the column.
                    ButtonKt.b(
                        buttonClick as Function0<Unit>,
                        HorizontalAlignElement(androidx.compose.ui.Alignment.Companion.o),
                        null,
                        ContactDetailsSingletons.buttonContent,
                        composer,
                        508
                    )
                    composer.endNode()
                } else {
                    // On a skipped pass the column and both rows stay as they were last composed,
                    // and no remembered value is read or updated.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Header constructor: ContactDetailsContent builds the card this way, with the callbacks first
     * and the state last, which selects variant 0.
     */
    constructor(onUpdatePhoto: Function0<*>, onPick: Function0<*>, contactState: MutableState) {
        variant = 0
        this.onUpdatePhoto = onUpdatePhoto
        this.onPick = onPick
        this.contactState = contactState
    }
}
