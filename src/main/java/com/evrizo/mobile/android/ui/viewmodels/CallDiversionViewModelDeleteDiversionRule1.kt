package com.evrizo.mobile.android.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.google.gson.internal.d_2
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionRules
import user.UserManager

suspend fun LiveDataScope<Boolean>.deleteDiversionRule(
    multiLine: Boolean,
    type: UserDiversionRules.RuleType,
    callDiversionViewModel: CallDiversionViewModel
) {
    // Single-line users have the rule type removed from the PRIMARY line only.
    if (!multiLine) {
        val result = UserManager.deleteRuleLineLevel(
            "PRIMARY",
            type.name
        )
        d_2.o("deleteDiversionRule PRIMARY ", 3, result, callDiversionViewModel.tag)
        // Emits true whatever the delete returned; the result is only logged.
        emit(true)
        return
    }
    // Multi-line removes the rule type from PRIMARY, then SECONDARY, whatever the PRIMARY result
    // was.
    val primaryResult = UserManager.deleteRuleLineLevel(
        "PRIMARY",
        type.name
    )
    d_2.o("deleteDiversionRule multiline PRIMARY ", 3, primaryResult, callDiversionViewModel.tag)
    val secondaryResult = UserManager.deleteRuleLineLevel(
        "SECONDARY",
        type.name
    )
    d_2.o("deleteDiversionRule multiline SECONDARY ", 3, secondaryResult, callDiversionViewModel.tag)
    emit(true)
}
