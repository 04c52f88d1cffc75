// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.query

sealed interface QueryStringValue {
    object NoCondition : QueryStringValue
    object IsNotEmpty : QueryStringValue
    object IsEmpty : QueryStringValue
    data class Equals(val string: String) : QueryStringValue

    fun matches(value: String?): Boolean = when (this) {
        NoCondition -> true
        IsNotEmpty -> !value.isNullOrEmpty()
        IsEmpty -> value.isNullOrEmpty()
        is Equals -> value == string
    }
}
