/*
 * Deletes the diversion rule of the given type from the PRIMARY line, and also from the SECONDARY
 * line when multiLine is set, logging each result under the view model's tag.
 */
package com.evrizo.mobile.android.ui.viewmodels

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionRules
import app.network2.AppLogger
import logging.Logger2

suspend fun LiveDataScope<Boolean>.deleteDiversionRule(
    multiLine: Boolean,
    type: UserDiversionRules.RuleType,
    callDiversionViewModel: CallDiversionViewModel
) {
    // A single line needs only the PRIMARY delete. The delete results are only logged and never
    // change the emission, so true is emitted on both paths.
    if (!multiLine) {
        val result = AppLogger.deleteDiversionLine(
            "PRIMARY",
            type.name
        )
        Logger2.log(Log.DEBUG, callDiversionViewModel.tag, "deleteDiversionRule PRIMARY " + result)
        emit(true)
        return
    }
    val primaryResult = AppLogger.deleteDiversionLine(
        "PRIMARY",
        type.name
    )
    Logger2.log(Log.DEBUG, callDiversionViewModel.tag, "deleteDiversionRule multiline PRIMARY " + primaryResult)
    val secondaryResult = AppLogger.deleteDiversionLine(
        "SECONDARY",
        type.name
    )
    Logger2.log(Log.DEBUG, callDiversionViewModel.tag, "deleteDiversionRule multiline SECONDARY " + secondaryResult)
    emit(true)
}
