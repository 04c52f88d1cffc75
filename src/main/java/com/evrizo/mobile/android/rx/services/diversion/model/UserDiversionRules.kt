/*
 * Describes one rule: a phone number, a required rule type, and optional line fields kept as plain
 * strings. It is parcelled as five strings in a fixed order, with the enum last by name.
 * CallDiversionViewObject uses the same RuleType.
 */
package com.evrizo.mobile.android.rx.services.diversion.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserDiversionRules(
    @SerializedName("lineNumber") val lineNumber: String? = null,
    @SerializedName("lineOrderType") val lineOrderType: String? = null,
    @SerializedName("lineType") val lineType: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("diversionRoutingRulesType") val diversionRoutingRulesType: RuleType
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lineNumber)
        dest.writeString(lineOrderType)
        dest.writeString(lineType)
        dest.writeString(phoneNumber)
        dest.writeString(diversionRoutingRulesType.name)
    }

    /**
     * Each constant is serialized and parcelled by its name, so renaming one changes the string
     * that both JSON and parcels must contain.
     */
    enum class RuleType {
        NONE,
        CFWD_ALL,
        CFWD_ON_BUSY_IN_CALL,
        CFWD_ON_BUSY,
        CFWD_NO_ANSWER,
        CFWD_UNREACHABLE,
        CFWD_NO_ANSWER_OR_UNREACHABLE,
        CFWD_ON_BUSY_OR_UNREACHABLE,
        CFWD_ON_BUSY_IN_CALL_OR_UNREACHABLE
    }

    class Creator : Parcelable.Creator<UserDiversionRules> {
        override fun createFromParcel(parcel: Parcel): UserDiversionRules {
            // The fields are read in the same order writeToParcel wrote them. For the rule type,
            // the !! throws on a null string, and valueOf throws IllegalArgumentException if the
            // name matches no constant.
            return UserDiversionRules(
                lineNumber = parcel.readString(),
                lineOrderType = parcel.readString(),
                lineType = parcel.readString(),
                phoneNumber = parcel.readString(),
                diversionRoutingRulesType = RuleType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<UserDiversionRules>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDiversionRules> = Creator()
    }
}
