/*
 * Holds one rule type with up to two phone numbers and a multi-line flag, and can be passed
 * between Android components as a Parcel. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order.
 */
package com.evrizo.mobile.android.rx.services.diversion.model

import android.os.Parcel
import android.os.Parcelable

data class CallDiversionViewObject(
    val diversionRoutingRulesType: UserDiversionRules.RuleType,
    var phoneNumberPrimary: String? = null,
    var phoneNumberSecondary: String? = null,
    var multipleLines: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by name and rebuilt with valueOf, so renaming a RuleType constant
        // breaks reading a parcel that holds the old name.
        dest.writeString(diversionRoutingRulesType.name)
        dest.writeString(phoneNumberPrimary)
        dest.writeString(phoneNumberSecondary)
        // True is stored as 1 and false as 0; the reader treats any non-zero int as true.
        dest.writeInt(if (multipleLines) 1 else 0)
    }

    class Creator : Parcelable.Creator<CallDiversionViewObject> {

        override fun createFromParcel(parcel: Parcel): CallDiversionViewObject {
            return CallDiversionViewObject(
                diversionRoutingRulesType = UserDiversionRules.RuleType.valueOf(parcel.readString()!!),
                phoneNumberPrimary = parcel.readString(),
                phoneNumberSecondary = parcel.readString(),
                multipleLines = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CallDiversionViewObject>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallDiversionViewObject> = Creator()
    }
}
