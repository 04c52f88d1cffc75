package app.crash.reporting

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.network2.AppLogger
import app.network2.VolleyResponseAdapter
import com.android.volley.Request
import app.realm.DatabaseWriteScheduler
import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema
import java.io.File
import java.io.IOException
import java.nio.file.FileVisitOption
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path
import java.util.Collections
import java.util.HashMap
import k8.c_2
import com.google.android.gms.tasks.Task
import l6.g_2
import la.e_2
import api.ApiClient
import app.async.f0_2
import app.async.u_2
import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.io.function.IOTriFunction
import org.json.JSONObject
import org.gallarel.android.sdk.internal.database.migration.MigrateSessionTo009
import org.gallarel.android.sdk.internal.database.migration.MigrateSessionTo014
import org.gallarel.android.sdk.internal.database.migration.MigrateSessionTo023
import org.gallarel.android.sdk.internal.database.migration.MigrateSessionTo029
import org.gallarel.android.sdk.internal.database.migration.MigrateSessionTo035
import org.gallarel.android.sdk.internal.database.migration.MigrateSessionTo037
import org.gallarel.android.sdk.internal.database.migration.MigrateSessionTo038
import org.gallarel.android.sdk.internal.database.migration.MigrateSessionTo039
import org.gallarel.android.sdk.internal.database.migration.MigrateSessionTo040
import org.gallarel.android.sdk.internal.database.migration.MigrateSessionTo049
import org.gallarel.android.sdk.internal.session.contentscanner.db.ContentScanResultEntity
import org.gallarel.android.sdk.internal.session.contentscanner.db.ContentScannerInfoEntity
import org.gallarel.android.sdk.internal.session.contentscanner.db.RealmContentScannerStore
import app.network3.HeadersJsonObjectRequest
import results.ResultEmitter
import results.ResultSource

/**
 * One class implements many single-method interfaces. kind picks the branch in each method, and an
 * else branch covers every kind not listed there.
 */
class MultiTaskHandler(
    @JvmField val kind: Int
) : RealmObjectSchema.Function, DatabaseWriteScheduler.ItemMapper, androidx.arch.core.util.Function, g_2, c_2<Any?, Any?>,
    ResultSource, IOFunction<Any?, Any?>, IOSupplier<Any?>,
    IOTriFunction<Any?, Any?, Any?, Any?> {

    /**
     * The argument is not kept; this always builds kind 21.
     */
    constructor(reportSource: f0_2) : this(21)

    @Throws(IOException::class)
    override fun apply(input: Any?): Any? {
        // Kind 16 expects a List, 25 a File, and all others a Path; any other input type throws
        // ClassCastException.
        return when (kind) {
            16 -> RealmContentScannerStore.i(input as List<Nothing>)
        
            25 -> FileUtils.lastModified(input as File)
        
            else -> Files.list(input as Path)
        }
    }
    
    override fun subscribe(emitter: ResultEmitter) {
        // Kind 22 sends a GET with no body and reports through adapter codes 2 and 3. Every other
        // kind sends a DELETE with an empty JSON body, using codes 0 and 1.
        when (kind) {
            22 -> {
                val str: String = AppLogger.endpoint.build().toString()
                // An empty URL fails the emitter instead of queuing a request.
                if (!TextUtils.isEmpty(str as CharSequence)) {
                    val request: Request<JSONObject> = HeadersJsonObjectRequest(
                        Request.Method.GET,
                        str,
                        null,
                        VolleyResponseAdapter(emitter, 2),
                        VolleyResponseAdapter(emitter, 3)
                    )
                    val client: ApiClient = AppLogger.client
                    // The retry policy is set before the request is queued.
                    request.setRetryPolicy(AppLogger.retryPolicy())
                    client.queue.add(request)
                    // Returning here keeps the empty-URL error below from also firing.
                    return
                }
                emitter.onError(Throwable("request url is empty"))
            }
            else -> {
                val uri: String = AppLogger.endpoint.build().toString()
                if (!TextUtils.isEmpty(uri as CharSequence)) {
                    val request: Request<JSONObject> = HeadersJsonObjectRequest(
                        Request.Method.DELETE,
                        uri,
                        JSONObject(),
                        VolleyResponseAdapter(emitter, 0),
                        VolleyResponseAdapter(emitter, 1)
                    )
                    val client: ApiClient = AppLogger.client
                    request.setRetryPolicy(AppLogger.retryPolicy())
                    client.queue.add(request)
                } else emitter.onError(Throwable("Request url is empty"))
            }
        }
    }
    
    override fun e(exception: Exception) {
    
    }
    
    override fun get(): Any? = IOUtils.a()

    override fun apply(dynamicRealmObject: DynamicRealmObject) {
        // Kinds 0 to 8 pick one migration step each; any other kind runs the MigrateSessionTo049
        // step.
        when (kind) {
            0 -> {
                MigrateSessionTo009.a(dynamicRealmObject)
            }
            1 -> {
                MigrateSessionTo014.a(dynamicRealmObject)
            }
            2 -> {
                MigrateSessionTo023.a(dynamicRealmObject)
            }
            3 -> {
                MigrateSessionTo029.a(dynamicRealmObject)
            }
            4 -> {
                MigrateSessionTo035.a(dynamicRealmObject)
            }
            5 -> {
                MigrateSessionTo037.a(dynamicRealmObject)
            }
            6 -> {
                MigrateSessionTo038.a(dynamicRealmObject)
            }
            7 -> {
                MigrateSessionTo039.a(dynamicRealmObject)
            }
            8 -> {
                MigrateSessionTo040.a(dynamicRealmObject)
            }
            else -> {
                MigrateSessionTo049.a(dynamicRealmObject)
            }
        }
    }
    
    /**
     * Kind 12 and the default take a ContentScanResultEntity; kinds 13 and 14 take a
     * ContentScannerInfoEntity.
     */
    override fun map(item: Any?): Any? = when (kind) {
        12 -> RealmContentScannerStore.e(item as ContentScanResultEntity)
        
        13 -> RealmContentScannerStore.l(item as ContentScannerInfoEntity)
        
        14 -> RealmContentScannerStore.j(item as ContentScannerInfoEntity)
        
        else -> RealmContentScannerStore.f(item as ContentScanResultEntity)
    }
    
    /**
     * Returns true exactly when the task succeeded. A failed file delete is only logged and still
     * returns true.
     */
    override fun then(task: Task<Any?>): Any? {
        val bool: Boolean
        if (task.o()) {
            val reportPath: u_2 = task.k() as u_2
            e_2.a.b("Crashlytics report successfully enqueued to DataTransport: ${reportPath.c()}")
            val reportFile: File = reportPath.b()
            bool = true
            // delete() reports failure by returning false, not by throwing.
            if (reportFile.delete()) {
                val path: String = reportFile.path
                e_2.a.b("Deleted report file: $path")
            } else {
                val path2: String = reportFile.path
                e_2.a.d("Crashlytics could not delete report file: $path2", null)
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.j())
            bool = false
        }
        return bool
    }
    
    @Throws(IOException::class)
    override fun apply(path: Any?, path1: Any?, type: Any?): Any? {
        // Kind 27 writes the bytes with the given open options. Every other kind walks the tree to
        // depth path1 with the visit options.
        return when (kind) {
            27 -> Files.write(path as Path, path1 as ByteArray, *(type as Array<out OpenOption>))
            
            else -> Files.walk(path as Path, path1 as Int, *(type as Array<out FileVisitOption>))
        }
    }
    
    companion object {
        @JvmStatic
        fun createViewModel(
            extras: CreationExtras,
            parameterName: String,
            store: ViewModelStore,
            factory: ViewModelProvider.Factory,
            defaultExtras: CreationExtras
        ): androidx.lifecycle.viewmodel.b_2 {
            return androidx.lifecycle.viewmodel.b_2(store, factory, defaultExtras)
        }
        
        @JvmStatic
        fun trimEnds(endTrim: Int, startTrim: Int, text: String) =
            text.substring(startIndex = startTrim, endIndex = text.length - endTrim)
        
        @JvmStatic
        fun concatWithBuilder(s: String, s2: StringBuilder?) =
            StringBuilder(s).append(s2 as Any?).toString()
        
        @JvmStatic
        fun singletonMap(
            fieldType: Class<*>,
            operation: com.google.firebase.encoders.proto.a_2.a_3
        ): HashMap<Class<*>, com.google.firebase.encoders.proto.a_2.a_3> {
            // Returns a mutable HashMap holding one entry.
            return hashMapOf<Class<*>, com.google.firebase.encoders.proto.a_2.a_3>().apply {
                this[fieldType] = operation
            }
        }
        
        @JvmStatic
        fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> =
            Collections.unmodifiableMap(HashMap(map))
        
        @JvmStatic
        fun appendHexAndString(sb: StringBuilder, s: String, length: Int) {
            // The length is written in lowercase hex without padding, so 26 becomes "1a", and s
            // follows directly.
            sb.append(Integer.toHexString(length))
            sb.append(s)
        }
    }
}
