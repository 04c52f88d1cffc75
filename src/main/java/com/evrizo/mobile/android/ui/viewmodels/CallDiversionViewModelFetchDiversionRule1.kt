/*
 * Builds a list of CallDiversionViewObject from one fetched Diversion, which is also cached on the
 * view model. With several lines, each PRIMARY rule type is paired with its SECONDARY number
 * through findLineRules and findRuleValue. With one line, only that line's own rules are read. The
 * list is emitted once per call.
 */
package com.evrizo.mobile.android.ui.viewmodels

import android.text.TextUtils
import androidx.lifecycle.LiveDataScope
import com.evrizo.mobile.android.rx.services.diversion.model.CallDiversionViewObject
import com.evrizo.mobile.android.rx.services.diversion.model.Diversion
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionLineRules
import app.diversion.findLineRules
import app.diversion.findRuleValue
import app.network2.AppLogger

/**
 * Loads the diversion rules and emits one view object per rule type that has a number set;
 * keeps the latest emitted value when nothing could be loaded.
 */
suspend fun LiveDataScope<List<CallDiversionViewObject>>.fetchDiversionRule(
    callDiversionViewModel: CallDiversionViewModel
) {
    val diversion: Diversion? = AppLogger.fetchDiversion()
    val mutableListOf = mutableListOf<CallDiversionViewObject>()
    // The view model's diversion is replaced only when the fetch returns non-null, so a failed
    // fetch keeps the previous one.
    diversion?.let { callDiversionViewModel.diversion = it }
    val value = if (diversion?.userDiversionLineRules?.isNotEmpty() == true) {
        // Rule types come only from the PRIMARY line's rules, so a type set only on SECONDARY
        // produces no entry.
        if (diversion.userDiversionLineRules.size > 1) {
            val primaryLine = findLineRules(diversion, UserDiversionLineRules.LineType.PRIMARY)
            val secondaryLine = findLineRules(diversion, UserDiversionLineRules.LineType.SECONDARY)
            primaryLine?.userDiversionRules?.forEach {
                CallDiversionViewObject(
                        it.diversionRoutingRulesType,
                        multipleLines = true
                ).apply {
                    phoneNumberPrimary = findRuleValue(
                            primaryLine.userDiversionRules, diversionRoutingRulesType
                    )
                    secondaryLine?.let {
                        phoneNumberSecondary = findRuleValue(
                                it.userDiversionRules, diversionRoutingRulesType
                        )
                    }
                    // TextUtils.isEmpty treats null and "" alike. An empty primary with a
                    // secondary number set still keeps the entry.
                    if (!TextUtils.isEmpty(phoneNumberPrimary) || !TextUtils.isEmpty(phoneNumberSecondary))
                        mutableListOf.add(this)
                }
            }
        } else {
            // A single line that is not PRIMARY matches nothing here, so an empty list is emitted.
            val rules = diversion.userDiversionLineRules.firstOrNull {
                it.lineOrderType == UserDiversionLineRules.LineType.PRIMARY
            }
            rules?.userDiversionRules?.forEach {
                CallDiversionViewObject(
                        it.diversionRoutingRulesType
                ).apply {
                    phoneNumberPrimary =
                        rules.userDiversionRules.firstOrNull { rule ->
                            rule.diversionRoutingRulesType == diversionRoutingRulesType
                        }?.phoneNumber
                    if (!TextUtils.isEmpty(phoneNumberPrimary))
                        mutableListOf.add(this)
                }
            }
        }
        mutableListOf
    } else {
        // On the first load latestValue is null, so an empty list is emitted instead.
        latestValue ?: mutableListOf
    }
    emit(value)
}
