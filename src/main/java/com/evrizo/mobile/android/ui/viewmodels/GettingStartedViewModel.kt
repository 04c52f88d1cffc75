/*
 * Drives device activation: it requests an activation code, or activates the device either with
 * that code or with a password plus a verification code. Each public method returns a liveData
 * builder on viewModelScope that runs a private extension routine. The routine builds the matching
 * Block object from the given arguments and invokes it on the same scope, cast to
 * LiveDataScope<DeviceActivationResult>.
 */
package com.evrizo.mobile.android.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceActivationResult

class GettingStartedViewModel : ViewModel() {
    /**
    Request an activation code
     */
    fun requestActivationCode(host: String, uid: String, instanceId: String, deviceType: String): LiveData<Any?> {
        // Typed LiveData<Any?>, so observers must cast what they receive; the block starts only
        // once the LiveData is observed.
        return liveData(viewModelScope.coroutineContext) {
            requestActivationCodeRoutine(host, uid, instanceId, deviceType)
        }
    }

    fun activateDeviceWithActivationCode(host: String, uid: String, instanceId: String, deviceType: String, activationCode: String): LiveData<Any?> {
        return liveData(viewModelScope.coroutineContext) {
            activateDeviceWithActivationCodeRoutine(host, uid, instanceId, deviceType, activationCode)
        }
    }

    fun activateDeviceWithPassword(host: String, uid: String, instanceId: String, deviceType: String, password: String, verificationCode: String): LiveData<Any?> {
        return liveData(viewModelScope.coroutineContext) {
            activateDeviceWithPasswordRoutine(host, uid, instanceId, deviceType, password, verificationCode)
        }
    }



}

/**
 * The cast is unchecked because generics are erased, so it never fails at runtime, and whatever
 * the block emits lands in the Any? LiveData unchanged.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun LiveDataScope<Any?>.requestActivationCodeRoutine(host: String, uid: String, instanceId: String, deviceType: String) =
    RequestActivationCodeBlock(host, uid, instanceId, deviceType).invoke(this as LiveDataScope<DeviceActivationResult>)

@Suppress("UNCHECKED_CAST")
private suspend fun LiveDataScope<Any?>.activateDeviceWithActivationCodeRoutine(host: String, uid: String, instanceId: String, deviceType: String, activationCode: String) =
    ActivateDeviceWithActivationCodeBlock(host, uid, instanceId, deviceType, activationCode).invoke(this as LiveDataScope<DeviceActivationResult>)

/**
 * Password and verification code come last, after the host, uid, instance id and device type that
 * all three routines share.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun LiveDataScope<Any?>.activateDeviceWithPasswordRoutine(host: String, uid: String, instanceId: String, deviceType: String, password: String, verificationCode: String) =
    ActivateDeviceWithPasswordBlock(host, uid, instanceId, deviceType, password, verificationCode).invoke(this as LiveDataScope<DeviceActivationResult>)
