/*
 * Backs the call diversion list: it holds the last loaded Diversion and exposes delete and fetch.
 * Each is a liveData builder that runs the top-level helper of the same name with this ViewModel
 * as argument, scoped to viewModelScope so that clearing the ViewModel cancels it.
 */
package com.evrizo.mobile.android.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.evrizo.mobile.android.rx.services.diversion.model.CallDiversionViewObject
import com.evrizo.mobile.android.rx.services.diversion.model.Diversion
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionRules

class CallDiversionViewModel : ViewModel() {
    val tag = "CallDiversionViewModel"
    /**
     * Null until the rules are first loaded; a failed load keeps the previous value.
     */
    var diversion: Diversion? = null

    fun deleteDiversionRule(ruleType: UserDiversionRules.RuleType, isDeleteAllRuleTypes: Boolean): LiveData<Boolean> {
        return liveData(viewModelScope.coroutineContext) {
            deleteDiversionRule(isDeleteAllRuleTypes, ruleType, this@CallDiversionViewModel)
        }
    }

    /**
     * Yields CallDiversionViewObject items here, whereas the add/edit ViewModel's fetch yields
     * line rules.
     */
    fun fetchDiversionRule(): LiveData<List<CallDiversionViewObject>> {
        return liveData(viewModelScope.coroutineContext) {

    fetchDiversionRule(this@CallDiversionViewModel)
        }
    }

}
