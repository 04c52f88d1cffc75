/*
 * Handles clicks on settings preferences that lead to external links, with the action fixed at
 * construction. Action 0 opens url directly in a viewing activity. Any other action treats url as
 * a path segment, sends a GET through the shared request queue and hands the parsed ExternalLink
 * to the fragment's links handler through LinksApiListener. The click is always reported as
 * handled.
 */
package com.evrizo.mobile.android.ui.fragments

import android.content.Intent
import android.net.Uri
import androidx.preference.Preference
import com.android.volley.Request
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.externallinks.model.ExternalLink
import app.links.LinksApiListener
import app.links.LinksUrlBuilder
import app.network3.GsonBodyRequest

class ExternalLinkPreferenceClickListener(
    private val fragment: VoipSettingsFragment,
    private val url: String,
    private val action: Int
) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (action) {
            0 -> {
                val uri = Uri.parse(url)
                if (uri != null) {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            else -> {
                // Fetch the external link whose path segment is given and pass it to the handler
                val handler = fragment.linksHandler
                // url is appended as one path segment of the links API base URI.
                val uri = LinksUrlBuilder.linksApiUri.buildUpon().appendPath(url).build()
                val request = GsonBodyRequest(
                    Request.Method.GET,
                    uri.toString(),
                    ExternalLink::class.java,
                    LinksApiListener(0, handler),
                    { }
                )
                // The error listener is empty, so a failed request sends nothing to the handler.
                EvrizoApplication.instance.networkManager.requestQueue.add(request)
            }
        }
        return true
    }
}
