/*
 * Hosts a fixed-height app bar surface that switches between two layouts based on the isContextual
 * flag. When true it shows ContextualAppBar with the contextual actions and close callback;
 * otherwise it lays out the caller's navigation icon, title and actions slots in one row.
 * ContextualAppBarDefaults holds the height and animation length, which ContextualAppBar also
 * reads.
 */
package com.evrizo.mobile.android.ui.chat.ui.appBar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import model.ContextualAction

internal object ContextualAppBarDefaults {
  val Height = 56.dp
  /**
   * Milliseconds, passed to tween for the contextual bar's entry animation.
   */
  val AnimationDuration = 300
}

@Composable
fun ContextualAppBarSlots(
  contentPadding: PaddingValues,
  navigationIcon: @Composable RowScope.() -> Unit,
  title: @Composable RowScope.() -> Unit,
  actions: @Composable RowScope.() -> Unit
) {
  // Slots are placed in order with no spacing or weights of their own, so any gap between title
  // and actions must come from the slot content.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(contentPadding),
    verticalAlignment = Alignment.CenterVertically
  ) {
    navigationIcon()
    title()
    actions()
  }
}

@Composable
fun ContextualAppBarSurface(
  modifier: Modifier = Modifier,
  isContextual: Boolean,
  contentPadding: PaddingValues = AppBarDefaults.ContentPadding,
  shape: Shape = RectangleShape,
  backgroundColor: Color = MaterialTheme.colors.surface,
  elevation: Dp = AppBarDefaults.TopAppBarElevation,
  contextualActions: List<ContextualAction>,
  navigationIcon: @Composable RowScope.() -> Unit,
  title: @Composable RowScope.() -> Unit,
  actions: @Composable RowScope.() -> Unit,
  onNavigationClick: (() -> Unit)?
) {
  // Height is fixed at 56 dp whichever layout is shown, and the caller's modifier is applied
  // before fillMaxWidth and height.
  Surface(
    modifier = modifier
      .fillMaxWidth()
      .height(ContextualAppBarDefaults.Height),
    shape = shape,
    color = backgroundColor,
    elevation = elevation
  ) {
    // Only one branch is composed: the slot lambdas are unused in contextual mode, and
    // contextualActions and onNavigationClick are unused otherwise. Leaving contextual mode drops
    // ContextualAppBar's remembered state, so turning it back on starts its animation from -90
    // again.
    if (isContextual) {
      ContextualAppBar(
        actions = contextualActions,
        contentPadding = contentPadding,
        onNavigationClick = onNavigationClick
      )
    } else {
      ContextualAppBarSlots(
        contentPadding = contentPadding,
        navigationIcon = navigationIcon,
        title = title,
        actions = actions
      )
    }
  }
}
