/*
 * Single-method callback reporting whether the network is now connected.
 */
package com.evrizo.mobile.android

fun interface ConnectivityListener {
    fun onConnectivityChanged(networkConnected: Boolean)
}
