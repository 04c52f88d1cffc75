/*
 * Realm proxy for an entity whose only stored property is the `editions` list of embedded
 * `EditionOfEvent` objects. Instance methods read and write that list through a native `OsList`.
 * Static helpers copy an object into a Realm, insert rows directly, build detached (unmanaged)
 * copies and describe the schema. All static helpers share one identity cache map, passed in by
 * the caller, that maps each source object to its copy, object key or `CacheData`; it breaks
 * cycles and detects an embedded item reached twice. The accessors read `proxyState` and
 * `columnInfo`, so `realm$injectObjectContext` must have filled them first.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.EditAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.EditionOfEvent;
import org.gallarel.android.sdk.internal.database.model.EventEntity;

public final class EditAggregatedSummaryEntityRealmProxy extends EditAggregatedSummaryEntity
    implements RealmObjectProxy {

    /**
     * Holds the single column key used by this proxy; `copy` casts both arguments to this class,
     * so passing any other `ColumnInfo` subtype throws `ClassCastException`.
     */
    public static final class EditAggregatedSummaryEntityColumnInfo extends ColumnInfo {
        public long editionsIndex;

        public EditAggregatedSummaryEntityColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EditAggregatedSummaryEntityColumnInfo src = (EditAggregatedSummaryEntityColumnInfo) rawSrc;
            final EditAggregatedSummaryEntityColumnInfo dst = (EditAggregatedSummaryEntityColumnInfo) rawDst;
            dst.editionsIndex = src.editionsIndex;
        }
    }

    /**
     * Built once when the class is loaded, from the single link property declared in
     * `createExpectedObjectSchemaInfo`.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public EditAggregatedSummaryEntityColumnInfo columnInfo;
    public ProxyState<EditAggregatedSummaryEntity> proxyState;
    /**
     * Filled by the first call to `realmGet$editions` and returned unchanged by every later call
     * on this proxy.
     */
    public RealmList<EditionOfEvent> editions;

    public EditAggregatedSummaryEntityRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        this.columnInfo = (EditAggregatedSummaryEntityColumnInfo) context.c;
        ProxyState<EditAggregatedSummaryEntity> proxyState = new ProxyState<EditAggregatedSummaryEntity>(this);
        this.proxyState = proxyState;
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final RealmList<EditionOfEvent> realmGet$editions() {
        proxyState.e.d();
        if (editions != null) {
            return editions;
        }
        OsList osList = proxyState.c.getModelList(columnInfo.editionsIndex);
        editions = new RealmList<EditionOfEvent>(proxyState.e, osList, EditionOfEvent.class);
        return editions;
    }

    @Override
    public final void realmSet$editions(RealmList<EditionOfEvent> value) {
        // This branch runs only when `proxyState.b` is true. It returns without writing when
        // `proxyState.f` is false or when `proxyState.g` contains "editions".
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("editions")) {
                return;
            }
            // A replacement list is built instead of editing the caller's list. Null items and
            // managed items are kept as they are; every other item is replaced by the result of
            // `realm.f0(item)`.
            if (value != null && !value.h0()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<EditionOfEvent> original = value;
                value = new RealmList<EditionOfEvent>();
                for (EditionOfEvent item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.f0(item));
                    }
                }
            }
        }

        // From here on, every item of `value` is cast to `RealmObjectProxy` to read its object
        // key, so a plain unmanaged item throws `ClassCastException`. `proxyState.a` is called on
        // each item before its key is read.
        proxyState.e.d();
        OsList osList = proxyState.c.getModelList(columnInfo.editionsIndex);
        // Same size: overwrite in place, otherwise clear the list and add everything again
        if (value != null && value.size() == osList.a0()) {
            // Example: with 3 items and `osList.a0()` returning 3, the keys are written at indexes
            // 0, 1 and 2. With `a0()` returning 5, the else branch runs instead: it calls `L()`
            // and then appends the 3 keys. A null value always takes the else branch and ends
            // after the `L()` call.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EditionOfEvent linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.X(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
            }
        } else {
            osList.L();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    EditionOfEvent linkedObject = value.get(i);
                    proxyState.a(linkedObject);
                    osList.l(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
                }
            }
        }
    }

    /**
     * Declares the class "EditAggregatedSummaryEntity" with exactly one persisted property, a LIST
     * link named "editions" that targets "EditionOfEvent", and no computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final String className = "EditAggregatedSummaryEntity";
        final String linkClassName = "EditionOfEvent";
        final String linkFieldName = "editions";
        long[] computedProperties = new long[0];
        long[] persistedProperties = {Property.nativeCreatePersistedLinkProperty(linkFieldName, "",
                Property.a(RealmFieldType.LIST, false), linkClassName)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo(className, false);
        OsObjectSchemaInfo.a(info.c, persistedProperties, computedProperties);
        return info;
    }

    /**
     * Returns `object` itself when it is a non-frozen proxy whose realm has the same `k.c` as the
     * target realm. It throws `IllegalArgumentException` when the two realms' `e` values differ.
     * Otherwise it creates a new row, wraps it in a proxy and copies every edition into it as an
     * embedded object.
     */
    public static EditAggregatedSummaryEntity copyOrUpdate(Realm realm, EditAggregatedSummaryEntity object,
            Map cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.k.c.equals(realm.k.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextLocal = BaseRealm.v;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
        // A second lookup of the same key follows, so only this first lookup can return a cached
        // copy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (EditAggregatedSummaryEntity) cachedRealmObject;
        }
        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
        if (cachedCopy != null) {
            return (EditAggregatedSummaryEntity) cachedCopy;
        }

        RealmSchema schema = realm.w;
        Table table = schema.f(EditAggregatedSummaryEntity.class);
        UncheckedRow row = new OsObjectBuilder(table, flags).C();

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContextLocal.get();
        // Order matters: the context is filled with the realm, row and column info before the
        // proxy is constructed, and `context.a()` is called immediately afterward.
        context.b(realm, row, schema.c(EditAggregatedSummaryEntity.class), false, Collections.EMPTY_LIST);
        EditAggregatedSummaryEntityRealmProxy realmObjectCopy = new EditAggregatedSummaryEntityRealmProxy();
        context.a();
        cache.put(object, realmObjectCopy);

        RealmList editionsList = object.realmGet$editions();
        if (editionsList != null) {
            RealmList editionsCopy = realmObjectCopy.realmGet$editions();
            editionsCopy.clear();
            // Each source item may appear only once. If an item is already in the cache, it was
            // already copied under some parent, and the method throws. Otherwise a fresh embedded
            // row key comes from `editionsCopy.k.b.o()` and is wrapped in a proxy. The proxy is
            // cached before `updateEmbeddedObject` fills its fields, so the same item reached
            // again later is rejected.
            for (int i = 0; i < editionsList.size(); i++) {
                EditionOfEvent editionsItem = (EditionOfEvent) editionsList.get(i);
                if ((EditionOfEvent) cache.get(editionsItem) != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheeditions.toString()");
                }
                long objKey = editionsCopy.k.b.o();
                EditionOfEventRealmProxy editionsProxy = EditionOfEventRealmProxy.newProxyInstance(realm, schema.f(EditionOfEvent.class).s(objKey));
                cache.put(editionsItem, editionsProxy);
                HashMap updateCache = new HashMap<>();
                Set updateFlags = Collections.EMPTY_SET;
                EditionOfEventRealmProxy.updateEmbeddedObject(realm, editionsItem, editionsProxy, updateCache);
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes `object` straight into native tables and returns its object key. A non-frozen proxy
     * from a realm with the same `k.c` short-circuits with its existing key. The new row's key is
     * cached before the editions are written, so later lookups during the same call find it.
     */
    public static long insert(Realm realm, EditAggregatedSummaryEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.k.c.equals(realm.k.c)) {
                return proxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        RealmSchema schema = realm.w;
        Table table = schema.f(EditAggregatedSummaryEntity.class);
        EditAggregatedSummaryEntityColumnInfo columnInfo = (EditAggregatedSummaryEntityColumnInfo) schema.c(EditAggregatedSummaryEntity.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        RealmList editionsList = object.realmGet$editions();
        if (editionsList != null) {
            new OsList(table.s(objKey), columnInfo.editionsIndex);
            // For each edition this creates an embedded object under `objKey` in the editions
            // column, caches its key, and then writes its fields. Because the cache is shared, an
            // event linked from two editions is inserted once. The first edition calls
            // `EventEntityRealmProxy.insert`, and the second finds that key in the cache and
            // reuses it.
            for (EditionOfEvent editionsItem : (RealmList<EditionOfEvent>) editionsList) {
                Long cacheItemIndeditions = (Long) cache.get(editionsItem);
                if (cacheItemIndeditions != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: "
                            + cacheItemIndeditions.toString());
                }
                long parentColumnKey = columnInfo.editionsIndex;
                OsObjectSchemaInfo editionSchemaInfo = EditionOfEventRealmProxy.schemaInfo;
                long editionTablePtr = schema.f(EditionOfEvent.class).c;
                EditionOfEventRealmProxy.EditionOfEventColumnInfo editionColumnInfo = (EditionOfEventRealmProxy.EditionOfEventColumnInfo) schema.c(EditionOfEvent.class);
                long embeddedObjKey = OsObject.createEmbeddedObject(table, objKey, parentColumnKey);
                cache.put(editionsItem, embeddedObjKey);
                String eventId = editionsItem.realmGet$eventId();
                // A null `eventId` is skipped, so that column keeps whatever value the new
                // embedded object started with. `timestamp` and `isLocalEcho` are always written.
                if (eventId != null) {
                    Table.nativeSetString(editionTablePtr, editionColumnInfo.eventIdIndex, embeddedObjKey, eventId, false);
                }
                Table.nativeSetLong(editionTablePtr, editionColumnInfo.timestampIndex, embeddedObjKey, editionsItem.realmGet$timestamp(), false);
                Table.nativeSetBoolean(editionTablePtr, editionColumnInfo.isLocalEchoIndex, embeddedObjKey, editionsItem.realmGet$isLocalEcho(), false);
                EventEntity eventObj = editionsItem.realmGet$event();
                if (eventObj != null) {
                    Long cacheevent = (Long) cache.get(eventObj);
                    if (cacheevent == null) {
                        cacheevent = EventEntityRealmProxy.insert(realm, eventObj, cache);
                    }
                    Table.nativeSetLink(editionTablePtr, editionColumnInfo.eventIndex, embeddedObjKey, cacheevent, false);
                }
            }
        }

        return objKey;
    }

    /**
     * Same short-circuit as `insert`, then it always creates a new row. It calls `L()` on the new
     * row's list and hands each edition to `EditionOfEventRealmProxy.insertOrUpdate` with the
     * parent table, column key and object key. An edition already in the cache makes the call
     * throw.
     */
    public static long insertOrUpdate(Realm realm, EditAggregatedSummaryEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.k.c.equals(realm.k.c)) {
                return proxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realm.w.f(EditAggregatedSummaryEntity.class);
        EditAggregatedSummaryEntityColumnInfo columnInfo = (EditAggregatedSummaryEntityColumnInfo) realm.w.c(EditAggregatedSummaryEntity.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        OsList editionsOsList = new OsList(table.s(objKey), columnInfo.editionsIndex);
        RealmList editionsList = object.realmGet$editions();
        editionsOsList.L();
        if (editionsList != null) {
            for (EditionOfEvent editionsItem : (RealmList<EditionOfEvent>) editionsList) {
                Long cacheItemIndeditions = (Long) cache.get(editionsItem);
                if (cacheItemIndeditions != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: "
                            + cacheItemIndeditions.toString());
                }
                EditionOfEventRealmProxy.insertOrUpdate(realm, table, columnInfo.editionsIndex, objKey, editionsItem, cache);
            }
        }

        return objKey;
    }

    /**
     * Looks up the table and column info once for the whole batch. Objects already in the cache
     * are skipped entirely. Example: an iterator yielding A, B, A writes A and B, and the second A
     * finds its key in the cache and writes nothing. Same-realm non-frozen proxies only record
     * their existing key before moving on.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator objects, HashMap cache) {
        RealmSchema schema = realm.w;
        Table table = schema.f(EditAggregatedSummaryEntity.class);
        EditAggregatedSummaryEntityColumnInfo columnInfo = (EditAggregatedSummaryEntityColumnInfo) schema.c(EditAggregatedSummaryEntity.class);
        EditAggregatedSummaryEntity object = null;
        while (objects.hasNext()) {
            object = (EditAggregatedSummaryEntity) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.k.c.equals(realm.k.c)) {
                        cache.put(object, proxy.realmGet$proxyState().c.getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                OsList editionsOsList = new OsList(table.s(objKey), columnInfo.editionsIndex);
                RealmList editionsList = object.realmGet$editions();
                editionsOsList.L();
                if (editionsList != null) {
                    for (EditionOfEvent editionsItem : (RealmList<EditionOfEvent>) editionsList) {
                        Long cacheItemIndeditions = (Long) cache.get(editionsItem);
                        if (cacheItemIndeditions != null) {
                            throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: "
                                    + cacheItemIndeditions.toString());
                        }
                        EditionOfEventRealmProxy.insertOrUpdate(realm, table, columnInfo.editionsIndex, objKey, editionsItem, cache);
                    }
                }

            }
        }
    }

    /**
     * Returns null for a null object. The cache maps each managed object to a `CacheData` holding
     * its depth (`a`) and its unmanaged copy (`b`). A cached copy made at the same or a shallower
     * depth is returned as is. Example: an object copied at depth 3 and then reached at depth 1
     * keeps the same copy. Its depth is lowered to 1, and its list is rebuilt with children copied
     * at depth 2.
     */
    public static EditAggregatedSummaryEntity createDetachedCopy(EditAggregatedSummaryEntity realmObject, int currentDepth, HashMap cache) {
        // The maximum depth is Integer.MAX_VALUE
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            EditAggregatedSummaryEntity unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new EditAggregatedSummaryEntity();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // Reuse cached object or recreate it to the correct depth.
                RealmObject cachedCopy = cachedObject.b;
                if (currentDepth >= cachedObject.a) {
                    return (EditAggregatedSummaryEntity) cachedCopy;
                }
                unmanagedObject = (EditAggregatedSummaryEntity) cachedCopy;
                cachedObject.a = currentDepth;
            }
            Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;

            // Deep copy of editions
            if (currentDepth == Integer.MAX_VALUE) {
                unmanagedObject.realmSet$editions(null);
                return unmanagedObject;
            }
            RealmList managededitionsList = realmObject.realmGet$editions();
            // The new list is attached before it is filled, and the items are added in their
            // managed order, each copied one level deeper.
            RealmList<EditionOfEvent> unmanageneditionsList = new RealmList<EditionOfEvent>();
            unmanagedObject.realmSet$editions(unmanageneditionsList);
            int nextDepth = currentDepth + 1;
            int size = managededitionsList.size();
            for (int i = 0; i < size; i++) {
                unmanageneditionsList.add(EditionOfEventRealmProxy.createDetachedCopy((EditionOfEvent) managededitionsList.get(i), nextDepth, cache));
            }
            return unmanagedObject;
        }
        return null;
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EditAggregatedSummaryEntity = proxy[");

        stringBuilder.append("{editions:");
        stringBuilder.append("RealmList<EditionOfEvent>[").append(realmGet$editions().size()).append("]");
        stringBuilder.append("}");

        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EditAggregatedSummaryEntityRealmProxy aEditAggregatedSummaryEntity = (EditAggregatedSummaryEntityRealmProxy)o;

        final BaseRealm realm = proxyState.e;
        final BaseRealm otherRealm = aEditAggregatedSummaryEntity.proxyState.e;
        String path = realm.k.c;
        String otherPath = otherRealm.k.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.C() != otherRealm.C()) return false;
        if (realm.q.getVersionID().equals(otherRealm.q.getVersionID()) == false) return false;

        String tableName = proxyState.c.getTable().q();
        String otherTableName = aEditAggregatedSummaryEntity.proxyState.c.getTable().q();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.getObjectKey() != aEditAggregatedSummaryEntity.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.e.k.c;
        String tableName = proxyState.c.getTable().q();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
