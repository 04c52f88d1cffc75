/*
 * Backs the screen for adding, editing and deleting call diversion rules. It keeps the loaded
 * Diversion and the CallDiversionViewObject being edited. Each of its three operations wraps a
 * top-level suspend helper of the same name in a liveData builder tied to viewModelScope, and
 * passes the ViewModel itself as an argument. Nothing runs until the returned LiveData gets an
 * active observer.
 */
package com.evrizo.mobile.android.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.evrizo.mobile.android.rx.services.diversion.model.CallDiversionViewObject
import com.evrizo.mobile.android.rx.services.diversion.model.Diversion
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionLineRules
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionRules

class AddEditCallDiversionViewModel : ViewModel() {
    val tag = "AddEditCallDiversionViewModel"

    /**
     * Pairs a rule type with its display title; built with no arguments it holds NONE and an empty
     * title.
     */
    data class DiversionRule(val ruleType: UserDiversionRules.RuleType = UserDiversionRules.RuleType.NONE,
                             val ruleTitle: String = "")

    /**
     * The diversion rules of all lines, null until they are loaded or handed over in the
     * arguments. Reading callDiversionViewObject before assignment throws
     * UninitializedPropertyAccessException; check hasCallDiversionViewObject first.
     */
    var diversion: Diversion? = null
    lateinit var callDiversionViewObject: CallDiversionViewObject

    /** The loaded diversion; throws when none is loaded yet. */
    fun requireDiversion(): Diversion {
        return diversion!!
    }


    /**
     * True only when more than one line rule is loaded. A null diversion gives false without
     * calling requireDiversion, which would throw. One rule also gives false, while two give true.
     */
    fun hasDiversions(): Boolean {
        return diversion != null && requireDiversion().userDiversionLineRules.isNotEmpty() && requireDiversion().userDiversionLineRules.size > 1
    }

    fun hasCallDiversionViewObject(): Boolean {
        return ::callDiversionViewObject.isInitialized
    }

    /**
     * The block starts when the LiveData gains an active observer and runs under a child of
     * viewModelScope's job, so clearing the ViewModel cancels it. Inside the block this is the
     * LiveDataScope, hence the labelled this, and the two-argument call resolves to the top-level
     * helper rather than to this one-argument member.
     */
    fun createDiversionRule(callDiversionViewObject: CallDiversionViewObject): LiveData<Boolean> {
        return liveData(viewModelScope.coroutineContext) {
            createDiversionRule(
                this@AddEditCallDiversionViewModel,
                callDiversionViewObject
            )
        }
    }
/**
 * Follows the same pattern as createDiversionRule, but the helper takes the flag first, then the
 * rule type, then the ViewModel, unlike this method's parameter order.
 */
fun deleteDiversionRule(ruleType: UserDiversionRules.RuleType, isDeleteAllRuleTypes: Boolean): LiveData<Boolean> {
        return liveData(viewModelScope.coroutineContext) {
            deleteDiversionRule(
                isDeleteAllRuleTypes,
                ruleType,
                this@AddEditCallDiversionViewModel
            )
        }

}



    /**
     * Once the block has finished, later observers do not rerun it; they only receive the last
     * emitted list.
     */
    fun fetchDiversionRule(): LiveData<List<UserDiversionLineRules>> {
        return liveData(viewModelScope.coroutineContext) {
            fetchDiversionRule(
                this@AddEditCallDiversionViewModel
            )
        }
    }
}
