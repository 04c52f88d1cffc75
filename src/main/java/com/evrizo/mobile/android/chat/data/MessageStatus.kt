/*
 * Delivery states a chat message can display, from none to error.
 */
package com.evrizo.mobile.android.chat.data

enum class MessageStatus {
    NONE, READ, DELIVERED, PENDING, ERROR
}
