package id

import com.google.gson.annotations.SerializedName

/**
 * A user's homeserver profile as far as the app reads it: the Evrizo contact ids it carries.
 */
data class MatrixProfile(
    @SerializedName("evrizo_ids")
    val evrizoIds: List<String>?,
)
