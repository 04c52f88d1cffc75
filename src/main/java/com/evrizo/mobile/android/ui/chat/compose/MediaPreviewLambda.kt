package com.evrizo.mobile.android.ui.chat.compose

import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material.f6_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.q1_2
import androidx.compose.runtime.w2_2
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
class MediaPreviewLambda : Function2<i_2, Int, Unit> {
    /**
     * Selects what invoke draws: 0 is CountedActionButton, 1 is the media preview row, and any
     * other value is RoleItem. Only the constructors set it.
     */
    @JvmField
    val kind: Int

    /**
     * primary, secondary and extra hold the arguments for the chosen kind. Kind 0 stores modifier,
     * onClick and count; kind 1 stores imageUrl, text and fileInfo; kind 2 stores modifier, role
     * and onRoleSelected. The casts in invoke rely on each constructor storing them in exactly
     * this order.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val isFireThisEvent: Boolean

    @JvmField
    val extra: Any?

    // The trailing int is the caller's changed-flags value and is not used.
    constructor(
        modifier: androidx.compose.ui.g_2,
        onClick: Function0<*>,
        isFireThisEvent: Boolean,
        count: Int?,
        changed: Int
    ) {
        kind = 0
        primary = modifier
        secondary = onClick
        this.isFireThisEvent = isFireThisEvent
        extra = count
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: i_2, changed: Int) {
        // Every kind other than 0 and 1 falls into the RoleItem branch, so that branch expects
        // secondary to hold a Role and extra to hold a Function1.
        when (kind) {
            0 -> {
                val modifier = primary as androidx.compose.ui.g_2
                val onClick = secondary as Function0<Unit>
                val count = extra as Int?
                val flags = androidx.compose.runtime.s_2.s(1)
                CountedActionButton(modifier, onClick, isFireThisEvent, count, composer, flags)
            }
            1 -> {
                val imageUrl = primary as String?
                val text = secondary as String?
                val fileInfo = extra as FileInfo?
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val rowPolicy = t.t0_2.a(t.e_2.a, androidx.compose.ui.c_2.a_2.k, composer, 48)
                    val keyHash = composer.l().hashCode()
                    val localMap: q1_2 = composer.n()
                    val modifierCompanion = androidx.compose.ui.g_2.a_2.b
                    val rowModifier = ComposedModifierKt.c(composer, modifierCompanion)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.k() == null) {
                        androidx.compose.runtime.s_2.h()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.B(nodeFactory)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.e
                    androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, rowPolicy)
                    val setLocalMap = ComposeUiNode.Companion.d
                    androidx.compose.runtime.s_2.p(composer, setLocalMap, localMap)
                    val setKeyHash = ComposeUiNode.Companion.f
                    if (composer.f() || composer.w() != keyHash) {
                        a0.q_2.A(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.c
                    androidx.compose.runtime.s_2.p(composer, setModifier, rowModifier)
                    // With no imageUrl only the text is shown, and a null text becomes an empty
                    // label.
                    if (imageUrl == null) {
                        composer.L(632172105)
                        val label = text ?: ""
                        f6_2.b(
                            label, null, 0L, t1.a_2.f(12), null, 0L, null, 0L, 2, false, 3, 0, null, composer,
                            3072, 3120, 120822
                        )
                        composer.F()
                    } else {
                        composer.L(632615405)
                        val placeholderRes: Int
                        // A null fileInfo, or any type other than image or video, gets the generic
                        // file placeholder.
                        if (fileInfo is ImageFileInfo) {
                            placeholderRes = R.drawable.preview_image
                        } else if (fileInfo is VideoFileInfo) {
                            placeholderRes = R.drawable.preview_video
                        } else {
                            placeholderRes = R.drawable.preview_file
                        }
                        val requestBuilder =
                            coil3.request.e_2.a_2(composer.M(AndroidCompositionLocals_androidKt.b) as Context)
                        requestBuilder.c = imageUrl
                        coil3.request.f.a(requestBuilder)
                        val request = requestBuilder.a()
                        val localColors: w2_2 = androidx.compose.material.n0_2.a
                        val isLight = (composer.M(localColors) as androidx.compose.material.m0_2).h()
                        val highlighted = isFireThisEvent
                        val backgroundColor: Long
                        // Background rules: a light theme always uses v_2.d, whatever highlighted
                        // is. Otherwise it is BubbleNeutralColor with factor 0.3 when not
                        // highlighted, or the f() color from localColors with factor 0.3 when
                        // highlighted.
                        if (isLight) {
                            composer.L(574614954)
                            composer.F()
                            backgroundColor = androidx.compose.ui.graphics.v_2.d
                        } else if (!highlighted) {
                            composer.L(574617495)
                            composer.F()
                            backgroundColor = androidx.compose.ui.graphics.v_2.b(BubbleNeutralColor, 0.3f)
                        } else {
                            composer.L(574620503)
                            backgroundColor = androidx.compose.ui.graphics.v_2.b(
                                (composer.M(localColors) as androidx.compose.material.m0_2).f(),
                                0.3f
                            )
                            composer.F()
                        }
                        val borderColor: Long
                        // The border follows highlighted with factor 0.1 but ignores the theme
                        // check, so a light theme still gets a highlighted border.
                        if (highlighted) {
                            composer.L(633491620)
                            borderColor = androidx.compose.ui.graphics.v_2.b(
                                (composer.M(localColors) as androidx.compose.material.m0_2).f(),
                                0.1f
                            )
                            composer.F()
                        } else {
                            composer.L(633617232)
                            composer.F()
                            borderColor = androidx.compose.ui.graphics.v_2.b(BubbleNeutralColor, 0.1f)
                        }
                        val tint: androidx.compose.ui.graphics.p_2?
                        if (!(composer.M(localColors) as androidx.compose.material.m0_2).h()) {
                            val tintColor = androidx.compose.ui.graphics.v_2.b(backgroundColor, 0.8f)
                            tint = androidx.compose.ui.graphics.p_2(tintColor, 5)
                        } else {
                            tint = null
                        }
                        val previewModifier: androidx.compose.ui.g_2
                        // Only media files get the 4-wide border and the background with radius 6.
                        // Other files and a null fileInfo get the bare modifier, so the colors
                        // above are not drawn for them.
                        if (fileInfo != null && isMediaFile(fileInfo)) {
                            val cornerRadius = 6f
                            previewModifier = androidx.compose.foundation.e_2.c(
                                androidx.compose.foundation.j_2.a(
                                    4f, borderColor, modifierCompanion,
                                    w.g_2.a(cornerRadius)
                                ),
                                backgroundColor,
                                w.g_2.a(cornerRadius)
                            )
                        } else {
                            previewModifier = modifierCompanion
                        }
                        val verticalArrangement = t.e_2.c
                        val horizontalAlignment = androidx.compose.ui.c_2.a_2.m
                        val columnPolicy = t.k_2.a(verticalArrangement, horizontalAlignment, composer, 48)
                        val columnKeyHash = composer.l().hashCode()
                        val columnLocalMap: q1_2 = composer.n()
                        val columnModifier = ComposedModifierKt.c(composer, previewModifier)
                        if (composer.k() == null) {
                            androidx.compose.runtime.s_2.h()
                        }
                        composer.C()
                        if (composer.f()) {
                            composer.B(nodeFactory)
                        } else {
                            composer.o()
                        }
                        androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, columnPolicy)
                        androidx.compose.runtime.s_2.p(composer, setLocalMap, columnLocalMap)
                        if (composer.f() || composer.w() != columnKeyHash) {
                            a0.q_2.A(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        androidx.compose.runtime.s_2.p(composer, setModifier, columnModifier)
                        // The 60-size image is clipped to radius 8. The same tinted placeholder
                        // drawable fills both painter slots, so the preview looks the same while
                        // loading and on failure.
                        coil3.compose.m_2.a(
                            request,
                            androidx.compose.ui.draw.a_2.b(
                                androidx.compose.foundation.layout.d_2.i(modifierCompanion, 60f),
                                w.g_2.a(8f)
                            ),
                            withColorFilter(h1.c_2.a(placeholderRes, composer, 0), tint),
                            withColorFilter(h1.c_2.a(placeholderRes, composer, 0), tint),
                            androidx.compose.ui.layout.e_2.a_2.a,
                            composer,
                            6
                        )
                        // The info label depends on the concrete type, not on isMediaFile, so it
                        // can differ from the framing choice above.
                        if (fileInfo is VideoFileInfo || fileInfo is ImageFileInfo) {
                            composer.L(-678812346)
                            MediaInfoLabel(
                                androidx.compose.foundation.layout.c_2.n(
                                    HorizontalAlignElement(horizontalAlignment),
                                    0f, 4f, 0f, 0f, 13
                                ),
                                fileInfo, null, "", 3, 0L, composer, 27648, 36
                            )
                        } else {
                            composer.L(-690047273)
                        }
                        composer.F()
                        composer.r()
                        composer.F()
                    }
                    composer.r()
                } else {
                    composer.D()
                }
            }
            else -> {
                val role = secondary as Role
                val onRoleSelected = extra as Function1<Any?, Unit>
                val modifier = primary as androidx.compose.ui.g_2
                val flags = androidx.compose.runtime.s_2.s(1)
                RoleItem(role, isFireThisEvent, onRoleSelected, modifier, composer, flags)
            }
        }
    }

    // The trailing int is the caller's changed-flags value and is not used.
    constructor(
        role: Role,
        isFireThisEvent: Boolean,
        onRoleSelected: Function1<*, *>,
        modifier: androidx.compose.ui.g_2,
        changed: Int
    ) {
        // Kind 2 keeps the modifier in primary, the same slot kind 0 uses for its modifier.
        kind = 2
        secondary = role
        this.isFireThisEvent = isFireThisEvent
        extra = onRoleSelected
        primary = modifier
    }

    /**
     * Unlike the other two constructors, this one takes no trailing changed-flags argument.
     */
    constructor(imageUrl: String?, text: String?, fileInfo: FileInfo?, isFireThisEvent: Boolean) {
        kind = 1
        primary = imageUrl
        secondary = text
        extra = fileInfo
        this.isFireThisEvent = isFireThisEvent
    }
}
