package com.evrizo.mobile.android.ui.chat.compose

class ListItemKeyLookup(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Items carry no content type; the item is only read.
        items[index]
        // Always null, yet an index outside the list still throws.
        return null
    }
}
