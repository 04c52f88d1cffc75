/*
 * Builds the links API Uri from ApiUrls, or returns Uri.EMPTY unless the user domain, server
 * address and ticket are all non-empty.
 */
package app.links

import android.net.Uri
import android.text.TextUtils
import com.evrizo.mobile.android.ApiUrls

object LinksUrlBuilder {
    @JvmStatic
    val linksApiUri: Uri
        get() = if (!TextUtils.isEmpty(ApiUrls.userDomain()) && !TextUtils.isEmpty(ApiUrls.serverAddress()) && !TextUtils.isEmpty(ApiUrls.ticket())) {
            // The user name is not checked above, and appendPath encodes each segment it adds.
            Uri.parse(ApiUrls.serverAddress() + "/api/config/v1/user/links/").buildUpon()

                    .appendPath(ApiUrls.userDomain())

                    .appendPath(ApiUrls.userName())

                    .appendQueryParameter("jsonver", "2")

                    .build()

        } else Uri.EMPTY
}
