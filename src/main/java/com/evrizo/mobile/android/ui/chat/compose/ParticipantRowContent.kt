/*
 * Draws one participant row as swipeable content: a full-width clickable box holding a row with a
 * spacer, a box that anchors a dropdown menu, the avatar and a name box. A tap runs a
 * CallbackAction over the participant and expandedState. The menu is shown while expandedState
 * holds true, and its content is built from onReply and expandedState. Remembered values are read
 * back in a fixed order, so the remember steps and the start and end node calls must keep their
 * sequence. The name reads as the "you" string when the participant's evrizoUserId equals the
 * configured user identity.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.ComposeCalls
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.chat.util.AvatarKt
import com.evrizo.mobile.android.tele2.R

class ParticipantRowContent(
    @JvmField val participant: ParticipantsWrapper,
    @JvmField val expandedState: MutableState<Boolean>,
    @JvmField val onReply: () -> Unit
) : (androidx.compose.foundation.layout.BoxScope, SwipeableState<*>, Float, Float, Composer, Int) -> Unit {

    override fun invoke(
        scope: androidx.compose.foundation.layout.BoxScope,
        state: SwipeableState<*>,
        offset: Float,
        progress: Float,
        composer: Composer,
        changed: Int
    ) {
        // 0x2001 is 8193, so the first argument is false only when bit 0 of changed is clear and
        // bit 13 (8192) is set. The result of shouldExecute chooses between emitting the row and calling skipToGroupEnd().
        if (composer.shouldExecute((changed and 0x2001) != 8192, changed and 1)) {
            val modifier = androidx.compose.ui.Modifier
            val fullWidth = modifier.fillMaxWidth(1.0f)
            // changedInstance compares by instance, so an equal but new ParticipantsWrapper still
            // counts as a change.
            val participantChanged = composer.changedInstance(participant)
            var clickAction = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The click action is rebuilt when changedInstance() reports a different participant. Otherwise the
            // value returned by rememberedValue() is kept, so a tap always acts on the participant shown.
            if (participantChanged || clickAction === empty) {
                clickAction = CallbackAction(1, participant, expandedState)
                composer.updateRememberedValue(clickAction)
            }
            // Remembered slots are read in call order, so this second rememberedValue returns the
            // slot after the click action; adding a remember between them would shift every later
            // slot.
            var noOpAction = composer.rememberedValue()
            // No inputs are compared for this action, so it is built once, when rememberedValue() returns the
            // empty marker.
            if (noOpAction === empty) {
                noOpAction = {}
                composer.updateRememberedValue(noOpAction)
            }
            // The whole row width is clickable; a long press runs the remembered empty lambda and
            // so does nothing.
            val clickableModifier = fullWidth.combinedClickable(
                onClick = clickAction as () -> Unit,
                onLongClick = noOpAction as () -> Unit
            )

            // Outer box, content centered
            val center = androidx.compose.ui.Alignment.Center
            // The outer box centers its children and does not pass its minimum constraints down.
            val outerPolicy = maybeCachedBoxMeasurePolicy(center, false)
            val outerKeyHash = composer.compositeKeyHashCode.hashCode()
            val outerLocals = composer.currentCompositionLocalMap
            // materializeModifier resolves the clickable modifier against this composer before it
            // is set on the node.
            val outerModifier = ComposeCalls.materializeModifier(composer, clickableModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            // Every startReusableNode() in this method has one matching endNode(). There are four opens (outer box, row,
            // menu box, name box) and four closes.
            composer.startReusableNode()
            // First composition creates the node; later passes reuse the one already at this
            // position.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The measure policy, composition locals, key hash and modifier are set in the same
            // order for each of the four nodes.
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            ComposeCalls.set(composer, outerPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            ComposeCalls.set(composer, outerLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied only on insertion or when it differs from the remembered
            // one.
            if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                composer.updateRememberedValue(outerKeyHash); composer.apply(outerKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            ComposeCalls.set(composer, outerModifier, setModifier)

            // Row: spacer, menu anchor, avatar and name
            val rowModifier = modifier.fillMaxWidth(1.0f).wrapContentHeight()
            // Children are laid out from the start and centered vertically.
            val rowPolicy = ComposeCalls.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, composer, 48)
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowNodeModifier = ComposeCalls.materializeModifier(composer, rowModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeCalls.set(composer, rowPolicy, setMeasurePolicy)
            ComposeCalls.set(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
            }
            ComposeCalls.set(composer, rowNodeModifier, setModifier)
            // An 8 dp gap leads the row before the menu box.
            ComposeCalls.Spacer(modifier.width(8f.dp), composer, 0)

            // Box anchoring the dropdown menu
            val topStart = androidx.compose.ui.Alignment.TopStart
            val menuPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val menuKeyHash = composer.compositeKeyHashCode.hashCode()
            val menuLocals = composer.currentCompositionLocalMap
            val menuModifier = ComposeCalls.materializeModifier(composer, modifier)
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeCalls.set(composer, menuPolicy, setMeasurePolicy)
            ComposeCalls.set(composer, menuLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != menuKeyHash) {
                composer.updateRememberedValue(menuKeyHash); composer.apply(menuKeyHash, setKeyHash)
            }
            ComposeCalls.set(composer, menuModifier, setModifier)
            // Reading expandedState.value during composition subscribes this scope, so flipping it
            // recomposes the row and opens or closes the menu.
            val expanded = expandedState.value
            var dismissAction = composer.rememberedValue()
            // No inputs are compared, so the dismiss action is built once from expandedState and
            // kept for the life of this slot.
            if (dismissAction === empty) {
                dismissAction = androidx.compose.foundation.lazy.p_2(expandedState, 9)
                composer.updateRememberedValue(dismissAction)
            }
            // The menu content is held by rememberComposableLambda under a fixed key, with
            // CreateEditGroupSlot built from onReply and expandedState as its body.
            ComposeCalls.DropdownMenu(
                expanded,
                dismissAction as () -> Unit,
                with(BoxScopeInstance) { modifier.align(center) },
                0L,
                null,
                null,
                ComposeCalls.rememberComposableLambda(-233885021, true, CreateEditGroupSlot(onReply, expandedState, 0), composer, 54),
                composer,
                1572912,
                56
            )
            // Closing the menu box here makes the avatar and the name box its siblings inside the
            // row.
            composer.endNode()
            // The avatar uses the same display name text and the participant's avatarUrl.
            AvatarKt.Avatar(participant.displayName.toString(), null, participant.avatarUrl, false, 36f, composer, 24624, 8)

            // Box holding the participant name
            val nameModifier = modifier.padding(16f.dp).width(235f.dp)
            val namePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val nameKeyHash = composer.compositeKeyHashCode.hashCode()
            val nameLocals = composer.currentCompositionLocalMap
            val nameNodeModifier = ComposeCalls.materializeModifier(composer, nameModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeCalls.set(composer, namePolicy, setMeasurePolicy)
            ComposeCalls.set(composer, nameLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != nameKeyHash) {
                composer.updateRememberedValue(nameKeyHash); composer.apply(nameKeyHash, setKeyHash)
            }
            ComposeCalls.set(composer, nameNodeModifier, setModifier)
            val name: String
            // The comparison uses ==, so it matches by value; when it holds, the localized
            // R.string.you text replaces the display name.
            if (MobileConfig.getInstance().userIdentity == participant.evrizoUserId) {
                // Each branch pairs startReplaceGroup() with endReplaceGroup() under its own key, so either path leaves the
                // calls balanced.
                composer.startReplaceGroup(-1680608386)
                name = ComposeCalls.stringResource(R.string.you, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1680604719)
                composer.endReplaceGroup()
                // displayName is converted with toString, the same text the avatar receives.
                name = participant.displayName.toString()
            }
            ComposeCalls.Text(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830)
            // These close, in order, the name box, the row and the outer box, the reverse of how
            // they were opened.
            composer.endNode()
            composer.endNode()
            composer.endNode()
        } else {
            // When shouldExecute is false, the content from the last composition is kept as it is.
            composer.skipToGroupEnd()
        }
    }
}
