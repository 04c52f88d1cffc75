/*
 * Draws the contextual top bar row: an optional close button at the start, a weighted spacer, then
 * one icon button per contextual action pushed to the end. A visibility flag starts false and a
 * one-shot effect sets it true after the first composition, which moves a float animation from -90
 * toward 0. Padding comes from the caller, and each action's own callback runs on tap.
 */
package com.evrizo.mobile.android.ui.chat.ui.appBar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import model.ContextualAction

@Composable
fun ContextualAppBar(
  actions: List<ContextualAction>,
  contentPadding: PaddingValues,
  onNavigationClick: (() -> Unit)?
) {
  var isVisible by remember { mutableStateOf(false) }

  // Flip visibility after the first composition so the animation starts
  LaunchedEffect(Unit) {
    isVisible = true
  }

  animateFloatAsState(
    targetValue = if (isVisible) 0f else -90f,
    animationSpec = tween(ContextualAppBarDefaults.AnimationDuration)
  )

  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(contentPadding),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The close button appears only when a navigation callback is given; with null the row starts
    // directly with the spacer.
    if (onNavigationClick != null) {
      IconButton(onClick = onNavigationClick) {
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
      }
    }

    // Weight 1 takes all leftover width, so the actions sit flush at the end; with an empty action
    // list the row shows only the optional close button.
    Spacer(modifier = Modifier.weight(1f))

    for (action in actions) {
      // Time of the last tap on this action
      var lastClickTime by remember { mutableLongStateOf(0L) }
      // A tap stores the current wall-clock time, then calls the action's handler.
      IconButton(
        onClick = {
          lastClickTime = System.currentTimeMillis()
          action.onClick()
        }
      ) {
        Icon(imageVector = action.icon, contentDescription = action.contentDescription)
      }
    }
  }
}
