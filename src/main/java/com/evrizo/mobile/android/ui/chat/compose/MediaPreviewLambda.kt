/*
 * Stores the arguments for one of three composable bodies and replays them when the composer
 * invokes it. Each constructor fixes kind and fills the four shared fields with different
 * meanings. Kind 0 forwards to CountedActionButton and kind 2 forwards to RoleItem. Kind 1 emits
 * its own row layout node: it shows a text label when there is no image URL, or otherwise a column
 * with a remotely loaded thumbnail and, for image and video files, a media info label.
 * isFireThisEvent is read by every kind, and in kind 1 it picks the highlighted background and
 * border colours.
 */
package com.evrizo.mobile.android.ui.chat.compose

import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.evrizo.mobile.android.Role
import com.evrizo.mobile.android.chat.data.media.FileInfo
import com.evrizo.mobile.android.chat.data.media.ImageFileInfo
import com.evrizo.mobile.android.chat.data.media.VideoFileInfo
import com.evrizo.mobile.android.chat.util.withColorFilter
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.ui.MediaInfoLabel
import com.evrizo.mobile.android.ui.fragments.compose.RoleItem
import media.isMediaFile
import theme.BubbleNeutralColor

/**
 * Composable content shared by several call sites; [kind] selects which content is drawn.
 */
class MediaPreviewLambda : Function2<Composer, Int, Unit> {
    /**
     * Set to 0, 1 or 2 by the three constructors. In invoke, any value other than 0 or 1 takes the
     * RoleItem branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the Modifier for kinds 0 and 2, and the nullable image URL for kind 1.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val isFireThisEvent: Boolean

    /**
     * Holds the nullable count for kind 0, the nullable FileInfo for kind 1, and the
     * role-selection callback for kind 2.
     */
    @JvmField
    val extra: Any?

    // The trailing int is the caller's changed-flags value and is not used.
    constructor(
        modifier: androidx.compose.ui.Modifier,
        onClick: Function0<*>,
        isFireThisEvent: Boolean,
        count: Int?,
        changed: Int
    ) {
        // Kind 0 keeps the modifier in primary, onClick in secondary and count in extra; invoke
        // casts them back in that order.
        kind = 0
        primary = modifier
        secondary = onClick
        this.isFireThisEvent = isFireThisEvent
        extra = count
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val modifier = primary as androidx.compose.ui.Modifier
                val onClick = secondary as Function0<Unit>
                val count = extra as Int?
                val flags = androidx.compose.runtime.updateChangedFlags(1)
                CountedActionButton(modifier, onClick, isFireThisEvent, count, composer, flags)
            }
            1 -> {
                val imageUrl = primary as String?
                val text = secondary as String?
                val fileInfo = extra as FileInfo?
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.a, androidx.compose.ui.Alignment.Companion.k, composer, 48)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val modifierCompanion = androidx.compose.ui.Modifier
                    val rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Emitting a layout node requires an applier; invalidApplier raises an error
                    // instead of continuing without one.
                    if (composer.applier == null) {
                        androidx.compose.runtime.invalidApplier()
                    }
                    // On first composition a new node is created from ComposeUiNode.Constructor.
                    // On recomposition the existing node at this position is reused instead.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // The measure policy, the composition locals, the key hash and the modifier
                    // are applied to the row node, in that order.
                    androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, rowPolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    androidx.compose.runtime.s_2.p(composer, setLocalMap, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only while inserting or when it differs from the
                    // stored value, which avoids redundant updates on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        a0.q_2.A(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    androidx.compose.runtime.s_2.p(composer, setModifier, rowModifier)
                    // Without an image URL only a text label is shown, and a null text becomes an
                    // empty string.
                    if (imageUrl == null) {
                        composer.startReplaceGroup(632172105)
                        val label = text ?: ""
                        TextKt.b(
                            label, null, 0L, androidx.compose.ui.unit.TextUnitKt.f(12), null, 0L, null, 0L, 2, false, 3, 0, null, composer,
                            3072, 3120, 120822
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(632615405)
                        // The placeholder depends on the file type. ImageFileInfo gets
                        // preview_image, VideoFileInfo gets preview_video, and null or any other
                        // FileInfo gets preview_file.
                        val placeholderRes: Int
                        if (fileInfo is ImageFileInfo) {
                            placeholderRes = R.drawable.preview_image
                        } else if (fileInfo is VideoFileInfo) {
                            placeholderRes = R.drawable.preview_video
                        } else {
                            placeholderRes = R.drawable.preview_file
                        }
                        // The coil3 request is built with the Context from the composition and
                        // with imageUrl set on the builder, and it is built anew on every pass
                        // through this branch.
                        val requestBuilder =
                            coil3.request.e_2.a_2(composer.consume(AndroidCompositionLocals_androidKt.b) as Context)
                        requestBuilder.c = imageUrl
                        coil3.request.f.a(requestBuilder)
                        val request = requestBuilder.a()
                        val localColors: ProvidableCompositionLocal = androidx.compose.material.ColorsKt.a
                        // isLight is read from the theme's Colors. It decides the background, and,
                        // read again further down, whether the placeholders get a tint.
                        val isLight = (composer.consume(localColors) as androidx.compose.material.Colors).h()
                        val highlighted = isFireThisEvent
                        // Background colour: when isLight is true it is Color.d regardless of
                        // highlighting. Otherwise an unhighlighted item uses BubbleNeutralColor
                        // with factor 0.3, and a highlighted item uses the theme colour f() with
                        // factor 0.3. Each branch opens and closes its own replace group so the
                        // branches stay distinguishable in the slot table.
                        val backgroundColor: Long
                        if (isLight) {
                            composer.startReplaceGroup(574614954)
                            composer.endReplaceGroup()
                            backgroundColor = androidx.compose.ui.graphics.Color.d
                        } else if (!highlighted) {
                            composer.startReplaceGroup(574617495)
                            composer.endReplaceGroup()
                            backgroundColor = androidx.compose.ui.graphics.Color.b(BubbleNeutralColor, 0.3f)
                        } else {
                            composer.startReplaceGroup(574620503)
                            backgroundColor = androidx.compose.ui.graphics.Color.b(
                                (composer.consume(localColors) as androidx.compose.material.Colors).f(),
                                0.3f
                            )
                            composer.endReplaceGroup()
                        }
                        val borderColor: Long
                        // The border follows only the highlight flag, not the theme. A highlighted
                        // item uses the theme colour f() with factor 0.1, and any other item uses
                        // BubbleNeutralColor with factor 0.1.
                        if (highlighted) {
                            composer.startReplaceGroup(633491620)
                            borderColor = androidx.compose.ui.graphics.Color.b(
                                (composer.consume(localColors) as androidx.compose.material.Colors).f(),
                                0.1f
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(633617232)
                            composer.endReplaceGroup()
                            borderColor = androidx.compose.ui.graphics.Color.b(BubbleNeutralColor, 0.1f)
                        }
                        val tint: androidx.compose.ui.graphics.BlendModeColorFilter?
                        if (!(composer.consume(localColors) as androidx.compose.material.Colors).h()) {
                            val tintColor = androidx.compose.ui.graphics.Color.b(backgroundColor, 0.8f)
                            tint = androidx.compose.ui.graphics.BlendModeColorFilter(tintColor, 5)
                        } else {
                            tint = null
                        }
                        val previewModifier: androidx.compose.ui.Modifier
                        // Only a non-null FileInfo that isMediaFile accepts gets the bordered,
                        // filled box with rounded corners of radius 6. Anything else gets the bare
                        // Modifier companion.
                        if (fileInfo != null && isMediaFile(fileInfo)) {
                            val cornerRadius = 6f
                            previewModifier = androidx.compose.foundation.e_2.c(
                                androidx.compose.foundation.j_2.a(
                                    4f, borderColor, modifierCompanion,
                                    androidx.compose.foundation.shape.RoundedCornerShapeKt.a(cornerRadius)
                                ),
                                backgroundColor,
                                androidx.compose.foundation.shape.RoundedCornerShapeKt.a(cornerRadius)
                            )
                        } else {
                            previewModifier = modifierCompanion
                        }
                        // The inner column node goes through the same sequence as the row:
                        // materialize, create or reuse, then set policy, locals, key hash and
                        // modifier. It reuses the node factory and setters obtained for the row.
                        val verticalArrangement = androidx.compose.foundation.layout.Arrangement.c
                        val horizontalAlignment = androidx.compose.ui.Alignment.Companion.m
                        val columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 48)
                        val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                        val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                        val columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, previewModifier)
                        if (composer.applier == null) {
                            androidx.compose.runtime.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, columnPolicy)
                        androidx.compose.runtime.s_2.p(composer, setLocalMap, columnLocalMap)
                        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                            a0.q_2.A(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        androidx.compose.runtime.s_2.p(composer, setModifier, columnModifier)
                        // The thumbnail comes from the request and is sized 60 with corner radius
                        // 8. The same placeholder resource, wrapped by withColorFilter with the
                        // tint, is passed in both painter slots.
                        coil3.compose.m_2.a(
                            request,
                            androidx.compose.ui.draw.a_2.b(
                                androidx.compose.foundation.layout.SizeKt.i(modifierCompanion, 60f),
                                androidx.compose.foundation.shape.RoundedCornerShapeKt.a(8f)
                            ),
                            withColorFilter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(placeholderRes, composer, 0), tint),
                            withColorFilter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(placeholderRes, composer, 0), tint),
                            androidx.compose.ui.layout.e_2.a_2.a,
                            composer,
                            6
                        )
                        // Only image and video files get a MediaInfoLabel beneath the thumbnail.
                        // Other file types open an empty group with a different key, so the one
                        // endReplaceGroup below closes either case.
                        if (fileInfo is VideoFileInfo || fileInfo is ImageFileInfo) {
                            composer.startReplaceGroup(-678812346)
                            MediaInfoLabel(
                                androidx.compose.foundation.layout.PaddingKt.n(
                                    HorizontalAlignElement(horizontalAlignment),
                                    0f, 4f, 0f, 0f, 13
                                ),
                                fileInfo, null, "", 3, 0L, composer, 27648, 36
                            )
                        } else {
                            composer.startReplaceGroup(-690047273)
                        }
                        // Groups and nodes are closed in reverse order of opening: the label
                        // group, the column node, then the image-branch replace group, and finally
                        // the row node.
                        composer.endReplaceGroup()
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for kind 2 or any value other than 0 and 1. The casts assume the layout
                // set up by the role constructor.
                val role = secondary as Role
                val onRoleSelected = extra as Function1<Any?, Unit>
                val modifier = primary as androidx.compose.ui.Modifier
                val flags = androidx.compose.runtime.updateChangedFlags(1)
                RoleItem(role, isFireThisEvent, onRoleSelected, modifier, composer, flags)
            }
        }
    }

    // The trailing int is the caller's changed-flags value and is not used.
    constructor(
        role: Role,
        isFireThisEvent: Boolean,
        onRoleSelected: Function1<*, *>,
        modifier: androidx.compose.ui.Modifier,
        changed: Int
    ) {
        // Kind 2 keeps the role in secondary and the callback in extra, matching the casts in the
        // RoleItem branch.
        kind = 2
        secondary = role
        this.isFireThisEvent = isFireThisEvent
        extra = onRoleSelected
        primary = modifier
    }

    /**
     * Kind 1 does not receive a changed value; invoke uses the flags the composer passes at call
     * time instead.
     */
    constructor(imageUrl: String?, text: String?, fileInfo: FileInfo?, isFireThisEvent: Boolean) {
        kind = 1
        primary = imageUrl
        secondary = text
        extra = fileInfo
        this.isFireThisEvent = isFireThisEvent
    }
}
