/*
 * Turns links API responses into Android Handler messages and keeps the three link entries in
 * MobileConfig in step with them. In list mode a successful response first resets the three keys
 * to empty, then writes each recognised id under its key, and posts the ExternalLinksIds with what
 * 1000. In single mode an ExternalLink is posted with what 1001. On error the values saved by an
 * earlier success are gathered into a new ExternalLinksIds and posted with what 1000, so the
 * handler gets the same message shape either way.
 */
package app.links

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.MobileConfig.Keys
import com.evrizo.mobile.android.rx.services.externallinks.model.ExternalLink
import com.evrizo.mobile.android.rx.services.externallinks.model.ExternalLinksIds
import logging.Logger2
import java.util.ArrayList

// Mode 0 delivers a single link, any other mode delivers the list of link ids.
class LinksApiListener<T>(val mode: Int, val handler: Handler?) :
        Response.Listener<T>, Response.ErrorListener {

    /**
     * A null error is dropped entirely, so the handler receives no message in that case.
     */
    override fun onErrorResponse(error: VolleyError?) {
        if (error != null) {
            Logger2.log(Log.DEBUG, "LinksApiManager", "Links Api resp: ${error.message}")

            // Fall back to the links stored in MobileConfig
            val ucAnalyticsUrl = MobileConfig.getInstance().getString(Keys.LINK_UC_ANALYTICS, "")
            val adminPortalUrl = MobileConfig.getInstance().getString(Keys.LINK_ADMIN_PORTAL, "")
            val recordingPortalUrl = MobileConfig.getInstance().getString(Keys.LINK_RECORDING_PORTAL, "")

            // The fallback order is analytics, admin portal, recording portal, with empty entries
            // skipped; if nothing was ever stored the list is empty but is still sent.
            val links = ArrayList<String>()
            if (!TextUtils.isEmpty(ucAnalyticsUrl)) links.add(ucAnalyticsUrl)
            if (!TextUtils.isEmpty(adminPortalUrl)) links.add(adminPortalUrl)
            if (!TextUtils.isEmpty(recordingPortalUrl)) links.add(recordingPortalUrl)
            val linksIds = ExternalLinksIds(links)

            if (handler != null) {
                val message = Message()
                message.obj = linksIds
                message.what = 1000
                handler.sendMessage(message)
            }
        }
    }

    override fun onResponse(response: T?) {
        if (mode == 0) {
            // This cast throws ClassCastException if mode 0 is paired with a response of another
            // type.
            val externalLink = response as ExternalLink?
            if (externalLink != null) {
                Logger2.log(Log.DEBUG, "LinksApiManager", "Links Api resp: $externalLink")

                val message = Message()
                message.obj = externalLink
                message.what = 1001
                handler!!.sendMessage(message)
            }
        } else {
            val externalLinkIds = response as ExternalLinksIds?
            if (externalLinkIds != null) {
                Logger2.log(Log.DEBUG, "LinksApiManager", "Links Api resp: $externalLinkIds")

                // Store the Links inside MobileConfig
                MobileConfig.getInstance().putString(Keys.LINK_ADMIN_PORTAL, "")
                // Clearing every key before the loop means a link missing from the new response
                // ends up empty rather than keeping an older value.
                MobileConfig.getInstance().putString(Keys.LINK_UC_ANALYTICS, "")
                MobileConfig.getInstance().putString(Keys.LINK_RECORDING_PORTAL, "")
                // Ids are matched by exact string and unknown ones are ignored; the id itself is
                // stored, so "LINK_ADMIN_PORTAL" is saved under Keys.LINK_ADMIN_PORTAL and is what
                // the error path later reads back.
                for (id in externalLinkIds.linkIds) {
                    if (TextUtils.equals(id, "LINK_ADMIN_PORTAL"))
                        MobileConfig.getInstance().putString(Keys.LINK_ADMIN_PORTAL, id)
                    else if (TextUtils.equals(id, "LINK_UC_ANALYTICS"))
                        MobileConfig.getInstance().putString(Keys.LINK_UC_ANALYTICS, id)
                    else if (TextUtils.equals(id, "LINK_RECORDING_PORTAL"))
                        MobileConfig.getInstance().putString(Keys.LINK_RECORDING_PORTAL, id)
                }

                // MobileConfig has already been updated at this point, even when there is no
                // handler to notify.
                if (handler != null) {
                    val message = Message()
                    message.obj = externalLinkIds
                    message.what = 1000
                    handler.sendMessage(message)
                }
            }
        }
    }
}
