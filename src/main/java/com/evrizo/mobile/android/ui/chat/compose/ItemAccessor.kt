/*
 * Reads items[index] in every kind branch, which throws for an out-of-range index, and always
 * returns null.
 */
package com.evrizo.mobile.android.ui.chat.compose

import com.evrizo.mobile.android.chat.data.MessageWrapper

class ItemAccessor(private val items: List<MessageWrapper>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> items[index]
            1 -> items[index]
            else -> items[index]
        }
        return null
    }
}
