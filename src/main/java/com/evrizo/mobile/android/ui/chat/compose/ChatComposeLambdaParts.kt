package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import com.evrizo.mobile.android.tele2.R

// Pieces ChatComposeLambda (and DropdownMenuContentLambda) name that the first commit lacks, written from them.

/** The add-participants done button's content (branch 0). */
internal object AddParticipantsSingletons {
    @JvmField
    val fabContent: (Composer, Int) -> Unit = { composer, changed ->
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            app.compose.ComposeCalls.Icon(Icons.Filled.Check, null, null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/**
 * The chat's scroll-to-bottom button content (branch 3: the arrow, beside the unread count) and the two menu
 * items' labels (branch 4): nothing in the first commit builds branch 4 and its labels are not in it, so they
 * are left out.
 */
internal object ChatSingletons {
    @JvmField
    val floatingButtonContent: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null) }

    @JvmField
    val firstMenuItemContent: Any? = null

    @JvmField
    val secondMenuItemContent: Any? = null
}

/** A menu item's click (branch 4): the menu closes, then the item's callback runs. */
internal class DropdownActionLambda(
    private val onClick: () -> Unit,
    private val menuExpanded: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
        onClick()
    }
}

/**
 * The create-group check action's icon (branch 5; R8's merged animation.core.f0_2 kind 13, not in the
 * tree): accent while the group can be created, else the secondary text colour.
 */
internal fun createGroupActionIcon(enabledState: State<*>): @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Check,
        contentDescription = "",
        tint = if (enabledState.value == true) colorResource(R.color.accent_color) else colorResource(R.color.text_color_secondary)
    )
}

/** DropdownMenuContentLambda's item label: nothing in the first commit builds that menu and its label is not in it. */
internal object DropdownMenuItems {
    @JvmField
    val itemContent: Any? = null
}
