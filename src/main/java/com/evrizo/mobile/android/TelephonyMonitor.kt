/*
 * Wraps the platform's call-state listening and lookup behind one callback interface. register
 * picks a TelephonyCallback on Android 12 (S) and later or a PhoneStateListener below it,
 * registers it with the app's TelephonyManager and forwards every call-state change to the given
 * CallStateCallback. unregister removes whichever listener fits the running version.
 * TelephonyState.getCallState reads the current state on demand, combining both SIM slots when
 * both are ready. Call register before unregister, since unregister only acts on a listener that
 * register created.
 */
package com.evrizo.mobile.android

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import logging.Logger2

/**
 * Used to wrap the systems TelephonyManager call state calls
 */
class TelephonyMonitor {
  var modern: ModernCallStateListener? = null
  var legacy: LegacyCallStateListener? = null
  /**
   * Set first in register, even when registration then fails, and read by ModernCallStateListener
   * at each callback.
   */
  var listener: CallStateCallback? = null
  val telephonyManager: TelephonyManager

  init {
    telephonyManager =
      EvrizoApplication.instance.getSystemService(Context.TELEPHONY_SERVICE)
        as TelephonyManager
  }

  fun register(listener: CallStateCallback): Boolean {
    this.listener = listener
    try {
      // On S and later READ_PHONE_STATE is checked first; without it register returns false before
      // creating or registering a listener.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (
          ContextCompat.checkSelfPermission(
            EvrizoApplication.instance,
            Manifest.permission.READ_PHONE_STATE,
          ) != PackageManager.PERMISSION_GRANTED
        ) {
          return false
        }
        modern = ModernCallStateListener()
        // The calling identity is cleared around the registration so it runs as this process
        // rather than as any Binder caller on this thread, and is restored right after.
        val identity: Long = Binder.clearCallingIdentity()
        telephonyManager.registerTelephonyCallback(
          EvrizoApplication.instance.mainExecutor,
          modern!!,
        )
        Binder.restoreCallingIdentity(identity)
      } else {
        // The legacy listener gets the callback directly instead of reading the outer field.
        legacy = LegacyCallStateListener(listener)
        val identity: Long = Binder.clearCallingIdentity()
        telephonyManager.listen(legacy, PhoneStateListener.LISTEN_CALL_STATE)
        Binder.restoreCallingIdentity(identity)
      }
      return true
    } catch (e: SecurityException) {
      Logger2.error(
        "Telephony",
        "Security Exception while registerPhoneStateListener " +
          Log.getStackTraceString(e),
      )
      return false
    }
  }

  fun unregister() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      // Null when register never created this kind of listener, in which case nothing is removed.
      modern?.let { telephonyManager.unregisterTelephonyCallback(it) }
    } else {
      legacy?.let { telephonyManager.listen(it, PhoneStateListener.LISTEN_NONE) }
    }
  }

  @RequiresApi(Build.VERSION_CODES.S)
  inner class ModernCallStateListener
    : TelephonyCallback(),
    TelephonyCallback.CallStateListener {
    override fun onCallStateChanged(state: Int) {
      Logger2.log(
        Log.DEBUG,
        "TelephonyStatus",
        "TelephonyCallback.CallStateListener onCallStateChanged: $state",
      )
      // Relies on register having stored listener before creating this instance.
      listener!!.onCallStateChanged(state)
    }
  }

  class LegacyCallStateListener(
    val callback: CallStateCallback
  ) : PhoneStateListener() {
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
      Logger2.log(
        Log.DEBUG,
        "Telephony",
        "PhoneStateListener onCallStateChanged: $state",
      )
      callback.onCallStateChanged(state)
    }
  }

  interface CallStateCallback {
    fun onCallStateChanged(callState: Int)
  }

  object TelephonyState {
    /**
     * This returns the call state depending on the system version and the
     * phone condition, Example: dual simcard , eSim or etc...
     *
     * @return call state assigned as TelephonyManager.CALL_STATE_XXXX
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getCallState(): Int {
      val checkPhoneStatePermission: Boolean =
        ContextCompat.checkSelfPermission(
          EvrizoApplication.instance,
          Manifest.permission.READ_PHONE_STATE,
        ) ==
          PackageManager.PERMISSION_GRANTED
      val telephony: TelephonyManager =
        EvrizoApplication.instance.getSystemService(Context.TELEPHONY_SERVICE)
          as TelephonyManager
      // Both slot 0 and slot 1 must report SIM_STATE_READY to count as dual SIM; otherwise the
      // active data subscription path is used.
      val isDualSimReady = (telephony.getSimState(0)
        == TelephonyManager.SIM_STATE_READY
        && telephony.getSimState(1) ==
        TelephonyManager.SIM_STATE_READY)
      Logger2.log(
        Log.DEBUG,
        "TelephonyStatus",
        "getCallState() isDualSimReady: " +
          isDualSimReady +
          ", " +
          "checkPhoneStatePermission: " +
          checkPhoneStatePermission +
          ", Build.VERSION.SDK_INT: " +
          Build.VERSION.SDK_INT,
      )
      // Stays 0 when the permission is missing on S and later, so such a call reports the same
      // value as CALL_STATE_IDLE.
      var callState = 0
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (checkPhoneStatePermission) {
          if (isDualSimReady) {
            callState = getDualSimCallState(telephony)
          } else {
            // With fewer than two ready SIMs, the state comes from the TelephonyManager bound to
            // the active data subscription.
            callState =
              telephony
                .createForSubscriptionId(
                  SubscriptionManager.getActiveDataSubscriptionId(),
                )
                .callStateForSubscription
          }
        }
      } else {
        // noinspection deprecation
        callState = telephony.callState
      }
      Logger2.log(Log.DEBUG, "TelephonyStatus", "getCallState() $callState")
      return callState
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.S)
    private fun getDualSimCallState(telephony: TelephonyManager): Int {
      // A slot with no active subscription keeps 0.
      var callStateSim1 = 0
      var callStateSim2 = 0
      val isAllowedAccessPhoneState: Boolean =
        ContextCompat.checkSelfPermission(
          EvrizoApplication.instance,
          Manifest.permission.READ_PHONE_STATE,
        ) ==
          PackageManager.PERMISSION_GRANTED
      val subscriptionManager: SubscriptionManager =
        EvrizoApplication.instance.getSystemService(
          Context.TELEPHONY_SUBSCRIPTION_SERVICE,
        )
          as SubscriptionManager
      if (isAllowedAccessPhoneState) {
        val activeSubInfoSim1: SubscriptionInfo? =
          subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0)
        val activeSubInfoSim2: SubscriptionInfo? =
          subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1)
        val idSim1: Int? = activeSubInfoSim1?.subscriptionId
        val idSim2: Int? = activeSubInfoSim2?.subscriptionId
        if (idSim1 != null) {
          callStateSim1 =
            telephony.createForSubscriptionId(idSim1).callStateForSubscription
        }
        if (idSim2 != null) {
          callStateSim2 =
            telephony.createForSubscriptionId(idSim2).callStateForSubscription
        }
        Logger2.log(
          Log.DEBUG,
          "TelephonyStatus",
          "getDualSimCallState() callStateSim1 $callStateSim1, callStateSim2 $callStateSim2",
        )
        // The larger constant wins: CALL_STATE_IDLE is 0, RINGING 1 and OFFHOOK 2, so a ringing
        // slot 1 and an off-hook slot 2 give 2.
        return maxOf(callStateSim1, callStateSim2)
      }
      // Reached only without the permission, returning 0.
      return callStateSim1
    }
  }
}
