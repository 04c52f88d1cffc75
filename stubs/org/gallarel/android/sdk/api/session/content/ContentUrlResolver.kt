// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.content

import android.content.Context
import android.net.Uri
import org.gallarel.android.sdk.internal.server.HomeServer
import java.io.File

/** Content URLs (mxc://server/id) of the homeserver's content repository, resolved to where the bytes are. */
class ContentUrlResolver internal constructor(private val server: HomeServer) {
    enum class ThumbnailMethod(val value: String) { CROP("crop"), SCALE("scale") }

    fun resolveFullSize(contentUrl: String?): String? = resolve(contentUrl, "download", "")

    fun resolveThumbnail(contentUrl: String?, width: Int, height: Int, method: ThumbnailMethod): String? =
        resolve(contentUrl, "thumbnail", "?width=$width&height=$height&method=${method.value}")

    private fun resolve(contentUrl: String?, kind: String, query: String): String? {
        if (contentUrl == null || !contentUrl.startsWith("mxc://")) return null
        synchronized(server) { server.media[contentUrl] }?.let { return Uri.fromFile(it).toString() }
        return server.baseUrl + "/_matrix/media/v3/" + kind + "/" + contentUrl.removePrefix("mxc://") + query
    }
}

/** Copies the content at [uri] into the content repository (a folder of the app's cache) and returns its mxc URL. */
internal fun uploadContent(server: HomeServer, context: Context, uri: Uri, fileName: String): String {
    val id = server.randomString(24)
    val dir = File(context.cacheDir, "matrix-media").apply { mkdirs() }
    val file = File(dir, id)
    (context.contentResolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())).use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
    val url = "mxc://" + server.serverName + "/" + id
    synchronized(server) { server.media[url] = file }
    return url
}
