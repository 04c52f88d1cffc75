/*
 * Maps a poll-summary entity, made of one string, one nullable long, one int and three string
 * lists, onto one row of a Realm table. Getters and setters read and write that row through
 * ProxyState, using column keys held in the nested ColumnInfo. The static helpers move data across
 * the managed boundary: copyOrUpdate goes through OsObjectBuilder, insert and insertOrUpdate use
 * native setters and return the row key, and createDetachedCopy copies a row back into a plain
 * entity. A proxy is only usable after realm$injectObjectContext has read the thread-local object
 * context, which copyOrUpdate sets just before constructing the proxy and clears right after.
 * Caches keyed by the source object make repeated sources within one operation resolve to a single
 * row or copy.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.PollResponseAggregatedSummaryEntity;

/**
 * Managed view of the entity: each accessor override ignores the inherited fields and goes
 * straight to the bound row, so values are never held in this object except for the cached list
 * wrappers.
 */
public final class PollResponseAggregatedSummaryEntityRealmProxy extends PollResponseAggregatedSummaryEntity
        implements RealmObjectProxy {

    /**
     * Built once when the class loads; it describes the six persisted properties, with their types
     * and nullability, that the table for this entity must match.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this object's table, taken from the object context at injection; every
     * accessor indexes the row with these.
     */
    public PollResponseAggregatedSummaryEntityColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs, so no accessor may be called before
     * injection.
     */
    public ProxyState<PollResponseAggregatedSummaryEntity> proxyState;
    /**
     * Lazily created by realmGet$sourceEvents and then reused, so repeated calls return the same
     * live list bound to the row.
     */
    public RealmList<java.lang.String> sourceEventsRealmList;
    /**
     * Same lazy, reused wrapper for the sourceLocalEchoEvents column.
     */
    public RealmList<java.lang.String> sourceLocalEchoEventsRealmList;
    /**
     * Same lazy, reused wrapper for the encryptedRelatedEventIds column.
     */
    public RealmList<java.lang.String> encryptedRelatedEventIdsRealmList;

    /**
     * Holds one column key per persisted property; the six longs must stay in step with the
     * properties declared in createExpectedObjectSchemaInfo.
     */
    public static final class PollResponseAggregatedSummaryEntityColumnInfo extends ColumnInfo {
        public long aggregatedContentIndex;
        public long closedTimeIndex;
        public long nbOptionsIndex;
        public long sourceEventsIndex;
        public long sourceLocalEchoEventsIndex;
        public long encryptedRelatedEventIdsIndex;

        /**
         * Both arguments go straight to ColumnInfo; this class only adds the six key fields.
         */
        public PollResponseAggregatedSummaryEntityColumnInfo(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is a ColumnInfo of another
            // entity type; after the copy, dst points at the same six columns as src.
            final PollResponseAggregatedSummaryEntityColumnInfo src = (PollResponseAggregatedSummaryEntityColumnInfo) rawSrc;
            final PollResponseAggregatedSummaryEntityColumnInfo dst = (PollResponseAggregatedSummaryEntityColumnInfo) rawDst;
            dst.aggregatedContentIndex = src.aggregatedContentIndex;
            dst.closedTimeIndex = src.closedTimeIndex;
            dst.nbOptionsIndex = src.nbOptionsIndex;
            dst.sourceEventsIndex = src.sourceEventsIndex;
            dst.sourceLocalEchoEventsIndex = src.sourceLocalEchoEventsIndex;
            dst.encryptedRelatedEventIdsIndex = src.encryptedRelatedEventIdsIndex;
        }
    }

    /**
     * After this, isUnderConstruction is false, so setters use the normal checked path; setter
     * calls made earlier take the construction branch, which obeys acceptDefaultValue and
     * excludeFields.
     */
    public PollResponseAggregatedSummaryEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent, so a second call cannot rebind the proxy to another row or
        // realm.
        if (proxyState != null) {
            return;
        }
        // Reads the context that copyOrUpdate stores just before calling the constructor; the
        // realm, row, column info and flags all come from that one snapshot.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (PollResponseAggregatedSummaryEntityColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<PollResponseAggregatedSummaryEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$aggregatedContent() {
        // Verifies the Realm instance is still usable before the row is read; the same guard
        // starts every normal-path getter and setter.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aggregatedContentIndex);
    }

    @SuppressWarnings("cast")
    public Long realmGet$closedTime() {
        proxyState.getRealm$realm().checkIfValid();
        // Needed because getLong returns a primitive: without this check a null cell and a stored
        // 0 would both come back as 0.
        if (proxyState.getRow$realm().isNull(columnInfo.closedTimeIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.closedTimeIndex);
    }

    @SuppressWarnings("cast")
    public int realmGet$nbOptions() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer and the cast keeps only the low 32 bits; values
        // written through realmSet$nbOptions are ints, so they read back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.nbOptionsIndex);
    }

    @SuppressWarnings("cast")
    public RealmList<java.lang.String> realmGet$sourceEvents() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the wrapper built on the first call; it is a live view of the native list, so
        // its contents follow later writes to the row.
        if (sourceEventsRealmList != null) {
            return sourceEventsRealmList;
        }
        // STRING_LIST makes the native list hold strings, matching how the setters fill it with
        // addString and addNull.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.sourceEventsIndex, RealmFieldType.STRING_LIST);
        sourceEventsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
        return sourceEventsRealmList;
    }

    @SuppressWarnings("cast")
    public RealmList<java.lang.String> realmGet$sourceLocalEchoEvents() {
        proxyState.getRealm$realm().checkIfValid();
        if (sourceLocalEchoEventsRealmList != null) {
            return sourceLocalEchoEventsRealmList;
        }
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.sourceLocalEchoEventsIndex, RealmFieldType.STRING_LIST);
        sourceLocalEchoEventsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
        return sourceLocalEchoEventsRealmList;
    }

    @SuppressWarnings("cast")
    public RealmList<java.lang.String> realmGet$encryptedRelatedEventIds() {
        proxyState.getRealm$realm().checkIfValid();
        if (encryptedRelatedEventIdsRealmList != null) {
            return encryptedRelatedEventIdsRealmList;
        }
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.encryptedRelatedEventIdsIndex, RealmFieldType.STRING_LIST);
        encryptedRelatedEventIdsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
        return encryptedRelatedEventIdsRealmList;
    }

    public void realmSet$aggregatedContent(String value) {
        // Construction branch: while the constructor is still running, a write only happens when
        // the context allows default values, and copyOrUpdate passes false for that.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table using the row's object key rather than the row setter,
                // with a trailing true flag that the normal path below does not pass.
                row.getTable().setNull(columnInfo.aggregatedContentIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.aggregatedContentIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The column is declared nullable in the schema, so a null argument clears the cell
        // instead of failing.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aggregatedContentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.aggregatedContentIndex, value);
    }

    public void realmSet$closedTime(Long value) {
        // Same construction gate as realmSet$aggregatedContent; a null or non-null value then
        // chooses between setNull and setLong.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.closedTimeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.closedTimeIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.closedTimeIndex);
            return;
        }
        // The boxed Long is unboxed here, which is safe because null returned above.
        proxyState.getRow$realm().setLong(columnInfo.closedTimeIndex, value);
    }

    public void realmSet$nbOptions(int value) {
        // Only the acceptDefaultValue gate applies; the primitive cannot be null, so there is no
        // null branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.nbOptionsIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The int is widened to long for storage; for example, -1 is stored as -1, and the
        // getter's cast returns -1.
        proxyState.getRow$realm().setLong(columnInfo.nbOptionsIndex, value);
    }

    /**
     * Replaces the whole stored list: it clears the list, then appends each element in order, so a
     * value of ["a", null, "b"] leaves exactly a, null, b in the column.
     */
    public void realmSet$sourceEvents(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction, fields named in excludeFields are left as they are, and only
            // the others are rewritten.
            if (!proxyState.getExcludeFields$realm().contains("sourceEvents")) {
                proxyState.getRealm$realm().checkIfValid();
                OsList osList = proxyState.getRow$realm().getValueList(columnInfo.sourceEventsIndex, RealmFieldType.STRING_LIST);
                // Clearing happens before the null check, so passing null empties the stored list
                // instead of leaving the old entries.
                osList.removeAll();
                if (value == null) {
                    return;
                }
                for (java.lang.String linkedObject : value) {
                    if (linkedObject == null) {
                        // A null element is kept as a null entry, so list positions and size match
                        // the source.
                        osList.addNull();
                    } else {
                        osList.addString(linkedObject);
                    }
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.sourceEventsIndex, RealmFieldType.STRING_LIST);
        // Normal path: the same clear-then-append order as the construction branch, without the
        // excludeFields check.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Same replace-the-list rules as realmSet$sourceEvents, applied to the sourceLocalEchoEvents
     * column and its own exclude name.
     */
    public void realmSet$sourceLocalEchoEvents(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("sourceLocalEchoEvents")) {
                proxyState.getRealm$realm().checkIfValid();
                OsList osList = proxyState.getRow$realm().getValueList(columnInfo.sourceLocalEchoEventsIndex, RealmFieldType.STRING_LIST);
                osList.removeAll();
                if (value == null) {
                    return;
                }
                for (java.lang.String linkedObject : value) {
                    if (linkedObject == null) {
                        osList.addNull();
                    } else {
                        osList.addString(linkedObject);
                    }
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.sourceLocalEchoEventsIndex, RealmFieldType.STRING_LIST);
        // Cleared first, so null leaves an empty list and a non-null value fully replaces the old
        // contents.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Same replace-the-list rules as realmSet$sourceEvents, applied to the
     * encryptedRelatedEventIds column and its own exclude name.
     */
    public void realmSet$encryptedRelatedEventIds(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("encryptedRelatedEventIds")) {
                proxyState.getRealm$realm().checkIfValid();
                OsList osList = proxyState.getRow$realm().getValueList(columnInfo.encryptedRelatedEventIdsIndex, RealmFieldType.STRING_LIST);
                osList.removeAll();
                if (value == null) {
                    return;
                }
                for (java.lang.String linkedObject : value) {
                    if (linkedObject == null) {
                        osList.addNull();
                    } else {
                        osList.addString(linkedObject);
                    }
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.encryptedRelatedEventIdsIndex, RealmFieldType.STRING_LIST);
        // Cleared first, so null leaves an empty list and a non-null value fully replaces the old
        // contents.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Returns a managed object for the given entity: the same instance if it already lives in this
     * Realm file, a cached copy if this source was copied earlier in the operation, or otherwise a
     * proxy bound to a newly created row.
     */
    public static PollResponseAggregatedSummaryEntity copyOrUpdate(Realm realm, PollResponseAggregatedSummaryEntityColumnInfo columnInfo, PollResponseAggregatedSummaryEntity object, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects are not returned as they are; they fall through and are copied like plain
        // data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread check comes before the path check, so an object from the same file but
                // another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already managed here, so no new row is
                // written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Reusing a cached result keeps one source object from becoming two rows when it is
        // reached twice in the same operation.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (PollResponseAggregatedSummaryEntity) realmObject;
        }

        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PollResponseAggregatedSummaryEntity) cachedRealmObject;
        }

        Table table = realm.getTable(PollResponseAggregatedSummaryEntity.class);
        // The builder gathers all six values and createNewObject writes them as a single new row;
        // the given flags are passed into the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.aggregatedContentIndex, object.realmGet$aggregatedContent());
        builder.addInteger(columnInfo.closedTimeIndex, object.realmGet$closedTime());
        builder.addInteger(columnInfo.nbOptionsIndex, object.realmGet$nbOptions());
        // Lists go through addStringList, so the source's string values, nulls included, are
        // stored in the new row's list columns.
        builder.addStringList(columnInfo.sourceEventsIndex, object.realmGet$sourceEvents());
        builder.addStringList(columnInfo.sourceLocalEchoEventsIndex, object.realmGet$sourceLocalEchoEvents());
        builder.addStringList(columnInfo.encryptedRelatedEventIdsIndex, object.realmGet$encryptedRelatedEventIds());
        UncheckedRow row = builder.createNewObject();

        // Binds the new row into the thread-local context, with acceptDefaultValue false and no
        // excluded fields, so the proxy constructed next injects this row and setter calls during
        // its construction write nothing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PollResponseAggregatedSummaryEntity.class), false, Collections.<String>emptyList());
        PollResponseAggregatedSummaryEntityRealmProxy proxyObject = new PollResponseAggregatedSummaryEntityRealmProxy();
        // Cleared right after construction so a later proxy on this thread cannot pick up this
        // row.
        objectContext.clear();
        // Records the source-to-proxy mapping so later references to the same source inside this
        // operation reuse the proxy.
        cache.put(object, proxyObject);
        return proxyObject;
    }

    /**
     * Writes the entity into a new row and returns its object key without building a proxy; null
     * fields and null lists are simply not written.
     */
    public static long insert(Realm realm, PollResponseAggregatedSummaryEntity object, HashMap<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An object already managed in this Realm file is not copied; its existing key is
            // returned and the cache is not touched.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PollResponseAggregatedSummaryEntity.class);
        long tableNativePtr = table.getNativePtr();
        PollResponseAggregatedSummaryEntityColumnInfo columnInfo = (PollResponseAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(PollResponseAggregatedSummaryEntity.class);
        // The key is put in the cache before any field is written, so the cache maps the source to
        // its row from the moment it exists.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$aggregatedContent = object.realmGet$aggregatedContent();
        // A null string is skipped, leaving that cell as the new row was created.
        if (realmGet$aggregatedContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aggregatedContentIndex, objKey, realmGet$aggregatedContent, false);
        }
        Long realmGet$closedTime = object.realmGet$closedTime();
        if (realmGet$closedTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.closedTimeIndex, objKey, realmGet$closedTime.longValue(), false);
        }
        // Written without a null check because nbOptions is a primitive int.
        Table.nativeSetLong(tableNativePtr, columnInfo.nbOptionsIndex, objKey, object.realmGet$nbOptions(), false);

        RealmList<java.lang.String> sourceEventsList = object.realmGet$sourceEvents();
        // A null list adds nothing; the row is new, so the list needs no clearing before the
        // elements are appended.
        if (sourceEventsList != null) {
            OsList sourceEventsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sourceEventsIndex);
            for (java.lang.String sourceEventsItem : sourceEventsList) {
                if (sourceEventsItem == null) {
                    sourceEventsOsList.addNull();
                } else {
                    sourceEventsOsList.addString(sourceEventsItem);
                }
            }
        }

        RealmList<java.lang.String> sourceLocalEchoEventsList = object.realmGet$sourceLocalEchoEvents();
        if (sourceLocalEchoEventsList != null) {
            OsList sourceLocalEchoEventsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sourceLocalEchoEventsIndex);
            for (java.lang.String sourceLocalEchoEventsItem : sourceLocalEchoEventsList) {
                if (sourceLocalEchoEventsItem == null) {
                    sourceLocalEchoEventsOsList.addNull();
                } else {
                    sourceLocalEchoEventsOsList.addString(sourceLocalEchoEventsItem);
                }
            }
        }

        RealmList<java.lang.String> encryptedRelatedEventIdsList = object.realmGet$encryptedRelatedEventIds();
        if (encryptedRelatedEventIdsList != null) {
            OsList encryptedRelatedEventIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.encryptedRelatedEventIdsIndex);
            for (java.lang.String encryptedRelatedEventIdsItem : encryptedRelatedEventIdsList) {
                if (encryptedRelatedEventIdsItem == null) {
                    encryptedRelatedEventIdsOsList.addNull();
                } else {
                    encryptedRelatedEventIdsOsList.addString(encryptedRelatedEventIdsItem);
                }
            }
        }

        return objKey;
    }

    /**
     * Like insert, creates a new row for any object not already managed in this Realm file, but
     * writes nulls explicitly and clears each list before filling it, so every column ends up set
     * from the source.
     */
    public static long insertOrUpdate(Realm realm, PollResponseAggregatedSummaryEntity object, HashMap<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PollResponseAggregatedSummaryEntity.class);
        long tableNativePtr = table.getNativePtr();
        PollResponseAggregatedSummaryEntityColumnInfo columnInfo = (PollResponseAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(PollResponseAggregatedSummaryEntity.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$aggregatedContent = object.realmGet$aggregatedContent();
        if (realmGet$aggregatedContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aggregatedContentIndex, objKey, realmGet$aggregatedContent, false);
        } else {
            // Writes null explicitly instead of skipping the cell as insert does.
            Table.nativeSetNull(tableNativePtr, columnInfo.aggregatedContentIndex, objKey, false);
        }
        Long realmGet$closedTime = object.realmGet$closedTime();
        if (realmGet$closedTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.closedTimeIndex, objKey, realmGet$closedTime.longValue(), false);
        } else {
            // Same explicit null for closedTime, so no earlier value in the cell can survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.closedTimeIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.nbOptionsIndex, objKey, object.realmGet$nbOptions(), false);

        OsList sourceEventsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sourceEventsIndex);
        // Cleared before filling, so a null or empty source list leaves the column empty.
        sourceEventsOsList.removeAll();
        RealmList<java.lang.String> sourceEventsList = object.realmGet$sourceEvents();
        if (sourceEventsList != null) {
            for (java.lang.String sourceEventsItem : sourceEventsList) {
                if (sourceEventsItem == null) {
                    sourceEventsOsList.addNull();
                } else {
                    sourceEventsOsList.addString(sourceEventsItem);
                }
            }
        }

        OsList sourceLocalEchoEventsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sourceLocalEchoEventsIndex);
        // Cleared first, as for sourceEvents.
        sourceLocalEchoEventsOsList.removeAll();
        RealmList<java.lang.String> sourceLocalEchoEventsList = object.realmGet$sourceLocalEchoEvents();
        if (sourceLocalEchoEventsList != null) {
            for (java.lang.String sourceLocalEchoEventsItem : sourceLocalEchoEventsList) {
                if (sourceLocalEchoEventsItem == null) {
                    sourceLocalEchoEventsOsList.addNull();
                } else {
                    sourceLocalEchoEventsOsList.addString(sourceLocalEchoEventsItem);
                }
            }
        }

        OsList encryptedRelatedEventIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.encryptedRelatedEventIdsIndex);
        // Cleared first, as for sourceEvents.
        encryptedRelatedEventIdsOsList.removeAll();
        RealmList<java.lang.String> encryptedRelatedEventIdsList = object.realmGet$encryptedRelatedEventIds();
        if (encryptedRelatedEventIdsList != null) {
            for (java.lang.String encryptedRelatedEventIdsItem : encryptedRelatedEventIdsList) {
                if (encryptedRelatedEventIdsItem == null) {
                    encryptedRelatedEventIdsOsList.addNull();
                } else {
                    encryptedRelatedEventIdsOsList.addString(encryptedRelatedEventIdsItem);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: the table pointer and column info are looked up once and then
     * reused for every object from the iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, HashMap<RealmModel,Long> cache) {
        Table table = realm.getTable(PollResponseAggregatedSummaryEntity.class);
        long tableNativePtr = table.getNativePtr();
        PollResponseAggregatedSummaryEntityColumnInfo columnInfo = (PollResponseAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(PollResponseAggregatedSummaryEntity.class);
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another type.
            PollResponseAggregatedSummaryEntity object = (PollResponseAggregatedSummaryEntity) objects.next();
            // Skips any object already in the cache, whether it was seen earlier in this iterator
            // or put there by an earlier call sharing the same cache.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Objects already managed in this Realm file only record their existing key and
                // are not rewritten.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // For every other object, fields are written in the same order and with the same null
            // handling as the single-object insertOrUpdate.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$aggregatedContent = object.realmGet$aggregatedContent();
            if (realmGet$aggregatedContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aggregatedContentIndex, objKey, realmGet$aggregatedContent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aggregatedContentIndex, objKey, false);
            }
            Long realmGet$closedTime = object.realmGet$closedTime();
            if (realmGet$closedTime != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.closedTimeIndex, objKey, realmGet$closedTime.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.closedTimeIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.nbOptionsIndex, objKey, object.realmGet$nbOptions(), false);

            OsList sourceEventsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sourceEventsIndex);
            // Clearing before filling makes the list exactly match the source, or empty when the
            // source list is null.
            sourceEventsOsList.removeAll();
            RealmList<java.lang.String> sourceEventsList = object.realmGet$sourceEvents();
            if (sourceEventsList != null) {
                for (java.lang.String sourceEventsItem : sourceEventsList) {
                    if (sourceEventsItem == null) {
                        sourceEventsOsList.addNull();
                    } else {
                        sourceEventsOsList.addString(sourceEventsItem);
                    }
                }
            }

            OsList sourceLocalEchoEventsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sourceLocalEchoEventsIndex);
            // Cleared first, as for sourceEvents.
            sourceLocalEchoEventsOsList.removeAll();
            RealmList<java.lang.String> sourceLocalEchoEventsList = object.realmGet$sourceLocalEchoEvents();
            if (sourceLocalEchoEventsList != null) {
                for (java.lang.String sourceLocalEchoEventsItem : sourceLocalEchoEventsList) {
                    if (sourceLocalEchoEventsItem == null) {
                        sourceLocalEchoEventsOsList.addNull();
                    } else {
                        sourceLocalEchoEventsOsList.addString(sourceLocalEchoEventsItem);
                    }
                }
            }

            OsList encryptedRelatedEventIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.encryptedRelatedEventIdsIndex);
            // Cleared first, as for sourceEvents.
            encryptedRelatedEventIdsOsList.removeAll();
            RealmList<java.lang.String> encryptedRelatedEventIdsList = object.realmGet$encryptedRelatedEventIds();
            if (encryptedRelatedEventIdsList != null) {
                for (java.lang.String encryptedRelatedEventIdsItem : encryptedRelatedEventIdsList) {
                    if (encryptedRelatedEventIdsItem == null) {
                        encryptedRelatedEventIdsOsList.addNull();
                    } else {
                        encryptedRelatedEventIdsOsList.addString(encryptedRelatedEventIdsItem);
                    }
                }
            }

        }
    }

    /**
     * Builds a plain, unmanaged entity holding this row's values; the cache maps each managed
     * object to its copy and the smallest depth at which it was copied.
     */
    public static PollResponseAggregatedSummaryEntity createDetachedCopy(PollResponseAggregatedSummaryEntity realmObject, int currentDepth, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null input returns null.
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PollResponseAggregatedSummaryEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PollResponseAggregatedSummaryEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at this depth or a shallower one is reused as is; for example, an entry
            // with minDepth 1 asked for at depth 2 is returned, while one with minDepth 2 asked
            // for at depth 1 is refilled and its minDepth lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (PollResponseAggregatedSummaryEntity) cachedObject.object;
            }
            unmanagedObject = (PollResponseAggregatedSummaryEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        PollResponseAggregatedSummaryEntity unmanagedCopy = unmanagedObject;
        PollResponseAggregatedSummaryEntity realmSource = realmObject;

        // The copy is a plain entity, so these setters store into its own fields, and the getters
        // on the source read from the managed row.
        unmanagedCopy.realmSet$aggregatedContent(realmSource.realmGet$aggregatedContent());
        unmanagedCopy.realmSet$closedTime(realmSource.realmGet$closedTime());
        unmanagedCopy.realmSet$nbOptions(realmSource.realmGet$nbOptions());

        // A fresh unmanaged RealmList is set first and then filled with addAll, so the copy's list
        // holds the string values and is not tied to the row.
        unmanagedCopy.realmSet$sourceEvents(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$sourceEvents().addAll(realmSource.realmGet$sourceEvents());

        // Same fresh-list-then-addAll copy for sourceLocalEchoEvents.
        unmanagedCopy.realmSet$sourceLocalEchoEvents(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$sourceLocalEchoEvents().addAll(realmSource.realmGet$sourceLocalEchoEvents());

        // Same fresh-list-then-addAll copy for encryptedRelatedEventIds.
        unmanagedCopy.realmSet$encryptedRelatedEventIds(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$encryptedRelatedEventIds().addAll(realmSource.realmGet$encryptedRelatedEventIds());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns a fixed text for a deleted or otherwise invalid object instead of reading its
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PollResponseAggregatedSummaryEntity = proxy[");
        stringBuilder.append("{aggregatedContent:");
        // Each getter is called twice here, once for the null test and once to append, and each
        // call reads the row.
        stringBuilder.append(realmGet$aggregatedContent() != null ? realmGet$aggregatedContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{closedTime:");
        stringBuilder.append(realmGet$closedTime() != null ? realmGet$closedTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nbOptions:");
        stringBuilder.append(realmGet$nbOptions());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceEvents:");
        // Lists show only their size, for example "RealmList<String>[3]" for three entries, not
        // their contents.
        stringBuilder.append("RealmList<String>[").append(realmGet$sourceEvents().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceLocalEchoEvents:");
        stringBuilder.append("RealmList<String>[").append(realmGet$sourceLocalEchoEvents().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{encryptedRelatedEventIds:");
        stringBuilder.append("RealmList<String>[").append(realmGet$encryptedRelatedEventIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm path, table name and object key, which are the same parts
        // equals compares, so equal proxies get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves; for key 5 the upper half is 0,
        // so 5 is added to the running hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so only proxies of exactly this class can
        // be equal.
        if (o == null || getClass() != o.getClass()) return false;
        PollResponseAggregatedSummaryEntityRealmProxy aPollResponseAggregatedSummaryEntity = (PollResponseAggregatedSummaryEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPollResponseAggregatedSummaryEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Two null paths count as equal; otherwise the paths must match exactly.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // A frozen proxy never equals a live one, even for the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;

        // Both Realm instances must be at the same version, so two frozen snapshots of one row
        // taken at different versions are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPollResponseAggregatedSummaryEntity.proxyState.getRow$realm().getTable().getName();
        // Table names compare the same way as paths, with two nulls counting as equal.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test is the object key, which picks out the row within the table.
        if (proxyState.getRow$realm().getObjectKey() != aPollResponseAggregatedSummaryEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * The capacity of 6 matches the six properties added below; the result is held in
     * expectedObjectSchemaInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PollResponseAggregatedSummaryEntity", 6, 0, false);
        // The last flag marks a property as required; only nbOptions sets it, matching its
        // primitive int type, while aggregatedContent and closedTime stay nullable.
        builder.addPersistedProperty("aggregatedContent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("closedTime", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("nbOptions", RealmFieldType.INTEGER, false, false, true);
        // The three string-list columns use the same type that the getters pass to getValueList.
        builder.addPersistedValueListProperty("sourceEvents", RealmFieldType.STRING_LIST);
        builder.addPersistedValueListProperty("sourceLocalEchoEvents", RealmFieldType.STRING_LIST);
        builder.addPersistedValueListProperty("encryptedRelatedEventIds", RealmFieldType.STRING_LIST);
        return builder.build();
    }
}
