/*
 * Looks up diversion rules on a subscriber's lines and turns rule and line types into localized
 * text from the application's string resources. A Diversion holds a list of line entries, each
 * with a line type and its own list of rules. Each rule pairs a rule type with a phone number. The
 * lookups pick a line by type and then read the number of a rule type on it. getInactiveRuleTypes
 * combines them to report which rule types have no number on the lines it checks.
 */
package app.diversion

import android.text.TextUtils
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.diversion.model.Diversion
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionLineRules
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionRules
import com.evrizo.mobile.android.tele2.R

/**
 * Returns the first entry whose lineOrderType equals lineType, or null when the list is empty or
 * nothing matches.
 */
fun findLineRules(
    diversion: Diversion,
    lineType: UserDiversionLineRules.LineType
): UserDiversionLineRules? {
    var rules: UserDiversionLineRules? = null
    for (diversionLineRules in diversion.userDiversionLineRules) {
        if (diversionLineRules.lineOrderType == lineType) {
            rules = diversionLineRules
            break
        }
    }
    return rules
}

/**
 * The when has no else branch, so adding a RuleType value needs a new branch here before this
 * compiles.
 */
fun getRuleTypeLabel(diversionRules: UserDiversionRules.RuleType): String {
    return when (diversionRules) {
        UserDiversionRules.RuleType.CFWD_ALL -> EvrizoApplication.instance.getString(R.string.CFWD_ALL)
        UserDiversionRules.RuleType.CFWD_ON_BUSY_IN_CALL -> EvrizoApplication.instance.getString(R.string.CFWD_ON_BUSY_IN_CALL)
        UserDiversionRules.RuleType.CFWD_ON_BUSY -> EvrizoApplication.instance.getString(R.string.CFWD_ON_BUSY)
        UserDiversionRules.RuleType.CFWD_NO_ANSWER -> EvrizoApplication.instance.getString(R.string.CFWD_NO_ANSWER)
        UserDiversionRules.RuleType.CFWD_UNREACHABLE -> EvrizoApplication.instance.getString(R.string.CFWD_UNREACHABLE)
        UserDiversionRules.RuleType.CFWD_NO_ANSWER_OR_UNREACHABLE -> EvrizoApplication.instance.getString(
            R.string.CFWD_NO_ANSWER_OR_UNREACHABLE
        )
        UserDiversionRules.RuleType.CFWD_ON_BUSY_OR_UNREACHABLE -> EvrizoApplication.instance.getString(
            R.string.CFWD_ON_BUSY_OR_UNREACHABLE
        )
        UserDiversionRules.RuleType.CFWD_ON_BUSY_IN_CALL_OR_UNREACHABLE -> EvrizoApplication.instance.getString(
            R.string.CFWD_ON_BUSY_IN_CALL_OR_UNREACHABLE
        )
        UserDiversionRules.RuleType.NONE -> EvrizoApplication.instance.getString(R.string.none)
    }
}

/**
 * Both null and unrecognised strings fall back to the OFFICE_FIXED label, so "X" yields the same
 * text as "OFFICE_FIXED".
 */
fun getLineTypeLabel(s: String?): String {
    return when (s) {
        "PRIVATE_MOBILE" -> EvrizoApplication.instance.getString(R.string.private_mobile)
        "OFFICE_MOBILE" -> EvrizoApplication.instance.getString(R.string.office_mobile)
        "PRIVATE_FIXED" -> EvrizoApplication.instance.getString(R.string.private_fixed)
        "OFFICE_FIXED" -> EvrizoApplication.instance.getString(R.string.office_fixed)
        else -> EvrizoApplication.instance.getString(R.string.office_fixed)
    }
}

/**
 * Returns null when no line has lineType, "" when the line exists but lacks the rule or its number
 * is empty, else the number; the outer loop has no break, so if lines repeat a type the last one
 * decides.
 */
fun findLineRuleValue(
    userDiversionLineRules: List<UserDiversionLineRules>,
    lineType: UserDiversionLineRules.LineType,
    ruleType: UserDiversionRules.RuleType
): String? {
    var string: String? = null
    for (diversionLineRules in userDiversionLineRules) {
        if (diversionLineRules.lineOrderType == lineType) {
            // Only the first rule of the requested type counts; an empty number yields ""
            string = ""
            for (diversionRules in diversionLineRules.userDiversionRules) {
                if (diversionRules.diversionRoutingRulesType == ruleType) {
                    if (!TextUtils.isEmpty(diversionRules.phoneNumber)) {
                        string = diversionRules.phoneNumber
                    }
                    break
                }
            }
        }
    }
    return string
}

/**
 * Returns the number of the first rule of ruleType as stored, which may be null or empty; returns
 * null when no rule matches.
 */
fun findRuleValue(
    userDiversionRules: List<UserDiversionRules>,
    ruleType: UserDiversionRules.RuleType
): String? {
    for (diversionRules in userDiversionRules) {
        if (diversionRules.diversionRoutingRulesType == ruleType) {
            return diversionRules.phoneNumber
        }
    }
    return null
}

fun getInactiveRuleTypes(diversion: Diversion): ArrayList<UserDiversionRules.RuleType> {
    val inactiveRuleTypes = ArrayList<UserDiversionRules.RuleType>()
    // The isEmpty test adds nothing beyond size > 1; for example, a single line entry takes the
    // single-line branch.
    val showMultiLineRules =
        !diversion.userDiversionLineRules.isEmpty() && diversion.userDiversionLineRules.size > 1
    val lineRulesPrimary = findLineRules(diversion, UserDiversionLineRules.LineType.PRIMARY)
    // With at most one line, a type is inactive when its PRIMARY number is empty; a missing
    // PRIMARY entry leaves the result empty.
    if (!showMultiLineRules) {
        if (lineRulesPrimary != null) {
            for (userDiversionRules in lineRulesPrimary.userDiversionRules) {
                if (TextUtils.isEmpty(userDiversionRules.phoneNumber)) {
                    inactiveRuleTypes.add(userDiversionRules.diversionRoutingRulesType)
                }
            }
        }
    } else {
        val lineRulesSecondary = findLineRules(diversion, UserDiversionLineRules.LineType.SECONDARY)
        // If either the PRIMARY or the SECONDARY entry is missing, no type is reported.
        if (lineRulesPrimary != null && lineRulesSecondary != null) {
            // Only PRIMARY rule types are visited, so types found only on SECONDARY never appear;
            // a type repeated on PRIMARY with empty numbers is added once per occurrence.
            for (userDiversionRules in lineRulesPrimary.userDiversionRules) {
                val phoneNumberPrimary = findRuleValue(
                    lineRulesPrimary.userDiversionRules,
                    userDiversionRules.diversionRoutingRulesType
                )
                val phoneNumberSecondary = findRuleValue(
                    lineRulesSecondary.userDiversionRules,
                    userDiversionRules.diversionRoutingRulesType
                )
                // A number on either line keeps the type active: PRIMARY CFWD_ALL "" with
                // SECONDARY CFWD_ALL "123" is not added.
                if (TextUtils.isEmpty(phoneNumberPrimary) && TextUtils.isEmpty(phoneNumberSecondary)) {
                    inactiveRuleTypes.add(userDiversionRules.diversionRoutingRulesType)
                }
            }
        }
    }
    return inactiveRuleTypes
}
