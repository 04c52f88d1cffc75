/*
 * Builds and sends a call diversion update from an edited view object, then removes lines whose
 * numbers were cleared, reporting the outcome as a Boolean on a LiveData. The new primary and
 * secondary numbers are compared with the view model's stored object, so only changed lines go
 * into the PUT body, and a changed number that is now empty is flagged for deletion instead. The
 * Diversion is serialised with Gson and sent as a Volley PUT, and the coroutine suspends until a
 * response listener resumes it. Deletes run only after the PUT reports success, and the final emit
 * combines their results.
 */
package com.evrizo.mobile.android.ui.viewmodels

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveDataScope
import app.network2.AppLogger
import app.network2.ErrorResponseListener
import app.network2.ResponseListener
import app.network3.StringBodyRequest
import com.android.volley.Request
import com.google.gson.Gson
import com.evrizo.mobile.android.rx.services.diversion.model.CallDiversionViewObject
import com.evrizo.mobile.android.rx.services.diversion.model.Diversion
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionLineRules
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionLineRules.LineType
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionRules
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.Logger2

suspend fun LiveDataScope<Boolean>.createDiversionRule(
    viewModel: AddEditCallDiversionViewModel,
    callDiversionViewObject: CallDiversionViewObject
) {
    val userDiversionLineRules = ArrayList<UserDiversionLineRules>()
    // A line counts as changed when the view model holds no earlier object or the numbers differ;
    // TextUtils.equals treats two nulls as equal, so null to null is unchanged.
    val rePriCompare = !viewModel.hasCallDiversionViewObject()
            || !TextUtils.equals(
        callDiversionViewObject.phoneNumberPrimary,
        viewModel.callDiversionViewObject.phoneNumberPrimary
    )
    val reSecCompare = !viewModel.hasCallDiversionViewObject()
            || !TextUtils.equals(
        callDiversionViewObject.phoneNumberSecondary,
        viewModel.callDiversionViewObject.phoneNumberSecondary
    )

    // Set when a changed number is now empty, so that line is removed after the PUT instead of
    // being sent in it.
    var deletePrimary = false
    var deleteSecondary = false

    if (rePriCompare) {
        // For example, an old primary number replaced by an empty one gives rePriCompare true and
        // empty text, so deletePrimary becomes true and no PRIMARY entry is added.
        if (!TextUtils.isEmpty(callDiversionViewObject.phoneNumberPrimary)) {
            val userDiversionRules = UserDiversionRules(
                phoneNumber = callDiversionViewObject.phoneNumberPrimary,
                diversionRoutingRulesType = callDiversionViewObject.diversionRoutingRulesType,
            )
            val rules: MutableList<UserDiversionRules> = ArrayList()
            rules.add(userDiversionRules)

            userDiversionLineRules.add(
                UserDiversionLineRules(
                    lineOrderType = LineType.PRIMARY,
                    userDiversionRules = rules
                )
            )
        } else {
            deletePrimary = true
        }
    }

    // The secondary line is considered only when multipleLines is set; otherwise its number is
    // neither sent nor deleted, even if it changed.
    if (callDiversionViewObject.multipleLines) {
        if (reSecCompare) {
            if (!TextUtils.isEmpty(callDiversionViewObject.phoneNumberSecondary)) {
                val userDiversionRules = UserDiversionRules(
                    phoneNumber = callDiversionViewObject.phoneNumberSecondary,
                    diversionRoutingRulesType = callDiversionViewObject.diversionRoutingRulesType,
                )
                val rules: MutableList<UserDiversionRules> = ArrayList()
                rules.add(userDiversionRules)

                userDiversionLineRules.add(
                    UserDiversionLineRules(
                        lineOrderType = LineType.SECONDARY,
                        userDiversionRules = rules
                    )
                )
            } else {
                deleteSecondary = true
            }
        }
    }

    // When nothing changed, or every change was a clearing, the list is empty and the PUT still
    // goes out with no line rules.
    val diversion = Diversion(userDiversionLineRules = userDiversionLineRules)
    Logger2.log(Log.DEBUG, viewModel.tag, Gson().toJson(diversion))

    // Suspends until one of the listeners, which are handed the continuation, resumes it; b is the
    // Boolean they pass back.
    val b = suspendCoroutine { cont ->
        val convJSonObj = Gson().toJson(diversion)
        if (TextUtils.isEmpty(convJSonObj)) {
            cont.resume(false)
        }

        // Throws NullPointerException if no context is set, before any request is queued.
        AppLogger.context!!
        val strRequest =
            StringBodyRequest(
                Request.Method.PUT,
                AppLogger.buildUrl(null).toString(),
                convJSonObj,
                ResponseListener(cont),
                ErrorResponseListener(cont)
            )

        // Adding String request to request queue
        strRequest.setRetryPolicy(AppLogger.retryPolicy())
        AppLogger.apiClient.requestQueue.add(strRequest)
    }

    Logger2.log(Log.DEBUG, viewModel.tag, "createDiversionRule $b")

    // A failed PUT stops here, so no flagged line is deleted.
    if (!b) {
        emit(false)
        return
    }

    // Every flagged line is deleted, and the emitted result is true only if each delete succeeded.
    if (deletePrimary || deleteSecondary) {
        // Starting at true lets whichever delete runs first set the result directly.
        var deleted = true
        if (deletePrimary) {
            val bool = AppLogger.deleteDiversionLine(
                LineType.PRIMARY.name,
                callDiversionViewObject.diversionRoutingRulesType.name
            )
            Logger2.log(Log.DEBUG, viewModel.tag, "createDiversionRule delete PRIMARY " + bool)
            deleted = bool
        }
        if (deleteSecondary) {
            val bool = AppLogger.deleteDiversionLine(
                LineType.SECONDARY.name,
                callDiversionViewObject.diversionRoutingRulesType.name
            )
            Logger2.log(Log.DEBUG, viewModel.tag, "createDiversionRule delete SECONDARY " + bool)
            // For example, a successful primary delete and a failed secondary one give true and
            // false, so false is emitted.
            deleted = bool && deleted
        }
        emit(deleted)
    } else {
        // Nothing was flagged, so the successful PUT alone decides the result.
        emit(true)
    }
}
