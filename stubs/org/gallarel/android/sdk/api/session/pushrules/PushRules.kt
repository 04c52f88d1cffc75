// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.pushrules

import org.gallarel.android.sdk.internal.server.HomeServer
import org.gallarel.android.sdk.internal.server.ServerError

enum class RuleSetKey(val value: String) { CONTENT("content"), OVERRIDE("override"), ROOM("room"), SENDER("sender"), UNDERRIDE("underride") }

sealed class Action {
    object Notify : Action()
    object DoNotNotify : Action()
    data class Sound(val sound: String = "default") : Action()
    data class Highlight(val highlight: Boolean) : Action()

    /** The rule's JSON form, as a homeserver keeps it. */
    fun toJson(): Any = when (this) {
        Notify -> "notify"
        DoNotNotify -> "dont_notify"
        is Sound -> mapOf("set_tweak" to "sound", "value" to sound)
        is Highlight -> mapOf("set_tweak" to "highlight", "value" to highlight)
    }
}

data class PushRule(val ruleId: String, val enabled: Boolean, val actions: List<Any>)

data class RuleSet(val override: List<PushRule>? = null)

class PushRuleService internal constructor(private val server: HomeServer, private val userId: String) {
    /**
     * The scope argument is ignored here and only override rules come back, unlike the SDK, which
     * returns every rule kind for the requested scope.
     */
    fun getPushRules(scope: String = "global"): RuleSet = synchronized(server) {
        RuleSet(server.users[userId]?.pushRules?.map { PushRule(it.ruleId, it.enabled, it.actions) })
    }

    suspend fun updatePushRuleActions(kind: RuleSetKey, ruleId: String, enable: Boolean, actions: List<Action>?) {
        synchronized(server) {
            val rule = server.users[userId]?.pushRules?.firstOrNull { it.ruleId == ruleId } ?: throw ServerError("M_NOT_FOUND", "No rule $ruleId")
            rule.enabled = enable
            if (actions != null) rule.actions = actions.map { it.toJson() }
        }
    }
}
