package com.evrizo.mobile.android.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.evrizo.mobile.android.rx.services.diversion.model.Diversion
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionRules

class CallDiversionViewModel : ViewModel() {
    private val tag = "CallDiversionViewModel"
    lateinit var _diversionsObject: Diversion
    /**
     * Returns null until _diversionsObject is assigned, instead of throwing as a plain lateinit
     * read would.
     */
    fun getDiversion(): Diversion? {
        return if (::_diversionsObject.isInitialized) _diversionsObject else null
    }

    fun deleteDiversionRule(ruleType: UserDiversionRules.RuleType, isDeleteAllRuleTypes: Boolean): LiveData<Any?> {
        return liveData(viewModelScope.coroutineContext) {
            deleteDiversionRuleRoutine(isDeleteAllRuleTypes, ruleType, this@CallDiversionViewModel)
        }
    }

    fun fetchDiversionRule(): LiveData<Any?> {
        return liveData(viewModelScope.coroutineContext) {

    fetchDiversionRuleRoutine(this@CallDiversionViewModel)
        }
    }

}
