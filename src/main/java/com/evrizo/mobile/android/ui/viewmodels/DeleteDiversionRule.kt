/*
 * Removes the diversion rules of the given rule type from the primary line, and also from the
 * secondary line when multiLine is set, calling AppLogger.deleteDiversionLine once per line.
 */
package com.evrizo.mobile.android.ui.viewmodels

import android.util.Log
import androidx.lifecycle.LiveDataScope
import app.network2.AppLogger
import logging.Logger2
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionLineRules.LineType
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionRules

suspend fun LiveDataScope<Boolean>.deleteDiversionRule(
    multiLine: Boolean,
    ruleType: UserDiversionRules.RuleType,
    viewModel: AddEditCallDiversionViewModel,
) {
    if (!multiLine) {
        val bool = AppLogger.deleteDiversionLine(LineType.PRIMARY.name, ruleType.name)
        Logger2.log(Log.DEBUG, viewModel.tag, "deleteDiversionRule PRIMARY " + bool)
        // Emits true whatever the delete returned; the result is only written to the debug log.
        emit(true)
    } else {
        var bool = AppLogger.deleteDiversionLine(LineType.PRIMARY.name, ruleType.name)
        Logger2.log(Log.DEBUG, viewModel.tag, "deleteDiversionRule multiline PRIMARY " + bool)

        // The secondary delete runs even if the primary one returned false.
        bool = AppLogger.deleteDiversionLine(LineType.SECONDARY.name, ruleType.name)
        Logger2.log(Log.DEBUG, viewModel.tag, "deleteDiversionRule multiline SECONDARY " + bool)
        emit(true)
    }
}
