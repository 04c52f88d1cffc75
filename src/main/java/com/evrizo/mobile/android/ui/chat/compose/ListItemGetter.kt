package com.evrizo.mobile.android.ui.chat.compose

import java.util.ArrayList

class ListItemGetter(private val items: List<*>) : (Int) -> Any? {
    var type: Int = 0

    constructor(
        list: ArrayList<*>,
        type: Int
    ) : this(list) {
        this.type = type
    }

    // Reads the item at the index but reports no content type
    override fun invoke(index: Int): Any? {
        // Items carry no content type; the item is only read.
        when (type) {
            0 -> items[index]
            else -> items[index]
        }
        // Always null, yet an index outside the list still throws.
        return null
    }
}
