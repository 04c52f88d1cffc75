/*
 * Carries an access and refresh token pair that Gson fills from the JSON keys named in the
 * annotations, and that can be passed between Android components as a Parcelable.
 */
package com.evrizo.mobile.android.auth

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class TokenResponse (
    @field:SerializedName("accessToken") val accessToken: String?,
    @field:SerializedName("refreshToken") val refreshToken: String?
): Parcelable {

    /**
     * Writes the access token and then the refresh token; createFromParcel reads them back in that
     * same order, so the two methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenResponse) return false

        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so with both tokens null the result is 0, and with only
        // accessToken null it equals the refresh token's hash.
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (refreshToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TokenResponse(access_token=$accessToken, refresh_token=$refreshToken)"

    companion object CREATOR : Parcelable.Creator<TokenResponse> {
        override fun createFromParcel(parcel: Parcel): TokenResponse {
            return TokenResponse(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TokenResponse?> {
            return arrayOfNulls(size)
        }
    }
}
