/*
 * Supplies the user's diversion line rules to a LiveData, fetching them through AppLogger only
 * while viewModel.diversion is null and serving that cached object afterwards.
 */
package com.evrizo.mobile.android.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import app.network2.AppLogger
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionLineRules

suspend fun LiveDataScope<List<UserDiversionLineRules>>.fetchDiversionRule(
    viewModel: AddEditCallDiversionViewModel
) {
    // Fresh empty list emitted whenever there are no rules to show.
    val tempList = ArrayList<UserDiversionLineRules>()

    if (viewModel.diversion == null) {
        val diversion = AppLogger.fetchDiversion()
        if (diversion != null) {
            // Cached only on a successful fetch, so a null result leads to another fetch on the
            // next call.
            viewModel.diversion = diversion

            // emit from List<UserDiversionLineRules>
            if (diversion.userDiversionLineRules.isNotEmpty()) {
                emit(diversion.userDiversionLineRules)
            } else {
                emit(tempList)
            }
        } else if (latestValue != null) {
            // get previous data
            emit(latestValue!!)
        } else {
            // emit empty array list
            emit(tempList)
        }
    } else if (viewModel.diversion!!.userDiversionLineRules.isNotEmpty()) {
        emit(viewModel.diversion!!.userDiversionLineRules)
    } else {
        emit(tempList)
    }
}
