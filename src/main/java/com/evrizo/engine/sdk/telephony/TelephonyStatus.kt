/*
 * Watches the device call state and passes each new state integer to one CallStatusListener.
 * registerPhoneStateListener chooses the mechanism by API level. On Android 12 (S) and later it
 * uses a TelephonyCallback that runs on the main executor and requires READ_PHONE_STATE. On older
 * releases it uses a PhoneStateListener subscribed with LISTEN_CALL_STATE. The created callback is
 * kept in a field so unregisterPhoneStateListener can detach that same instance, which means
 * register must run first. getCallState in the companion reads the current state once without
 * registering anything.
 */
package com.evrizo.engine.sdk.telephony

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SubscriptionManager
import android.telephony.TelephonyCallback
import android.telephony.TelephonyCallback.CallStateListener
import android.telephony.TelephonyManager
import android.util.Log

import androidx.annotation.RequiresApi

import com.evrizo.engine.logger.LogUtils

import androidx.core.content.ContextCompat

/**
 * Tracks the device call state and forwards changes to a [CallStatusListener].
 */
class TelephonyStatus(private val context: Context) {

    private var phoneStateListener: PhoneStateListener? = null
    private var callStateListener: TelephonyCallStateListener? = null

    private val telephonyManager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager


    /**
     * Starts delivering call state changes to [listener].
     *
     * @return false if READ_PHONE_STATE is missing on Android 12+ or registration is refused.
     */
    fun registerPhoneStateListener(listener: CallStatusListener): Boolean {
        // Stored before any registration so TelephonyCallStateListener, which reads this field,
        // already has a target when the first callback arrives.
        this.listener = listener

        try {
            // Only this branch checks the permission in advance; on older levels a refusal
            // surfaces as the SecurityException handled below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }

                callStateListener = TelephonyCallStateListener()
                // Clears the calling identity for the registration call and restores it right
                // after, so the binder call runs under this process's identity.
                val ident = Binder.clearCallingIdentity()
                telephonyManager.registerTelephonyCallback(
                    context.mainExecutor,
                    callStateListener!!
                )
                Binder.restoreCallingIdentity(ident)
            } else {

                // The anonymous listener captures the listener parameter itself rather than the
                // field.
                phoneStateListener = object : PhoneStateListener() {
                    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                        LogUtils.d(TAG, "PhoneStateListener onCallStateChanged: $state")
                        listener.onCallStateChanged(state)
                    }
                }
                val ident = Binder.clearCallingIdentity()
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
                Binder.restoreCallingIdentity(ident)
            }
            return true
        } catch (e: SecurityException) {
            LogUtils.w(TAG, "Security Exception while registerPhoneStateListener " + Log.getStackTraceString(e))
            return false
        }
    }

    /**
     * Detaches the callback created by the matching API branch; if register never created one,
     * nothing happens.
     */
    fun unregisterPhoneStateListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (callStateListener != null) {
                telephonyManager.unregisterTelephonyCallback(callStateListener!!)
            }
        } else {
            if (phoneStateListener != null) telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
    }

    interface CallStatusListener {
        fun onCallStateChanged(state: Int)
    }

    private var listener: CallStatusListener? = null

    @RequiresApi(api = Build.VERSION_CODES.S)
    inner class TelephonyCallStateListener : TelephonyCallback(), CallStateListener {
        override fun onCallStateChanged(state: Int) {
            LogUtils.d(TAG, "TelephonyCallback.CallStateListener onCallStateChanged: $state")
            // Safe to dereference only because registerPhoneStateListener sets the field before
            // this callback is registered.
            listener!!.onCallStateChanged(state)
        }
    }


    companion object {
        private const val TAG = "Telephony"


        /**
         * Below S it returns callState directly. On S and later without READ_PHONE_STATE it
         * reports CALL_STATE_IDLE instead of querying. With the permission it asks a
         * TelephonyManager scoped to the active data subscription.
         */
        fun getCallState(context: Context): Int {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    TelephonyManager.CALL_STATE_IDLE
                } else tm.createForSubscriptionId(SubscriptionManager.getActiveDataSubscriptionId())
                    .callStateForSubscription
            }
            return tm.callState
        }
    }
}
