/*
 * Shows a sender name as a single extra-bold line inside a top-aligned row.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NameLabel(
    modifier: Modifier = Modifier,
    name: String,
) {

    // The row's 6 dp vertical padding adds to the text's own 8 dp top padding, so the name starts
    // 14 dp below the row's top edge.
    Row(
        modifier = modifier.padding(vertical = 6.dp),
        verticalAlignment = androidx.compose.ui.Alignment.Companion.Top,
    ) {
        // Long names are cut to one line with an ellipsis, and the 20 dp end padding keeps the
        // text back from the row's end.
        Text(
            text = name,
            modifier = Modifier
                .padding(start = 0.dp, top = 8.dp, end = 20.dp, bottom = 2.dp),
            fontSize = 14.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.ExtraBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
