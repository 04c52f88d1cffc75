package com.evrizo.mobile.android.ui.chat.compose

import java.util.ArrayList

class ListItemGetter(
    val list: ArrayList<*>,
    val type: Int
) : (Int) -> Any? {
    // Reads the item at the index but reports no content type
    override fun invoke(index: Int): Any? {
        when (type) {
            0 -> list[index]
            else -> list[index]
        }
        // The read still throws for an out-of-range index before null is returned.
        return null
    }
}
