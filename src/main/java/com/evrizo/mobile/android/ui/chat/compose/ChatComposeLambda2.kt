/*
 * Bundles many small callbacks into one two-argument function object, where a fixed index picks
 * which body runs. Most branches are composable content slots. They read a Composer and a change
 * mask, then either emit a text, icon, progress indicator or loading indicator, or tell the
 * composer to skip the group. Branches 5 and 26 map an index and an item to a value taken from the
 * item, and branch 14 orders two call-state records by duration. Branches 2, 6 and 7 build vector
 * icons on their first run and keep them in top-level holders, so later compositions reuse the
 * same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.compose.ComposeCalls
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.rx.services.cti.model.CTICallStateDTO
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.compose.ChatListUiKt.LoadingIndicator
import com.evrizo.mobile.android.ui.fragments.compose.ProfileComposables
import reactions.ReactionOption

// The icons the lowered branches build once and keep, as the icon library's own getters do.
private var ArrowBackIconHolder: ImageVector? = null
/**
 * Filled by branch 6 on its first composed run and read on every later run; null means the icon
 * has not been built yet.
 */
private var CloseIconHolder: ImageVector? = null
/**
 * Filled the same way by branch 7, whose icon is made of two paths.
 */
private var CameraIconHolder: ImageVector? = null

/**
 * Each instance runs exactly one branch of invoke, chosen by lambdaIndex. Both arguments arrive as
 * Any?, so every branch casts them first, and an argument of the wrong type throws
 * ClassCastException before anything is emitted.
 */
internal class ChatComposeLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * Set once in a constructor and never changed; values 0 to 26 select a branch, and any other
     * value makes invoke return null.
     */
    @JvmField
    val `lambdaIndex`: Int

    /**
     * Both constructors only store the branch index.
     */
    constructor(`arity`: Byte, `index`: Int) : super() {
        `lambdaIndex` = `index`
    }

    constructor(`index`: Int) : super() {
        `lambdaIndex` = `index`
    }

    /**
     * Branches 5, 14 and 26 return their computed value directly and an unknown index returns
     * null; every other branch falls through to the Unit return at the end.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        when (`lambdaIndex`) {
            0 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                // Skip test shared by every composable branch. With $changed = 2, the low two bits
                // equal 0b10, so the first argument is false and the composer may take the skip
                // path. With $changed = 0 or 3, the first argument is true and the body runs. The
                // low bit alone is handed on as the second argument.
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    // Shows the expensive-path description string and passes zero or null for
                    // every other styling argument listed.
                    ComposeCalls.Text(
                        ComposeCalls.stringResource(R.string.expensive_path_description, `$composer`, 0),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070
                    )
                } else {
                    // Needed on the skip path so the composer keeps the content emitted last time
                    // and moves past this group instead of leaving it unmatched.
                    `$composer`.skipToGroupEnd()
                }
            }
            1 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    // The string is read from resources in this composition and then handed to the
                    // indicator as its label.
                    val loadingText = ComposeCalls.stringResource(R.string.loading, `$composer`, 0)
                    // wrapContentHeight lets the indicator take only the height its content needs
                    // rather than filling the parent.
                    LoadingIndicator(48, `$composer`, Modifier.wrapContentHeight(), loadingText)
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            2 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    // The holder is read once into a local, so the null check, the build and the
                    // Icon call all work on the same value.
                    var arrowBackIcon = ArrowBackIconHolder
                    if (arrowBackIcon == null) {
                        // Runs only while the holder is still null; after the first run every
                        // later run finds the holder set and skips straight to the Icon call.
                        arrowBackIcon = ImageVector.Builder(
                            name = "Filled.ArrowBack",
                            defaultWidth = 24.dp,
                            defaultHeight = 24.dp,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f,
                        ).apply {
                            // One black-filled path in a 24-by-24 viewport. Because the default
                            // size is also 24 dp, one viewport unit maps to one dp.
                            path(
                                fill = SolidColor(
                                    value = Color.Black,
                                ),
                            ) {
                                moveTo(20.0f, 11.0f)
                                horizontalLineTo(7.83f)
                                lineToRelative(5.59f, -5.59f)
                                lineTo(12.0f, 4.0f)
                                lineToRelative(-8.0f, 8.0f)
                                lineToRelative(8.0f, 8.0f)
                                lineToRelative(1.41f, -1.41f)
                                lineTo(7.83f, 13.0f)
                                horizontalLineTo(20.0f)
                                verticalLineToRelative(-2.0f)
                                // close() joins the last point back to the first moveTo, so the
                                // fill covers a closed shape.
                                close()
                            }
                        }.build()
                        // Stored after build so this branch never parses the path again; nothing
                        // in this class resets the holder.
                        ArrowBackIconHolder = arrowBackIcon
                    }
                    // Passes an empty content description and the accent color read from resources
                    // on each composition.
                    ComposeCalls.Icon(
                        arrowBackIcon, "", null,
                        ComposeCalls.colorResource(R.color.accent_color, `$composer`, 0), `$composer`, 48, 4
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            3 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    // Shows the name prompt in the secondary text color. Branch 4 shows the same
                    // string in the primary color, with other argument values changed as well.
                    ComposeCalls.Text(
                        ComposeCalls.stringResource(R.string.enter_a_name, `$composer`, 0), null,
                        ComposeCalls.colorResource(R.color.text_color_secondary, `$composer`, 0),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131066
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            4 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    ComposeCalls.Text(
                        ComposeCalls.stringResource(R.string.enter_a_name, `$composer`, 0), null,
                        ComposeCalls.colorResource(R.color.text_color_primary, `$composer`, 0),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, `$composer`, 0, 3072, 122874
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            5 -> {
                // Maps an index and a participant to the participant's evrizoUserId. The index is
                // cast only to check its type and is then dropped, so the result depends on the
                // participant alone.
                p1 as Int
                return (p2 as ParticipantsWrapper).evrizoUserId
            }
            6 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    var closeIcon = CloseIconHolder
                    // Same build-once pattern as branch 2, keeping the result in CloseIconHolder.
                    if (closeIcon == null) {
                        closeIcon = ImageVector.Builder(
                            name = "Outlined.Close",
                            defaultWidth = 24.dp,
                            defaultHeight = 24.dp,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f,
                        ).apply {
                            // A single closed path of straight segments in the same 24-unit
                            // viewport.
                            path(
                                fill = SolidColor(
                                    value = Color.Black,
                                ),
                            ) {
                                moveTo(19.0f, 6.41f)
                                lineTo(17.59f, 5.0f)
                                lineTo(12.0f, 10.59f)
                                lineTo(6.41f, 5.0f)
                                lineTo(5.0f, 6.41f)
                                lineTo(10.59f, 12.0f)
                                lineTo(5.0f, 17.59f)
                                lineTo(6.41f, 19.0f)
                                lineTo(12.0f, 13.41f)
                                lineTo(17.59f, 19.0f)
                                lineTo(19.0f, 17.59f)
                                lineTo(13.41f, 12.0f)
                                lineTo(19.0f, 6.41f)
                                close()
                            }
                        }.build()
                        CloseIconHolder = closeIcon
                    }
                    // Unlike branch 2, this passes a null content description and 0L as the color
                    // instead of reading the accent color.
                    ComposeCalls.Icon(closeIcon, null, null, 0L, `$composer`, 48, 12)
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            7 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    var cameraIcon = CameraIconHolder
                    // Same build-once pattern, keeping the result in CameraIconHolder.
                    if (cameraIcon == null) {
                        cameraIcon = ImageVector.Builder(
                            name = "Filled.CameraAlt",
                            defaultWidth = 24.dp,
                            defaultHeight = 24.dp,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f,
                        ).apply {
                            // The first path starts at the centre (12, 12) and moves 3.2 left. Two
                            // arcs of radius 3.2, each spanning 6.4 across, then draw a full
                            // circle of diameter 6.4 around that centre.
                            path(
                                fill = SolidColor(
                                    value = Color.Black,
                                ),
                            ) {
                                moveTo(12.0f, 12.0f)
                                moveToRelative(-3.2f, 0.0f)
                                arcToRelative(3.2f, 3.2f, 0.0f, true, true, 6.4f, 0.0f)
                                arcToRelative(3.2f, 3.2f, 0.0f, true, true, -6.4f, 0.0f)
                            }
                            // The second path is added to the same builder with the same black
                            // fill, so both paths are drawn together as one icon.
                            path(
                                fill = SolidColor(
                                    value = Color.Black,
                                ),
                            ) {
                                moveTo(9.0f, 2.0f)
                                lineTo(7.17f, 4.0f)
                                lineTo(4.0f, 4.0f)
                                curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                                verticalLineToRelative(12.0f)
                                curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                                horizontalLineToRelative(16.0f)
                                curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                                lineTo(22.0f, 6.0f)
                                curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                                horizontalLineToRelative(-3.17f)
                                lineTo(15.0f, 2.0f)
                                lineTo(9.0f, 2.0f)
                                close()
                                // A second subpath starts at (12, 17) and curves 5 units each way,
                                // tracing a circle of radius 5 around the same centre (12, 12) as
                                // the first path.
                                moveTo(12.0f, 17.0f)
                                curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                                // Each reflective segment mirrors the previous control point, so
                                // three of them finish the circle from the one explicit curve
                                // before it.
                                reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f)
                                reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f)
                                reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f)
                                close()
                            }
                        }.build()
                        CameraIconHolder = cameraIcon
                    }
                    // The only icon branch here that passes a non-empty content description.
                    ComposeCalls.Icon(cameraIcon, "camera", null, 0L, `$composer`, 48, 12)
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            8 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    // Uses the library's ArrowBack icon rather than the icon cached by branch 2;
                    // branches 16, 19 and 23 make the same call.
                    ComposeCalls.Icon(
                        Icons.AutoMirrored.Filled.ArrowBack, "", null,
                        ComposeCalls.colorResource(R.color.accent_color, `$composer`, 0), `$composer`, 48, 4
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            9 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    // The drawable is loaded through painterResource instead of an ImageVector;
                    // branch 10 does the same with ic_menu_call.
                    ComposeCalls.Icon(
                        ComposeCalls.painterResource(R.drawable.outline_info_24, `$composer`, 6), "", null,
                        ComposeCalls.colorResource(R.color.accent_color, `$composer`, 0), `$composer`, 48, 4
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            10 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    ComposeCalls.Icon(
                        ComposeCalls.painterResource(R.drawable.ic_menu_call, `$composer`, 6), "", null,
                        ComposeCalls.colorResource(R.color.accent_color, `$composer`, 0), `$composer`, 48, 4
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            11 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                // Empty slot that emits nothing and only honors the skip test; branch 12 is
                // identical.
                if (!`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    `$composer`.skipToGroupEnd()
                }
            }
            12 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (!`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    `$composer`.skipToGroupEnd()
                }
            }
            13 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    // Person icon with 0L as its color, whereas branch 20 shows the same icon in
                    // the accent color.
                    ComposeCalls.Icon(Icons.Filled.Person, "", null, 0L, `$composer`, 48, 12)
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            14 -> {
                // Comparator over nullable call-state records, where either null throws from !!.
                // It compares the second duration to the first, so larger durations sort first.
                // For durations 5 and 9, comparing (5, 9) gives 9.compareTo(5) = 1, which places 9
                // before 5.
                val dto = p1 as CTICallStateDTO?
                val dto1 = p2 as CTICallStateDTO?
                return dto1!!.duration.compareTo(dto!!.duration)
            }
            15 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    // Title text in the action bar text color. Branches 18 and 22 make the same
                    // call with only the string resource changed.
                    ComposeCalls.Text(
                        ComposeCalls.stringResource(R.string.intent_filter_label_share_profile_image, `$composer`, 0), null,
                        ComposeCalls.colorResource(R.color.actionbar_text_color, `$composer`, 0),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131066
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            16 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    ComposeCalls.Icon(
                        Icons.AutoMirrored.Filled.ArrowBack, "", null,
                        ComposeCalls.colorResource(R.color.accent_color, `$composer`, 0), `$composer`, 48, 4
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            17 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    // List icon in the accent color; branch 21 is the same call.
                    ComposeCalls.Icon(
                        Icons.AutoMirrored.Filled.List, "", null,
                        ComposeCalls.colorResource(R.color.accent_color, `$composer`, 0), `$composer`, 48, 4
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            18 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    ComposeCalls.Text(
                        ComposeCalls.stringResource(R.string.tab_title_presence, `$composer`, 0), null,
                        ComposeCalls.colorResource(R.color.actionbar_text_color, `$composer`, 0),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131066
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            19 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    ComposeCalls.Icon(
                        Icons.AutoMirrored.Filled.ArrowBack, "", null,
                        ComposeCalls.colorResource(R.color.accent_color, `$composer`, 0), `$composer`, 48, 4
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            20 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    ComposeCalls.Icon(
                        Icons.Filled.Person, "", null,
                        ComposeCalls.colorResource(R.color.accent_color, `$composer`, 0), `$composer`, 48, 4
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            21 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    ComposeCalls.Icon(
                        Icons.AutoMirrored.Filled.List, "", null,
                        ComposeCalls.colorResource(R.color.accent_color, `$composer`, 0), `$composer`, 48, 4
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            22 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    ComposeCalls.Text(
                        ComposeCalls.stringResource(R.string.dialog_set_role_title, `$composer`, 0), null,
                        ComposeCalls.colorResource(R.color.actionbar_text_color, `$composer`, 0),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131066
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            23 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    ComposeCalls.Icon(
                        Icons.AutoMirrored.Filled.ArrowBack, "", null,
                        ComposeCalls.colorResource(R.color.accent_color, `$composer`, 0), `$composer`, 48, 4
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            24 -> {
                val `$composer` = p1 as Composer
                p2 as Int
                // This branch has no skip test, so it always calls ProfileContent. p2 is cast only
                // to check its type, and updateChangedFlags(1) is passed in place of the caller's
                // mask, so the incoming value has no effect.
                ProfileComposables.ProfileContent(`$composer`, updateChangedFlags(1))
            }
            25 -> {
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0b11) != 0b10, `$changed` and 0b01)) {
                    // White indicator. Color.value is the packed ULong form, converted to Long for
                    // this call.
                    ComposeCalls.CircularProgressIndicator(null, Color.White.value.toLong(), 0.0f, `$composer`, 384, 3)
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            26 -> {
                p1 as Int
                // Same shape as branch 5: the Int is checked and dropped, and the reaction
                // option's emoji is returned.
                return (p2 as ReactionOption).emoji
            }
            // 27 and up are the text library's own savers (AnnotatedString and two private value holders) that the
            // shrinker merged into this class: they need the library's private savers, and the app never hands those
            // objects in, so their bodies are left out.
            else -> return null
        }
        // Reached only by the composable branches, which produce no value of their own.
        return Unit
    }
}
