/*
 * Names which way a swipe may go: either direction alone, or both.
 */
package com.evrizo.mobile.android.chat.util

public enum class SwipeDirection { StartToEnd, EndToStart, Both }
