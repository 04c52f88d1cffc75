/*
 * Callback with one method that signals an operation has finished.
 */
package com.evrizo.mobile.android.chat

interface CompletionListener {
    fun onCompleted()
}
