/*
 * Bundles many unrelated callbacks into one class: the constructor captures a target and two
 * arguments, and the interface method the caller invokes, plus kind where a method serves several
 * cases, decides how those three values are cast and used. The largest cases write and read events
 * in an SQLite event store, split large payloads into numbered chunks and join them again, and
 * build client metrics from dropped-event counts. Other methods persist and schedule an event,
 * relay a Volley contact response, bridge task completion into a completion source, and store a
 * new messaging token before broadcasting it. Each use relies on its creator passing values of
 * exactly the types the chosen branch casts to; a mismatch fails with ClassCastException only when
 * the callback runs.
 */
package com.evrizo.mobile.android.rx.services.contacts

import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log

import com.android.volley.Response
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.firebase.messaging.FirebaseMessaging
import com.evrizo.mobile.android.NetworkUtils
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO

import io.realm.DynamicRealmObject
import io.realm.Realm
import io.realm.RealmObjectSchema

import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.PosixFileAttributes
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref.BooleanRef

import broadcast.BroadcastProcessor
import encoding.Encoding
import eventstore.EventStore
import eventstore.EventStoreConfig
import eventstore.PersistedEvent
import logging.Logger2
import logs.LogUtils
import metrics.ClientMetrics
import metrics.GlobalMetrics
import metrics.LogSourceMetrics
import metrics.StorageMetrics
import metrics.TimeWindow
import org.apache.commons.io.file.DeleteOption
import org.apache.commons.io.file.PathUtils
import org.apache.commons.io.filefilter.PathVisitorFileFilter
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableBiPredicate
import org.apache.commons.lang3.function.FailableBooleanSupplier
import org.dmfs.jems2.BiFunction
import org.dmfs.jems2.Function
import org.dmfs.jems2.bifunction.By
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.internal.crypto.store.db.migration.MigrateCryptoTo004
import org.gallarel.android.sdk.internal.session.contentscanner.db.RealmContentScannerStore
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoRepository
import org.gallarel.android.sdk.internal.session.room.timeline.TimelineEventDecryptor
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultSessionAccountDataService
import priority.PriorityMapping
import scheduling.EventScheduler
import synchronization.SynchronizationGuard
import tasks.CancellationTokenSource
import tasks.Continuation
import tasks.SuccessContinuation
import tasks.Task
import tasks.TaskCompletionSource
import tasks.Tasks
import transport.EncodedPayload
import transport.StoredEvent
import transport.TransportContext
import transport.TransportEvent

/**
 * Shared callback implementation; [kind] selects which captured operation a callback runs.
 */
class TaskDispatcher(@JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Response.Listener<Any?>, RealmObjectSchema.Function, Realm.Transaction, IOFunction<Any?, Any?>,
    IOSupplier<Any?>, Functions.FailableRunnable<Throwable>, Functions.FailableSupplier<Any?, Throwable>,
    FailableBooleanSupplier<Throwable>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    SynchronizationGuard.CriticalSection<Any?>, BiFunction<Any?, Any?, Any?>, EventStore.Function<Any?, Any?> {

    /**
     * Reorders its parameters so that first and second become arg1 and arg2 and the target comes
     * last, matching the primary constructor's fields.
     */
    constructor(first: String?, second: String?, kind: Int, target: Any?) : this(target, kind, first, second)

    override fun execute(realm: Realm) {
        // Kinds 2, 9 and 10 each pick one helper, passing the captured values and the
        // transaction's realm; every other kind, including unexpected values, falls through to the
        // account-data branch, which expects arg2 to be a map.
        when (kind) {
            2 -> RealmContentScannerStore.b(
                arg1 as String?,
                arg2 as String?,
                target as BooleanRef?,
                realm
            )
            9 -> LocalEchoRepository.a(
                arg1 as String?,
                arg2 as String?,
                target as LocalEchoRepository?,
                realm
            )
            10 -> TimelineEventDecryptor.b(
                target as Event?,
                arg1 as TimelineEventDecryptor?,
                arg2 as Realm?,
                realm
            )
            else -> DefaultSessionAccountDataService.a(
                target as DefaultSessionAccountDataService?,
                arg1 as String?,
                arg2 as Map<*, *>?,
                realm
            )
        }
    }

    /**
     * Ignores kind: every schema callback forwards the captured target, both arguments and the
     * object being migrated to MigrateCryptoTo004.a.
     */
    override fun apply(obj: DynamicRealmObject) {
        MigrateCryptoTo004.a(
            target as io.realm.v_2?,
            arg1 as com.squareup.moshi.q_2<*>?,
            arg2 as com.squareup.moshi.q_2<Set<*>?>?,
            obj
        )
    }

    /**
     * Contact response handler: target must be an l_2, arg1 the contact id used as the cache key
     * and arg2 the name used only in the log.
     */
    override fun onResponse(response: Any?) {
        @Suppress("UNCHECKED_CAST")
        val continuation = target as kotlinx.coroutines.channels.l_2<Any?>
        val contactId: String = arg1 as String
        val contactName: String = arg2 as String
        // Stays empty when the response is null, so the log then shows no id.
        var message = ""
        if (response != null) {
            val dto: ContactDTO = response as ContactDTO
            message = "${dto.getId()}"
            // Only a non-null response is passed on through h; a null response reaches only the
            // cache check below.
            continuation.h(dto)
        }

        // Reads the request cache entry stored under the contact id; calling toString on a String
        // returns the same value.
        val cacheEntry = EvrizoApplication.Companion.instance().getNetworkManager().getRequestManager()
            .cache.a(contactId.toString())
        // The fallback 1234 only appears in the log line when no cache entry exists.
        val ttl = cacheEntry?.f ?: 1234L
        Logger2.log(3, TAG, "$contactName -> fetchEvrizoContactAsFlow response : $message cacheEntry : $cacheEntry , $ttl")
        // n(null) is called only when a cache entry exists and one of three holds: a() on the
        // entry is false, no contact sync has happened yet (lastSyncTime 0), or the network is
        // down. For example, with a cached entry and no network, n(null) follows the earlier
        // h(dto) call.
        if (cacheEntry != null && (!cacheEntry.a() || ContactSyncStatus.current.lastSyncTime == 0L || !NetworkUtils.isNetworkAvailable(
                EvrizoApplication.Companion.instance()
            ))) {
            continuation.n(null)
        }
    }

    override fun get(): Any? {
        // Kind 4 builds the file-filter result from a path and its attributes; any other kind
        // calls the captured failable bi-function with arg1 and arg2.
        when (kind) {
            4 -> return PathVisitorFileFilter.a(
                target as PathVisitorFileFilter?,
                arg1 as Path?,
                arg2 as BasicFileAttributes?
            )
            else -> return Functions.p(
                target as Functions.FailableBiFunction<Any?, Any?, Any?, Throwable>?,
                arg1,
                arg2
            )
        }
    }

    override fun getAsBoolean(): Boolean {
        // Kind 7 uses the Functions variant of the bi-predicate and every other kind the Failable
        // variant; both receive arg1 and arg2 in that order.
        when (kind) {
            7 -> return Functions.d(target as Functions.FailableBiPredicate<Any?, Any?, Throwable>?, arg1, arg2)
            else -> return Failable.k(target as FailableBiPredicate<Any?, Any?, Throwable>?, arg1, arg2)
        }
    }

    override fun apply(o: Any?): Any? {
        // Kind 3 is a path helper, 17 inserts one event, 18 loads a batch of events, and any other
        // kind builds client metrics; o is the per-call input each branch casts differently.
        when (kind) {
            3 -> return PathUtils.b(
                target as Array<LinkOption>?,
                arg1 as Array<DeleteOption>?,
                arg2 as Path?,
                o as PosixFileAttributes?
            )
            17 -> {
                val store: EventStore = target as EventStore
                val event: TransportEvent = arg1 as TransportEvent
                val transportContext: TransportContext = arg2 as TransportContext
                // Rows are written through the database passed in as o, while the size check below
                // reads page counts from the store's own database.
                val database: SQLiteDatabase = o as SQLiteDatabase
                // Drop the event when the database already fills the configured storage limit.
                if (store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.getDatabase()
                        .compileStatement("PRAGMA page_size").simpleQueryForLong() >= store.config.getMaxStorageSizeInBytes()
                ) {
                    // One dropped event is recorded under this transport name, and -1 is returned
                    // in place of a row id so nothing is written.
                    store.recordLogEventDropped(1L, LogEventDropped.Reason.CACHE_FULL, event.getTransportName())
                    return -1L
                }
                // Reuses the existing transport context row when one matches; otherwise inserts a
                // new row, with next_request_ms starting at 0.
                val contextId: Long? = EventStore.getTransportContextId(database, transportContext)
                var longValue: Long = 0
                if (contextId != null) {
                    longValue = contextId
                } else {
                    val contentValues: ContentValues = ContentValues()
                    contentValues.put("backend_name", transportContext.backendName)
                    contentValues.put("priority", PriorityMapping.toInt(transportContext.priority))
                    contentValues.put("next_request_ms", 0 as Int?)
                    val extras: ByteArray? = transportContext.extras
                    // Extras are optional, and when present they are stored as Base64 text with
                    // flag 0, the default encoding.
                    if (extras != null) {
                        contentValues.put(
                            "extras",
                            Base64.encodeToString(extras, 0)
                        )
                    }
                    // The new row id becomes the context_id of the event row below.
                    longValue = database.insert("transport_contexts", null, contentValues)
                }
                val config: EventStoreConfig = store.config
                val maxBlobSize: Int = config.getMaxBlobByteSizePerRow()
                val payloadBytes: ByteArray = event.getEncodedPayload().bytes
                // A payload exactly as large as the limit still counts as inline; for example,
                // with a 100-byte limit, 100 bytes are inline and 101 are not.
                val isInline: Boolean = (payloadBytes.size <= maxBlobSize)
                val contentValues2: ContentValues = ContentValues()
                contentValues2.put("context_id", longValue as Long?)
                contentValues2.put("transport_name", event.getTransportName())
                contentValues2.put("timestamp_ms", event.getEventMillis() as Long?)
                contentValues2.put("uptime_ms", event.getUptimeMillis() as Long?)
                contentValues2.put(
                    "payload_encoding",
                    event.getEncodedPayload().encoding.name
                )
                contentValues2.put("code", event.getCode())
                contentValues2.put("num_attempts", 0 as Int?)
                contentValues2.put("inline", isInline as Boolean)
                val payload: ByteArray =
                    (if (isInline) payloadBytes else ByteArray(0))
                contentValues2.put("payload", payload)
                contentValues2.put("product_id", event.getProductId())
                contentValues2.put("pseudonymous_id", event.getPseudonymousId())
                contentValues2.put("experiment_ids_clear_blob", event.getExperimentIdsClear())
                contentValues2.put("experiment_ids_encrypted_blob", event.getExperimentIdsEncrypted())
                // The returned event row id links the payload chunks and metadata rows to this
                // event.
                val insert: Long = database.insert("events", null, contentValues2)
                // Payloads above the per-row limit are stored in numbered chunks.
                if (!isInline) {
                    // For example, a 250-byte payload with a 100-byte limit gives ceil(2.5) = 3
                    // chunks covering bytes 0-100, 100-200 and 200-250, stored with sequence_num
                    // 1, 2 and 3.
                    val chunkCount = Math.ceil(payloadBytes.size.toDouble() / maxBlobSize).toInt()
                    for (i in 1..chunkCount) {
                        // The last chunk is cut at the payload length, so it may be shorter than
                        // the limit.
                        val end = Math.min(i * maxBlobSize, payloadBytes.size)
                        val copyOfRange = Arrays.copyOfRange(payloadBytes, (i - 1) * maxBlobSize, end)
                        val contentValues3: ContentValues = ContentValues()
                        contentValues3.put("event_id", insert)
                        contentValues3.put("sequence_num", i)
                        contentValues3.put("bytes", copyOfRange)
                        database.insert("event_payloads", null, contentValues3)
                    }
                }
                // Each metadata entry becomes its own event_metadata row holding the name and
                // value as text.
                for ((key, value) in Collections.unmodifiableMap(
                    event.getMetadata()
                ).entries) {
                    val contentValues4: ContentValues = ContentValues()
                    contentValues4.put("event_id", insert)
                    contentValues4.put("name", key as String?)
                    contentValues4.put("value", value as String?)
                    database.insert("event_metadata", null, contentValues4)
                }
                // Returns the events row id to the caller of the insert.
                return insert
            }
            18 -> {
                // Kind 18 reads event rows from cursor o and appends one PersistedEvent per row to
                // the arg1 list, all under the arg2 context; the cursor's columns must follow the
                // order read below.
                val store: EventStore = target as EventStore
                @Suppress("UNCHECKED_CAST")
                val destination: ArrayList<PersistedEvent> = arg1 as ArrayList<PersistedEvent>
                val transportContext: TransportContext = arg2 as TransportContext
                val cursor: Cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val eventId: Long = cursor.getLong(0)
                    // Column 7 is the inline flag, where any non-zero value means the payload is
                    // in column 5 rather than in chunks.
                    val isInline: Boolean = (cursor.getInt(7) != 0)
                    val builder = StoredEvent.Builder()
                    builder.metadata = HashMap()
                    val string: String? = cursor.getString(1)
                    // A row without a transport name aborts the whole loop; events added before it
                    // stay in the destination list.
                    if (string == null) {
                        throw NullPointerException("Null transportName")
                    }
                    builder.transportName = string
                    builder.eventMillis = cursor.getLong(2)
                    builder.uptimeMillis = cursor.getLong(3)
                    if (isInline) {
                        val encodingName: String? = cursor.getString(4)
                        // A null encoding name falls back to the store's default encoding.
                        val encoding: Encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding(encodingName)
                        builder.payload = EncodedPayload(
                            encoding,
                            cursor.getBlob(5)
                        )
                    } else {
                        val encodingName: String? = cursor.getString(4)
                        val encoding: Encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding(
                            encodingName
                        )
                        // Ordering by sequence_num returns chunks in the order they were written,
                        // so plain concatenation rebuilds the payload.
                        val query: Cursor =
                            store.getDatabase().query(
                                "event_payloads",
                                arrayOf("bytes"),
                                "event_id = ?",
                                arrayOf(eventId.toString()),
                                null,
                                null,
                                "sequence_num"
                            )
                        // Reassemble the chunked payload in sequence order.
                        val joined: ByteArray = try {
                            val chunks = ArrayList<ByteArray>()
                            var totalSize: Int = 0
                            while (query.moveToNext()) {
                                val blob: ByteArray = query.getBlob(0)
                                chunks.add(blob)
                                totalSize += blob.size
                            }
                            // Chunks are copied at running offsets; for 100-, 100- and 50-byte
                            // chunks the total is 250 and the offsets are 0, 100 and 200.
                            val result: ByteArray = ByteArray(totalSize)
                            var offset: Int = 0
                            for (index in 0 until chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, result, offset, chunk.size)
                                offset += chunk.size
                            }
                            result
                        } finally {
                            // The chunk cursor is closed even if reading a blob throws.
                            query.close()
                        }
                        builder.payload = EncodedPayload(encoding, joined)
                    }
                    // The optional columns 6 and 8 to 11 are set only when not null, so SQL nulls
                    // keep the builder's defaults.
                    if (!cursor.isNull(6)) {
                        builder.code = (cursor.getInt(6))
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = (cursor.getInt(8))
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = (cursor.getString(9))
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClear = (cursor.getBlob(10))
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncrypted = (cursor.getBlob(11))
                    }
                    val record: StoredEvent = builder.build()
                    // Pairs the database row id with the rebuilt event so later steps can refer to
                    // the stored row.
                    destination.add(PersistedEvent(eventId, transportContext, record))
                }
                return null
            }
            else -> {
                // The default kind turns cursor rows of (source, reason code, dropped count) into
                // client metrics; arg1 is the grouping map and arg2 the metrics builder being
                // filled.
                val store: EventStore = target as EventStore
                @Suppress("UNCHECKED_CAST")
                val map: HashMap<String?, MutableList<LogEventDropped>> = arg1 as HashMap<String?, MutableList<LogEventDropped>>
                val builder: ClientMetrics.Builder = arg2 as ClientMetrics.Builder
                val list = builder.logSourceMetrics
                val cursor2: Cursor = o as Cursor
                while (cursor2.moveToNext()) {
                    val source: String? = cursor2.getString(0)
                    val reasonCode: Int = cursor2.getInt(1)
                    // Numeric codes are matched to known reasons; a code that matches none is
                    // logged and kept as REASON_UNKNOWN, so no row is skipped.
                    var reason: LogEventDropped.Reason = LogEventDropped.Reason.REASON_UNKNOWN
                    if (reasonCode != reason.getNumber()) {
                        if (reasonCode == LogEventDropped.Reason.MESSAGE_TOO_OLD.getNumber()) {
                            reason = LogEventDropped.Reason.MESSAGE_TOO_OLD
                        } else if (reasonCode == LogEventDropped.Reason.CACHE_FULL.getNumber()) {
                            reason = LogEventDropped.Reason.CACHE_FULL
                        } else if (reasonCode == LogEventDropped.Reason.PAYLOAD_TOO_BIG.getNumber()) {
                            reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG
                        } else if (reasonCode == LogEventDropped.Reason.MAX_RETRIES_REACHED.getNumber()) {
                            reason = LogEventDropped.Reason.MAX_RETRIES_REACHED
                        } else if (reasonCode == LogEventDropped.Reason.INVALID_PAYLOD.getNumber()) {
                            reason = LogEventDropped.Reason.INVALID_PAYLOD
                        } else if (reasonCode == LogEventDropped.Reason.SERVER_ERROR.getNumber()) {
                            reason = LogEventDropped.Reason.SERVER_ERROR
                        } else {
                            LogUtils.debug("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode)
                        }
                    }
                    val droppedCount: Long = cursor2.getLong(2)
                    // Rows are grouped by source, and a null source is a valid key; entries
                    // already in the passed-in map are also emitted below.
                    if (!map.containsKey(source)) {
                        map.put(source, ArrayList())
                    }
                    (map.get(source) as MutableList<LogEventDropped>).add(LogEventDropped(droppedCount, reason))
                }
                // Each source becomes one LogSourceMetrics holding a read-only view of its
                // dropped-event list, appended to the builder's list.
                for (entry in map.entries) {
                    val flags = LogSourceMetrics.DEFAULT_FLAGS
                    ArrayList<Any?>()
                    val key: String? = entry.key
                    val events = Collections.unmodifiableList(entry.value)
                    list.add(LogSourceMetrics(key, events))
                }
                // The time window runs from the stored last upload time up to the wall-clock time
                // now.
                val now: Long = store.wallClock.getTime()
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                var timeWindow: TimeWindow? = null
                try {
                    val rawQuery: Cursor = database.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf<String>()
                    )
                    try {
                        rawQuery.moveToNext()
                        timeWindow = TimeWindow(rawQuery.getLong(0), now)
                    } finally {
                        rawQuery.close()
                    }
                    // The transaction is marked successful only after the read completes, and
                    // endTransaction runs in every case.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                builder.timeWindow = timeWindow
                // Current storage is page_count times page_size in bytes, for example 1000 pages
                // of 4096 bytes giving 4,096,000, reported next to the default config's storage
                // limit.
                builder.globalMetrics = GlobalMetrics(
                    StorageMetrics(
                        store.getDatabase()
                            .compileStatement("PRAGMA page_count")
                            .simpleQueryForLong() * store.getDatabase()
                            .compileStatement("PRAGMA page_size")
                            .simpleQueryForLong(), EventStoreConfig.DEFAULT.storageLimit
                    )
                )
                builder.appNamespace = (store.appNamespaceProvider.get())
                // The log source list is wrapped as unmodifiable before it goes into the returned
                // metrics.
                return ClientMetrics(
                    builder.timeWindow,
                    Collections.unmodifiableList(list),
                    builder.globalMetrics,
                    builder.appNamespace
                )
            }
        }
    }

    /**
     * Critical-section body: it persists the event for the context first, then schedules work for
     * that same context with the value 1; it returns null.
     */
    override fun execute(): Any? {
        val scheduler = target as EventScheduler
        val transportContext = arg1 as TransportContext
        val event = arg2 as TransportEvent
        scheduler.eventStore.persist(transportContext, event)
        scheduler.workScheduler.schedule(transportContext, 1)
        return null
    }

    /**
     * Forwards the comparator, both captured functions and the two compared values to By.a.
     */
    override fun value(first: Any?, second: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return By.a(
            target as Comparator<Any?>?,
            arg1 as Function<Any?, Any?>?,
            arg2 as Function<Any?, Any?>?,
            first,
            second
        )
    }

    /**
     * Runs the captured failable bi-consumer with arg1 and arg2 through Functions.f.
     */
    override fun run() {
        Functions.f(
            (target as Functions.FailableBiConsumer<Any?, Any?, Throwable>?),
            arg1,
            arg2
        )
    }

    /**
     * Copies a finished task into the shared completion source: a result or an exception is set
     * with trySet calls, which do nothing once the source is already complete.
     */
    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val completionSource: TaskCompletionSource<Any?> = target as TaskCompletionSource<Any?>
        val atomicBoolean: AtomicBoolean = arg1 as AtomicBoolean
        val cancellation: CancellationTokenSource = arg2 as CancellationTokenSource
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult())
        } else if (task.getException() != null) {
            completionSource.trySetException(task.getException())
        } else if (atomicBoolean.getAndSet(true)) {
            cancellation.cancel()
        }
        // Always returns an already completed task with a null result, whichever branch ran.
        return Tasks.forResult<Any?>(null)
    }

    /**
     * Token success step: target is the messaging instance, arg1 the subtype, arg2 the previously
     * cached token (or null), and o the new token.
     */
    override fun then(o: Any?): Task<Any?> {
        val messaging = target as FirebaseMessaging
        val subtype = arg1 as String?
        val cachedToken = arg2 as com.google.firebase.messaging.a_2.a_3?
        val token = o as String?
        val store = FirebaseMessaging.d(messaging.c)
        val app = messaging.a
        app.checkNotDeleted()
        // The default app uses an empty prefix, so its key begins directly with "|T|".
        val persistenceKey = if ("[DEFAULT]" == app.name) "" else app.getPersistenceKey()
        val appVersion = messaging.i.a()
        // Locks on the store so concurrent token writes to the same preferences do not interleave.
        synchronized(store) {
            // Nothing is saved when encoding returns null; otherwise the entry is keyed as
            // prefix|T|subtype|* and committed synchronously.
            val encoded: String? = com.google.firebase.messaging.a_2.a_3.a(System.currentTimeMillis(), token, appVersion)
            if (encoded != null) {
                val edit = store.a.edit()
                edit.putString(persistenceKey + "|T|" + subtype + "|*", encoded)
                edit.commit()
            }
        }
        // A NEW_TOKEN broadcast goes out only for the default app and only when there was no
        // cached token or the token changed.
        if (cachedToken == null || token != cachedToken.a) {
            val defaultApp = messaging.a
            defaultApp.checkNotDeleted()
            if ("[DEFAULT]" == defaultApp.name) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.checkNotDeleted()
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: ${defaultApp.name}")
                }
                val intent: Intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                BroadcastProcessor(messaging.c).process(intent)
            }
        }
        // Passes the new token on to the next task in the chain.
        return Tasks.forResult<Any?>(token)
    }

    companion object {
        /**
         * Log tag used by the contact response handler.
         */
        private val TAG = "EvrizoCoreContactInfoManager"
    }
}
