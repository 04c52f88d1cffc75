package com.evrizo.mobile.android.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

class GettingStartedViewModel : ViewModel() {
    /**
    Request an activation code
     */
    fun requestActivationCode(host: String, uid: String, instanceId: String, deviceType: String): LiveData<Any?> {
        // Each call returns a new LiveData that runs the routine once it is observed. Calling
        // again repeats the routine.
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
