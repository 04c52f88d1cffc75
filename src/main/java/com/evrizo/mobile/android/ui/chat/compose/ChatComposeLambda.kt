/*
 * Runs one of six composable bodies for the chat screens, picked by the branch value fixed at
 * construction: the add-participants screen with its done button, the chat list, the app bar
 * content, a round button with a count badge, a two-item dropdown menu, and a create-group action
 * button. Each constructor stores its arguments into the three untyped capture fields in its own
 * order, and each branch casts them back, so a body only works when built by the matching
 * constructor. Most bodies first ask shouldExecute from the change bits and otherwise skip to the
 * group end. Branches 0 and 3 emit a Box layout node between startReusableNode and endNode. Click
 * callbacks are kept with rememberedValue and rebuilt only when their inputs change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.appcompat.widget.SearchView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.compose.ComposeCalls
import androidx.compose.ui.node.ComposeUiNode
import com.evrizo.mobile.android.chat.util.BadgeUi
import com.evrizo.mobile.android.ui.chat.ui.ChatAppBar
import com.evrizo.mobile.android.ui.chat.viewmodel.AddParticipantsViewModel
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel
import state.ChatHeaderState
import theme.AppColors

class ChatComposeLambda : kotlin.Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the body in invoke. Values 0 to 4 pick their own case, and any other value falls
     * through to the create-group action branch.
     */
    @JvmField
    val branch: Int

    /**
     * The meaning of each capture depends on the branch. For example, captureA is a view model in
     * branches 0 and 1 and the else branch, the header State in branch 2, a Modifier in branch 3
     * and the second menu callback in branch 4.
     */
    @JvmField
    val captureA: Any?

    @JvmField
    val captureB: Any?

    @JvmField
    val captureC: Any?

    constructor(viewModel: androidx.lifecycle.ViewModel, captureB: Any?, captureC: Any?, branch: Int) {
        // Used where the first capture is a view model (branches 0, 1 and the else branch).
        // captureB and captureC are stored as given.
        this.branch = branch
        captureA = viewModel
        this.captureB = captureB
        this.captureC = captureC
    }

    constructor(
        onFirstItemClick: kotlin.Function0<kotlin.Unit>,
        onSecondItemClick: kotlin.Function0<kotlin.Unit>,
        menuExpanded: androidx.compose.runtime.MutableState<Boolean>
    ) {
        // Always builds the dropdown-menu body. The callbacks are stored crosswise, with the first
        // item's click in captureC and the second's in captureA, which is how branch 4 reads them
        // back.
        branch = 4
        captureC = onFirstItemClick
        captureA = onSecondItemClick
        captureB = menuExpanded
    }

    constructor(captureA: Any?, callback: kotlin.Function0<kotlin.Unit>, captureB: Any?, branch: Int) {
        // The callback goes into captureC, where branches 2 and 3 read their Function0. captureA
        // and captureB keep the other two values.
        this.branch = branch
        this.captureA = captureA
        captureC = callback
        this.captureB = captureB
    }

    /**
     * scope carries the PaddingValues only in branches 0 and 1 and is ignored elsewhere.
     * composerArg must be a Composer and changedArg an Int of change bits, or the casts throw
     * ClassCastException. Every branch returns Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (branch) {
            0 -> {
                val viewModel = captureA as AddParticipantsViewModel
                val searchView = captureB as SearchView
                val onBack = captureC as kotlin.Function0<kotlin.Unit>
                val padding = scope as androidx.compose.foundation.layout.PaddingValues
                val composer = composerArg as androidx.compose.runtime.Composer
                var changed = changedArg as Int
                // If bits 1-2 are both clear, one of them is filled in: 4 when changed(padding) is true,
                // otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // The mask 0x13 keeps bits 0, 1 and 4. The first argument is false only for the
                // pattern 18. For example, changed=18 gives false, while changed=20 gives
                // 20&19=16, which is true.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Shifting by 6 and masking with 0x380 moves the padding's bits 1-3 up to bits
                    // 7-9. For example, changed=4 passes 256.
                    AddParticipantsViewUiKt.AddParticipantsViewUi(
                        viewModel,
                        searchView,
                        padding,
                        onBack,
                        composer,
                        (changed shl 6) and 0x380
                    )
                    // Full-size box holding the done button above the list
                    val fillModifier = androidx.compose.ui.Modifier.fillMaxSize()
                    // BottomEnd places the done button in the bottom-end corner of the full-size
                    // box, on top of the screen content drawn before it.
                    val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.BottomEnd, false)
                    // This hash is written onto the node below through SetCompositeKeyHash, and is
                    // also compared with rememberedValue() to decide whether to rewrite it.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = ComposeCalls.materializeModifier(composer, fillModifier)
                    val nodeFactory: kotlin.Function0<ComposeUiNode> = ComposeUiNode.Constructor
                    // A null applier ends here with a NullPointerException, before any of the node
                    // steps that follow.
                    if (composer.applier == null) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    // When inserting, a new node is built with ComposeUiNode.Constructor. On
                    // recomposition the existing node is reused, and the set calls below then
                    // update its measure policy, locals and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeCalls.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeCalls.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash: kotlin.Function2<ComposeUiNode, Int, kotlin.Unit> = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting or when rememberedValue() differs from it, so
                    // an unchanged hash is not rewritten.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setKeyHash)
                    }
                    ComposeCalls.set(composer, materialized, ComposeUiNode.SetModifier)
                    // The non-short-circuit or makes both changed checks run on every pass, so the
                    // composer keeps comparing both inputs even when the first already differs.
                    val callbackChanged = composer.changedInstance(viewModel) or composer.changed(onBack)
                    var onDoneClick = composer.rememberedValue()
                    // A new CallbackAction is built and handed to updateRememberedValue only when the view model or
                    // onBack changed, or when rememberedValue() returned the Composer.Empty sentinel. Otherwise the
                    // value from rememberedValue() is reused.
                    if (callbackChanged || onDoneClick === androidx.compose.runtime.Composer.Empty) {
                        onDoneClick = CallbackAction(2, viewModel, onBack)
                        composer.updateRememberedValue(onDoneClick)
                    }
                    val fabClick = onDoneClick as kotlin.Function0<kotlin.Unit>
                    val fabModifier = androidx.compose.ui.Modifier.padding(
                        16f.dp
                    )
                    val localColors: ProvidableCompositionLocal<androidx.compose.material.Colors> = androidx.compose.material.LocalColors
                    // Uses the light FAB background when isLight on the current Colors is true, and the
                    // dark one otherwise.
                    val fabBackground = if ((composer.consume(localColors) as androidx.compose.material.Colors).isLight) {
                        AppColors.fabBackgroundLight
                    } else {
                        AppColors.fabBackgroundDark
                    }
                    val contentColor: Long
                    // With a selection the content colour comes from primary of the current colours.
                    // Without one it is the fixed Color.LightGray. Each path passes its own key to startReplaceGroup and
                    // closes it with endReplaceGroup.
                    if (viewModel.hasPendingInvites()) {
                        composer.startReplaceGroup(407157266)
                        contentColor = (composer.consume(localColors) as androidx.compose.material.Colors).primary.value.toLong()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(407157933)
                        composer.endReplaceGroup()
                        contentColor = androidx.compose.ui.graphics.Color.LightGray.value.toLong()
                    }
                    // The click is the remembered callback, so the button keeps the same function
                    // instance across recompositions until the view model or onBack changes.
                    ComposeCalls.FloatingActionButton(
                        fabClick,
                        fabModifier,
                        null,
                        null,
                        fabBackground,
                        contentColor,
                        null,
                        AddParticipantsSingletons.fabContent,
                        composer,
                        12582960,
                        76
                    )
                    // Pairs with startReusableNode() above. The done button must be emitted between the two calls.
                    composer.endNode()
                } else {
                    // When nothing relevant changed, the whole body, including the Box node and
                    // button, is skipped and the earlier output stays in place.
                    composer.skipToGroupEnd()
                }
                return kotlin.Unit
            }

            1 -> {
                // Same change-bit handling as branch 0. Here the captures are the list view model
                // and two two-argument callbacks passed straight to ChatListUi.
                val viewModel = captureA as ChatListViewModel
                val callerScreen = captureB as kotlin.Function2<*, *, *>
                val onAddParticipants = captureC as kotlin.Function2<*, *, *>
                val padding = scope as androidx.compose.foundation.layout.PaddingValues
                val composer = composerArg as androidx.compose.runtime.Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // changed and 0xe keeps bits 1-3 unshifted, since padding is the first
                    // argument here. For example, changed=5 passes 4.
                    ChatListUiKt.ChatListUi(
                        padding,
                        viewModel,
                        callerScreen,
                        onAddParticipants,
                        composer,
                        changed and 0xe
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return kotlin.Unit
            }

            2 -> {
                // There is no padding scope in this branch, so only the bits given by the caller
                // are used. Nothing is added from composer.changed.
                val state = captureA as State<*>
                val nav = captureC as kotlin.Function0<kotlin.Unit>
                val onGroupManagement = captureB as kotlin.Function0<kotlin.Unit>
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                // The mask 0x11 keeps bits 0 and 4, and only the pattern 16 gives false. For
                // example, changed=16 can skip, while changed=17 gives 17&17=17 and runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // state.value is read twice and cast to ChatHeaderState each time. Reading it
                    // inside this body ties recomposition of the bar content to changes in that
                    // state.
                    ChatAppBar.AppBarContent(
                        (state.value as ChatHeaderState).title,
                        (state.value as ChatHeaderState).subtitle,
                        nav,
                        onGroupManagement,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return kotlin.Unit
            }

            3 -> {
                // There is no shouldExecute check in this branch. The Box node, the button and the
                // badge group are emitted on every invocation.
                val modifier = captureA as androidx.compose.ui.Modifier
                val onClick = captureC as kotlin.Function0<kotlin.Unit>
                val count = captureB as Int
                val composer = composerArg as androidx.compose.runtime.Composer
                // Box with a round button and an optional count badge
                val boxModifier = modifier.wrapContentSize()
                // TopEnd alignment puts the badge over the top-end corner of the button drawn
                // first in the same box.
                val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopEnd, false)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = ComposeCalls.materializeModifier(composer, boxModifier)
                val nodeFactory: kotlin.Function0<ComposeUiNode> = ComposeUiNode.Constructor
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
                ComposeCalls.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeCalls.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash: kotlin.Function2<ComposeUiNode, Int, kotlin.Unit> = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setKeyHash)
                }
                ComposeCalls.set(composer, materialized, ComposeUiNode.SetModifier)
                // A fixed 72 by 36 dp button with rounded corners of 28 and elevation 2. Its
                // background comes from isLight on the current Colors, in the same way as the done
                // button in branch 0.
                ComposeCalls.Button(
                    onClick,
                    androidx.compose.ui.Modifier.width(72f.dp).height(
                            36f.dp
                        ).shadow(
                        0.dp
                    ),
                    false,
                    null,
                    ComposeCalls.buttonElevation(2f, composer, 6, 30),
                    ComposeCalls.RoundedCornerShape(28f),
                    null,
                    ComposeCalls.buttonColors(
                        if ((composer.consume(androidx.compose.material.LocalColors) as androidx.compose.material.Colors).isLight) {
                            AppColors.buttonBackgroundLight
                        } else {
                            AppColors.buttonBackgroundDark
                        },
                        0L,
                        0L,
                        0L,
                        composer,
                        0,
                        14
                    ),
                    null,
                    ChatSingletons.floatingButtonContent,
                    composer,
                    805306368,
                    332
                )
                // A count of zero or below shows no badge. Each path passes a distinct key to startReplaceGroup,
                // and the single endReplaceGroup() after them follows whichever ran, so a new path needs its own
                // startReplaceGroup call and key.
                if (count > 0) {
                    composer.startReplaceGroup(1497825157)
                    BadgeUi.CountBadge(count, true, composer, 48, 0)
                } else {
                    composer.startReplaceGroup(1447984504)
                }
                composer.endReplaceGroup()
                // Closes the Box node only after both the button and the badge group, so both end
                // up as children of the same box.
                composer.endNode()
                return kotlin.Unit
            }

            4 -> {
                // Both callbacks and the menu state are read crosswise to the field names,
                // matching how the three-argument constructor stored them.
                val onFirstItemClick = captureC as kotlin.Function0<kotlin.Unit>
                val onSecondItemClick = captureA as kotlin.Function0<kotlin.Unit>
                val menuExpanded = captureB as androidx.compose.runtime.MutableState<Boolean>
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Each menu item keeps its own remembered DropdownActionLambda. The two
                    // rememberedValue calls read consecutive slots, so the first-item block must
                    // stay before the second-item block.
                    val firstChanged = composer.changed(onFirstItemClick)
                    var firstCallback = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (firstChanged || firstCallback === empty) {
                        // Only onFirstItemClick is compared, so a different menuExpanded object
                        // alone does not rebuild this callback.
                        firstCallback = DropdownActionLambda(onFirstItemClick, menuExpanded, 1)
                        composer.updateRememberedValue(firstCallback)
                    }
                    ComposeCalls.DropdownMenuItem(
                        firstCallback as kotlin.Function0<kotlin.Unit>,
                        null,
                        false,
                        null,
                        null,
                        ChatSingletons.firstMenuItemContent,
                        composer,
                        196608,
                        30
                    )
                    val secondChanged = composer.changed(onSecondItemClick)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
                        // Built the same way as the first item, with onSecondItemClick, the shared
                        // menuExpanded state and tag 2 in place of 1.
                        secondCallback = DropdownActionLambda(onSecondItemClick, menuExpanded, 2)
                        composer.updateRememberedValue(secondCallback)
                    }
                    ComposeCalls.DropdownMenuItem(
                        secondCallback as kotlin.Function0<kotlin.Unit>,
                        null,
                        false,
                        null,
                        null,
                        ChatSingletons.secondMenuItemContent,
                        composer,
                        196608,
                        30
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return kotlin.Unit
            }

            else -> {
                // Reached for any branch value outside 0 to 4. The second capture is a
                // one-argument callback and the third a State holding a Boolean.
                val createEditGroupViewModel = captureA as CreateEditGroupViewModel
                val onAddParticipants = captureB as kotlin.Function1<*, *>
                val enabledState = captureC as State<*>
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Edit mode shows no action. It only passes its own key to startReplaceGroup, and the endReplaceGroup()
                    // after the if/else serves both paths.
                    if (!createEditGroupViewModel.isGroupCreated) {
                        composer.startReplaceGroup(1478297158)
                        // The or again runs both checks every time. A new view model instance or a
                        // changed callback rebuilds the remembered click action.
                        val callbackChanged = composer.changed(onAddParticipants) or composer.changedInstance(createEditGroupViewModel)
                        var onClick = composer.rememberedValue()
                        if (callbackChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                            onClick = CallbackAction(6, onAddParticipants, createEditGroupViewModel)
                            composer.updateRememberedValue(onClick)
                        }
                        val actionClick = onClick as kotlin.Function0<kotlin.Unit>
                        // Reading enabledState.value here makes recomposition follow the state.
                        // The same State object is also handed to createGroupActionIcon, so the
                        // icon can react to it.
                        val enabled = enabledState.value as Boolean
                        // The icon content is wrapped by rememberComposableLambda under a fixed
                        // key, so the composer keeps the same lambda slot across recompositions.
                        ComposeCalls.IconButton(
                            actionClick,
                            null,
                            enabled,
                            null,
                            ComposeCalls.rememberComposableLambda(1584125955, true, createGroupActionIcon(enabledState), composer, 54),
                            composer,
                            24576,
                            10
                        )
                    } else {
                        composer.startReplaceGroup(1470963798)
                    }
                    composer.endReplaceGroup()
                } else {
                    // When nothing relevant changed, both replace groups are skipped, so the
                    // action button and its remembered click stay as they were.
                    composer.skipToGroupEnd()
                }
                return kotlin.Unit
            }
        }
    }
}
