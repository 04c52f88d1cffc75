/*
 * Serves as the body of two composable slots, chosen by index. Index 0 draws a dropdown menu item
 * whose click runs a remembered FlagResetAction built from the click callback and the button flag;
 * any other index draws ParticipantsDivider once the group has been created. viewModelRef must be
 * a () -> Unit for index 0 and a CreateEditGroupViewModel otherwise, or the cast throws.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.evrizo.mobile.android.ui.chat.compose.CreateEditGroupUiKt.ParticipantsDivider
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel

internal class CreateEditGroupSlot(
    private val viewModelRef: Any,
    private val button: MutableState<Boolean>,
    private val index: Int,
) : (Any?, Any?, Any?) -> Any {
    // index selects which of the merged composable bodies runs
    override fun invoke(item: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (index) {
            0 -> {
                val onClick = viewModelRef as () -> Unit
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // When shouldExecute returns false, skipToGroupEnd keeps what was drawn last time
                // instead of running the body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val invalid = composer.changed(
                        onClick,
                    )
                    var rememberedValue = composer.rememberedValue()
                    // The action is rebuilt only when onClick differs from the last composition or
                    // nothing is stored yet, so the menu item keeps one click handler across
                    // recompositions.
                    if (invalid || rememberedValue === Composer.Empty) {
                        rememberedValue = FlagResetAction(onClick, button, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    app.compose.ComposeCalls.DropdownMenuItem(
                        rememberedValue as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        ChatComposables2.removeMenuItemLambda,
                        composer,
                        196608,
                        30,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val viewModel = viewModelRef as CreateEditGroupViewModel
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The two branches open replace groups with different keys, so the runtime
                    // keeps the divider and the empty branch apart when isGroupCreated changes.
                    if (viewModel.isGroupCreated) {
                        composer.startReplaceGroup(
                            -884633775,
                        )
                        ParticipantsDivider(button, composer, 0x6)
                    } else {
                        composer.startReplaceGroup(
                            -896107030,
                        )
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
