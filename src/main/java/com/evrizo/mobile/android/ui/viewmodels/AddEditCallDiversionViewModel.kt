package com.evrizo.mobile.android.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.evrizo.mobile.android.rx.services.diversion.model.CallDiversionViewObject
import com.evrizo.mobile.android.rx.services.diversion.model.Diversion
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionRules

class AddEditCallDiversionViewModel : ViewModel() {
    private val tag = "AddEditCallDiversionViewModel"

    /**
     * Defaults are rule type NONE and an empty title.
     */
    data class DiversionRule(val ruleType: UserDiversionRules.RuleType = UserDiversionRules.RuleType.NONE,
                             val ruleTitle: String = "")

    /**
     * Reading either lateinit field through its getter before assignment throws
     * UninitializedPropertyAccessException. Check hasDiversions or hasCallDiversionViewObject
     * first.
     */
    lateinit var mDiversionsObject: Diversion
    lateinit var mCallDiversionViewObject: CallDiversionViewObject
    fun getDiversion(): Diversion {
        return mDiversionsObject
    }

    fun getCallDiversionViewObject(): CallDiversionViewObject {
        return mCallDiversionViewObject
    }


    fun hasDiversions(): Boolean {
        // True only when the object is set and there are at least two line rules.
        return ::mDiversionsObject.isInitialized && getDiversion().getUserDiversionLineRules().isNotEmpty() && getDiversion().getUserDiversionLineRules().size > 1
    }

    fun hasCallDiversionViewObject(): Boolean {
        return ::mCallDiversionViewObject.isInitialized
    }

    fun createDiversionRule(callDiversionViewObject: CallDiversionViewObject): LiveData<Any?> {
        // The block starts once the LiveData has an active observer and runs in viewModelScope's
        // context. Each call returns a new LiveData and runs the routine again.
        return liveData(viewModelScope.coroutineContext) {
            createDiversionRuleRoutine(
                callDiversionViewObject,
                this@AddEditCallDiversionViewModel
            )
        }
    }
fun deleteDiversionRule(ruleType: UserDiversionRules.RuleType, isDeleteAllRuleTypes: Boolean): LiveData<Any?> {
        return liveData(viewModelScope.coroutineContext) {
            deleteDiversionRuleRoutine(
                isDeleteAllRuleTypes,
                ruleType,
                this@AddEditCallDiversionViewModel
            )
        }

}



    fun fetchDiversionRule(): LiveData<Any?> {
        return liveData(viewModelScope.coroutineContext) {
            fetchDiversionRuleRoutine(
                this@AddEditCallDiversionViewModel
            )
        }
    }
}
