/*
 * Maps CrossSigningInfoEntity objects onto rows of a table keyed by userId, with a
 * wasUserVerifiedOnce boolean and a crossSigningKeys list of links to KeyInfoEntity rows. Static
 * methods copy objects into a realm (c), copy them out as plain objects (d) or write rows directly
 * (e, f, g). Each passes linked items to the matching v2_2 method with the same cache map, so an
 * object met twice is handled once. Instance accessors go through the row in state b using column
 * keys in a. Both are set by b() from the thread-local context that c() hands realm, row and
 * column info to around each new o2_2().
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import util.ExceptionFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.gallarel.android.sdk.internal.crypto.store.db.model.CrossSigningInfoEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.KeyInfoEntity;

/**
 * Realm proxy for {@link CrossSigningInfoEntity}: reads and writes the model fields through the managed row.
 */
public final class o2_2 extends CrossSigningInfoEntity implements io.realm.internal.l_2 {

    // Schema of the "CrossSigningInfoEntity" table.
    public static final OsObjectSchemaInfo d;
    // Column keys of the table.
    public o2_2.a_2 a;
    // Realm, row and construction state of this proxy.
    public a1_2<CrossSigningInfoEntity> b;
    // Cached managed crossSigningKeys list.
    public l1_2<KeyInfoEntity> c;

    static {
        long[] computedProperties = new long[0];
        // Three persisted columns, in order: userId (string), wasUserVerifiedOnce (boolean) and
        // crossSigningKeys (a list linking to the KeyInfoEntity table). Only userId passes true in
        // the first trailing flag, matching its role as the key the insert methods look rows up
        // by.
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("userId", "",
                Property.a(RealmFieldType.STRING, false), true, false),
                Property.nativeCreatePersistedProperty("wasUserVerifiedOnce", "",
                Property.a(RealmFieldType.BOOLEAN, true), false, false),
                Property.nativeCreatePersistedLinkProperty("crossSigningKeys", "",
                Property.a(RealmFieldType.LIST, false), "KeyInfoEntity")};
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("CrossSigningInfoEntity", false);
        OsObjectSchemaInfo.a(schemaInfo.c, persistedProperties, computedProperties);
        // Held in a static field, so the schema is built once when the class loads.
        d = schemaInfo;
    }

    public o2_2() {
        b.b();
    }

    /**
     * Copies the object into the realm, or updates the row with the same userId when {@code update} is set.
     */
    public static CrossSigningInfoEntity c(c1_2 realm, o2_2.a_2 columnInfo, CrossSigningInfoEntity object, boolean update,
            HashMap cache, Set flags) {
        x1_2 schema = realm.w;
        // A live proxy is rejected when its realm's e field differs from this realm's, which the
        // message describes as another thread. One already in this realm file (same path) is
        // returned unchanged; frozen and plain objects skip this check and get copied.
        if (object instanceof io.realm.internal.l_2 && !t1_2.isFrozen(object)) {
            io.realm.internal.l_2 proxy = (io.realm.internal.l_2) object;
            if (proxy.a().e != null) {
                io.realm.a_2 otherRealm = proxy.a().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.k.c.equals(realm.k.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextHolder = io.realm.a_2.v;
        io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) objectContextHolder.get();
        // The cache maps each source object to the proxy made for it during this copy, so an
        // object reached twice, for example through two list entries, yields the same proxy.
        io.realm.internal.l_2 cachedRealmObject = (io.realm.internal.l_2) cache.get(object);
        if (cachedRealmObject != null) {
            return (CrossSigningInfoEntity) cachedRealmObject;
        }
        // Shared counter for whichever of the two list loops below runs; only one runs per call,
        // since the update branch returns.
        int i = 0;
        o2_2 realmObject;
        if (update) {
            Table table = schema.f(CrossSigningInfoEntity.class);
            long pkColumnKey = columnInfo.e;
            String value = object.realmGet$userId();
            long rowKey;
            // A null userId is matched against a null key cell rather than skipped.
            if (value == null) {
                rowKey = Table.nativeFindFirstNull(table.c, pkColumnKey);
            } else {
                rowKey = table.h(pkColumnKey, value);
            }
            // -1 means no row has this userId; clearing update then sends the call down the insert
            // path below.
            if (rowKey != -1L) {
                try {
                    // The context is handed the realm, found row and column info before new
                    // o2_2(), whose state b() copies from it; the finally block still calls a() if
                    // construction throws.
                    objectContext.b(realm, table.s(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                    realmObject = new o2_2();
                    // Cached before the list is written, so nested copies that reach this object
                    // again reuse this proxy instead of copying it again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                update = false;
                realmObject = null;
            }
        } else {
            realmObject = null;
        }
        if (update) {
            Table table = schema.f(CrossSigningInfoEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // All three columns, the list included, are handed to the builder keyed by their
            // column keys.
            builder.v(columnInfo.e, object.realmGet$userId());
            builder.a(columnInfo.f, object.realmGet$wasUserVerifiedOnce());
            l1_2 crossSigningKeysList = object.realmGet$crossSigningKeys();
            if (crossSigningKeysList != null) {
                // Items already copied in this call are reused from the cache; the rest go through
                // v2_2.c with the same cache and flags.
                l1_2 managedList = new l1_2<>();
                for (; i < crossSigningKeysList.size(); i++) {
                    KeyInfoEntity crossSigningKeysItem = (KeyInfoEntity) crossSigningKeysList.get(i);
                    KeyInfoEntity cachedItem = (KeyInfoEntity) cache.get(crossSigningKeysItem);
                    if (cachedItem != null) {
                        managedList.add(cachedItem);
                    } else {
                        managedList.add(v2_2.c(realm, (v2_2.a_2) schema.c(KeyInfoEntity.class), crossSigningKeysItem, cache, flags));
                    }
                }
                builder.q(columnInfo.g, managedList);
            } else {
                // A null source list is passed to the builder as an empty list, not as null.
                builder.q(columnInfo.g, new l1_2<>());
            }
            builder.M();
            return realmObject;
        }
        io.realm.internal.l_2 cachedCopy = (io.realm.internal.l_2) cache.get(object);
        if (cachedCopy != null) {
            return (CrossSigningInfoEntity) cachedCopy;
        }
        // Insert path: the builder takes only the two scalar columns. The list is filled
        // afterwards through the new proxy's managed list, once C() has returned the row.
        Table table = schema.f(CrossSigningInfoEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.v(columnInfo.e, object.realmGet$userId());
        builder.a(columnInfo.f, object.realmGet$wasUserVerifiedOnce());
        UncheckedRow row = builder.C();
        io.realm.a_2.b_2 newObjectContext = (io.realm.a_2.b_2) objectContextHolder.get();
        // Column info here comes from the schema rather than from the columnInfo parameter.
        newObjectContext.b(realm, row, schema.c(CrossSigningInfoEntity.class), false, Collections.EMPTY_LIST);
        o2_2 newObject = new o2_2();
        newObjectContext.a();
        // Cached before the links are copied, for the same reason as in the update branch.
        cache.put(object, newObject);
        l1_2 crossSigningKeysList = object.realmGet$crossSigningKeys();
        if (crossSigningKeysList != null) {
            l1_2<KeyInfoEntity> crossSigningKeysRealmList = newObject.realmGet$crossSigningKeys();
            // Cleared first, so the managed list ends up holding exactly the source items, in
            // order.
            crossSigningKeysRealmList.clear();
            for (; i < crossSigningKeysList.size(); i++) {
                KeyInfoEntity crossSigningKeysItem = (KeyInfoEntity) crossSigningKeysList.get(i);
                KeyInfoEntity cachedItem = (KeyInfoEntity) cache.get(crossSigningKeysItem);
                if (cachedItem != null) {
                    crossSigningKeysRealmList.add(cachedItem);
                } else {
                    crossSigningKeysRealmList.add(v2_2.c(realm, (v2_2.a_2) schema.c(KeyInfoEntity.class), crossSigningKeysItem, cache, flags));
                }
            }
        }
        return newObject;
    }

    /**
     * Creates an unmanaged copy of the object, following links up to the given depth.
     */
    public static CrossSigningInfoEntity d(CrossSigningInfoEntity realmObject, int currentDepth, HashMap cache) {
        // A null object yields null from the final return. The cache maps each managed object to a
        // depth and a copy, so an object shared by several lists maps to one copy.
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            io.realm.internal.l_2.a_2 cachedObject = (io.realm.internal.l_2.a_2) cache.get(realmObject);
            CrossSigningInfoEntity unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new CrossSigningInfoEntity();
                cache.put(realmObject, new io.realm.internal.l_2.a_2<>(currentDepth, unmanagedObject));
            } else {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                t1_2 cachedCopy = cachedObject.b;
                // Example: an object first copied at depth 3 and met again at depth 1 has 1 < 3,
                // so its fields are refilled and the stored depth becomes 1, letting its links be
                // followed further. A later visit at depth 2 has 2 >= 1 and returns the copy as it
                // is.
                if (currentDepth >= cachedObject.a) {
                    return (CrossSigningInfoEntity) cachedCopy;
                }
                unmanagedObject = (CrossSigningInfoEntity) cachedCopy;
                cachedObject.a = currentDepth;
            }
            c1_2 sourceRealm = (c1_2) ((io.realm.internal.l_2) realmObject).a().e;
            unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
            unmanagedObject.realmSet$wasUserVerifiedOnce(realmObject.realmGet$wasUserVerifiedOnce());

            // Deep copy of crossSigningKeys
            if (currentDepth == Integer.MAX_VALUE) {
                // At the deepest level links are not followed, and the copy's list is null rather
                // than empty.
                unmanagedObject.realmSet$crossSigningKeys(null);
                return unmanagedObject;
            }
            l1_2 managedCrossSigningKeysList = realmObject.realmGet$crossSigningKeys();
            l1_2<KeyInfoEntity> unmanagedCrossSigningKeysList = new l1_2<>();
            unmanagedObject.realmSet$crossSigningKeys(unmanagedCrossSigningKeysList);
            // For a top object at depth 0, each key item is copied by v2_2.d at depth 1 with the
            // same cache.
            int nextDepth = currentDepth + 1;
            int size = managedCrossSigningKeysList.size();
            for (int i = 0; i < size; i++) {
                unmanagedCrossSigningKeysList.add(v2_2.d((KeyInfoEntity) managedCrossSigningKeysList.get(i), nextDepth, cache));
            }
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Inserts the object; an existing row with the same userId is a duplicate primary key.
     */
    public static long e(c1_2 realm, CrossSigningInfoEntity object, HashMap cache) {
        x1_2 schema = realm.w;
        // A live proxy already in this realm file is not inserted again; its existing row key is
        // returned.
        if (object instanceof io.realm.internal.l_2 && !t1_2.isFrozen(object)) {
            io.realm.internal.l_2 proxy = (io.realm.internal.l_2) object;
            if (proxy.a().e != null && proxy.a().e.k.c.equals(realm.k.c)) {
                return proxy.a().c.getObjectKey();
            }
        }
        Table table = schema.f(CrossSigningInfoEntity.class);
        long tableNativePtr = table.c;
        o2_2.a_2 columnInfo = (o2_2.a_2) schema.c(CrossSigningInfoEntity.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$userId();
        // A row already holding this userId (any result other than -1, with null matched to a null
        // key) is the duplicate case and stops the insert before any row is created.
        if ((primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey)
                : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue)) != -1L) {
            Table.I(primaryKeyValue);
            throw null;
        }
        long rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        // Here the cache maps objects to row keys stored as Long, so item lookups cast to Long; a
        // cache that c() filled with proxies would fail that cast.
        cache.put(object, rowKey);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowKey, object.realmGet$wasUserVerifiedOnce(), false);
        l1_2 crossSigningKeysList = object.realmGet$crossSigningKeys();
        // With a null source list, the new row's list is left untouched.
        if (crossSigningKeysList != null) {
            OsList crossSigningKeysOsList = new OsList(table.s(rowKey), columnInfo.g);
            for (KeyInfoEntity crossSigningKeysItem : (l1_2<KeyInfoEntity>) crossSigningKeysList) {
                Long cacheItemKey = (Long) cache.get(crossSigningKeysItem);
                if (cacheItemKey == null) {
                    // Items not yet inserted in this call go through v2_2.e, whose returned key is
                    // appended next, so keys keep source order.
                    cacheItemKey = v2_2.e(realm, crossSigningKeysItem, cache);
                }
                crossSigningKeysOsList.l(cacheItemKey);
            }
        }
        return rowKey;
    }

    /**
     * Inserts the object or updates the row with the same userId.
     */
    public static long f(c1_2 realm, CrossSigningInfoEntity object, HashMap cache) {
        x1_2 schema = realm.w;
        if (object instanceof io.realm.internal.l_2 && !t1_2.isFrozen(object)) {
            io.realm.internal.l_2 proxy = (io.realm.internal.l_2) object;
            if (proxy.a().e != null && proxy.a().e.k.c.equals(realm.k.c)) {
                return proxy.a().c.getObjectKey();
            }
        }
        Table table = schema.f(CrossSigningInfoEntity.class);
        long tableNativePtr = table.c;
        o2_2.a_2 columnInfo = (o2_2.a_2) schema.c(CrossSigningInfoEntity.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$userId();
        long rowKey;
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Unlike e(), a found row is reused and its boolean and links are overwritten; only a
        // missing userId creates a row.
        if (rowKey == -1L) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowKey, object.realmGet$wasUserVerifiedOnce(), false);
        OsList crossSigningKeysOsList = new OsList(table.s(rowKey), columnInfo.g);
        l1_2 crossSigningKeysList = object.realmGet$crossSigningKeys();
        // Otherwise, including a null source list, L() runs and each key is then passed to l() in
        // source order. Example: 3 source items against 3 stored links take the first branch; 2
        // against 3 take the second.
        if (crossSigningKeysList != null && crossSigningKeysList.size() == crossSigningKeysOsList.a0()) {
            // Same length: overwrite each element in place.
            int objectCount = crossSigningKeysList.size();
            Long cacheItemKey;
            for (int i = 0; i < objectCount; i = ExceptionFactory.setRowAndNext(cacheItemKey, crossSigningKeysOsList, i, i, 1)) {
                KeyInfoEntity crossSigningKeysItem = (KeyInfoEntity) crossSigningKeysList.get(i);
                cacheItemKey = (Long) cache.get(crossSigningKeysItem);
                if (cacheItemKey == null) {
                    // Items use v2_2.f, the insert-or-update form, matching this method's own
                    // handling of existing rows.
                    cacheItemKey = v2_2.f(realm, crossSigningKeysItem, cache);
                }
            }
        } else {
            crossSigningKeysOsList.L();
            if (crossSigningKeysList != null) {
                for (KeyInfoEntity crossSigningKeysItem : (l1_2<KeyInfoEntity>) crossSigningKeysList) {
                    Long cacheItemKey = (Long) cache.get(crossSigningKeysItem);
                    if (cacheItemKey == null) {
                        cacheItemKey = v2_2.f(realm, crossSigningKeysItem, cache);
                    }
                    crossSigningKeysOsList.l(cacheItemKey);
                }
            }
        }
        return rowKey;
    }

    /**
     * Inserts or updates every object of the iterator that is not cached yet.
     */
    public static void g(c1_2 realm, Iterator objects, HashMap cache) {
        x1_2 schema = realm.w;
        // Table, native pointer and column keys are looked up once for the whole iterator.
        Table table = schema.f(CrossSigningInfoEntity.class);
        long tableNativePtr = table.c;
        o2_2.a_2 columnInfo = (o2_2.a_2) schema.c(CrossSigningInfoEntity.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            CrossSigningInfoEntity object = (CrossSigningInfoEntity) objects.next();
            // Objects already in the cache, including repeats within the iterator, are skipped, so
            // each is written once per call.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof io.realm.internal.l_2 && !t1_2.isFrozen(object)) {
                io.realm.internal.l_2 proxy = (io.realm.internal.l_2) object;
                if (proxy.a().e != null && proxy.a().e.k.c.equals(realm.k.c)) {
                    // A live proxy in this realm file is only recorded with its row key, not
                    // rewritten.
                    cache.put(object, proxy.a().c.getObjectKey());
                    continue;
                }
            }
            // From here, each object gets the same insert-or-update handling as f().
            String primaryKeyValue = object.realmGet$userId();
            long rowKey;
            if (primaryKeyValue == null) {
                rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowKey == -1L) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowKey);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowKey, object.realmGet$wasUserVerifiedOnce(), false);
            OsList crossSigningKeysOsList = new OsList(table.s(rowKey), columnInfo.g);
            l1_2 crossSigningKeysList = object.realmGet$crossSigningKeys();
            if (crossSigningKeysList != null && crossSigningKeysList.size() == crossSigningKeysOsList.a0()) {
                // Same length: overwrite each element in place.
                int objectCount = crossSigningKeysList.size();
                Long cacheItemKey;
                for (int i = 0; i < objectCount; i = ExceptionFactory.setRowAndNext(cacheItemKey, crossSigningKeysOsList, i, i, 1)) {
                    KeyInfoEntity crossSigningKeysItem = (KeyInfoEntity) crossSigningKeysList.get(i);
                    cacheItemKey = (Long) cache.get(crossSigningKeysItem);
                    if (cacheItemKey == null) {
                        cacheItemKey = v2_2.f(realm, crossSigningKeysItem, cache);
                    }
                }
                // Skips the rebuild path below, which runs only when the lengths differ or the
                // source list is null.
                continue;
            }
            crossSigningKeysOsList.L();
            if (crossSigningKeysList != null) {
                for (KeyInfoEntity crossSigningKeysItem : (l1_2<KeyInfoEntity>) crossSigningKeysList) {
                    Long cacheItemKey = (Long) cache.get(crossSigningKeysItem);
                    if (cacheItemKey == null) {
                        cacheItemKey = v2_2.f(realm, crossSigningKeysItem, cache);
                    }
                    crossSigningKeysOsList.l(cacheItemKey);
                }
            }
        }
    }

    @Override
    public final a1_2<?> a() {
        return b;
    }

    @Override
    public final void b() {
        // Only the first call reads the context; later calls keep that state.
        if (b != null) {
            return;
        }
        // Must run while the thread-local context still holds what c() handed it around new
        // o2_2(). Column info, then the realm, the row and two further values are copied from it
        // into a fresh state.
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.v.get();
        this.a = (o2_2.a_2) context.c;
        a1_2 state = new a1_2<>(this);
        this.b = state;
        state.e = context.a;
        state.c = context.b;
        state.f = context.d;
        state.g = context.e;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // o2_2 is final, so only another o2_2 can compare equal; a plain CrossSigningInfoEntity
        // never equals a proxy.
        if (o == null || o2_2.class != o.getClass()) return false;
        o2_2 other = (o2_2) o;

        io.realm.a_2 realm = b.e;
        io.realm.a_2 otherRealm = other.b.e;
        String path = realm.k.c;
        String otherPath = otherRealm.k.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (realm.C() != otherRealm.C()) return false;
        // Proxies on different versions of the same realm file are unequal even when they point at
        // the same row.
        if (!realm.q.getVersionID().equals(otherRealm.q.getVersionID())) return false;

        String tableName = b.c.getTable().q();
        String otherTableName = other.b.c.getTable().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Final check: the same row key within that table.
        return b.c.getObjectKey() == other.b.c.getObjectKey();
    }

    @Override
    public final int hashCode() {
        String realmName = b.e.k.c;
        String tableName = b.c.getTable().q();
        long rowKey = b.c.getObjectKey();

        // Built from the path, table name and row key, which equal proxies share, so equal objects
        // hash alike; the version is left out. The row key is folded as its high 32 bits XOR its
        // low 32 bits, so key 5 contributes 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowKey ^ (rowKey >>> 32));
        return result;
    }

    @Override
    public final l1_2<KeyInfoEntity> realmGet$crossSigningKeys() {
        b.e.d();
        // use the cached value if available
        if (c != null) {
            return c;
        }
        // The managed list is built on the first call and kept in c, so later calls return the
        // same instance.
        OsList osList = b.c.getModelList(a.g);
        c = new l1_2<>(b.e, osList, KeyInfoEntity.class);
        return c;
    }

    @Override
    public final String realmGet$userId() {
        b.e.d();
        return b.c.getString(a.e);
    }

    @Override
    public final boolean realmGet$wasUserVerifiedOnce() {
        b.e.d();
        return b.c.getBoolean(a.f);
    }

    @Override
    public final void realmSet$crossSigningKeys(l1_2<KeyInfoEntity> value) {
        // When b.b is set, the method returns early if b.f is false or b.g names this field.
        // Otherwise unmanaged items are swapped for realm.f0 results in a new list, leaving the
        // caller's list as passed.
        if (b.b) {
            if (!b.f || b.g.contains("crossSigningKeys")) {
                return;
            }
            // Copy unmanaged items into the realm before linking them.
            if (value != null && !value.h0()) {
                c1_2 realm = (c1_2) b.e;
                l1_2<KeyInfoEntity> original = value;
                value = new l1_2<>();
                for (KeyInfoEntity item : original) {
                    if (item == null || t1_2.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.f0(item));
                    }
                }
            }
        }

        b.e.d();
        OsList links = b.c.getModelList(a.g);
        // The in-place path replaces links with X(i, key); the other path runs L() and then passes
        // each key to l(). Example: two items over two stored links take the first path, while a
        // null value runs only L() and returns.
        if (value != null && value.size() == links.a0()) {
            // Same length: overwrite each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                KeyInfoEntity linkedObject = value.get(i);
                b.a(linkedObject);
                links.X(i, ((io.realm.internal.l_2) linkedObject).a().c.getObjectKey());
            }
        } else {
            links.L();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                KeyInfoEntity linkedObject = value.get(i);
                b.a(linkedObject);
                links.l(((io.realm.internal.l_2) linkedObject).a().c.getObjectKey());
            }
        }
    }

    @Override
    public final void realmSet$userId(String value) {
        if (b.b) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field. It can only be changed before the object has been added to a Realm.
        throw ExceptionFactory.createException(b.e, "Primary key field 'userId' cannot be changed after object was created.");
    }

    @Override
    public final void realmSet$wasUserVerifiedOnce(boolean value) {
        // When b.b is set, the value is written straight to the table by row key, and only if b.f
        // is true; otherwise it goes through the row after b.e.d().
        if (b.b) {
            if (!b.f) {
                return;
            }
            final io.realm.internal.n_2 row = b.c;
            row.getTable().B(a.f, row.getObjectKey(), value);
            return;
        }
        b.e.d();
        b.c.setBoolean(a.f, value);
    }

    @Override
    public final String toString() {
        // Example output for a valid proxy: CrossSigningInfoEntity =
        // proxy[{userId:u1},{wasUserVerifiedOnce:true},{crossSigningKeys:RealmList<KeyInfoEntity>[2]}],
        // where the list shows only its size.
        if (!t1_2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CrossSigningInfoEntity = proxy[");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wasUserVerifiedOnce:");
        stringBuilder.append(realmGet$wasUserVerifiedOnce());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crossSigningKeys:");
        stringBuilder.append("RealmList<KeyInfoEntity>[").append(realmGet$crossSigningKeys().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Column keys of userId (e), wasUserVerifiedOnce (f) and crossSigningKeys (g).
     */
    public static final class a_2 extends io.realm.internal.c_2 {
        public long e;
        public long f;
        public long g;

        /**
         * Copies all three column keys from src to dst; both must be a_2 instances, or the casts
         * throw.
         */
        @Override
        public final void c(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            final o2_2.a_2 src = (o2_2.a_2) rawSrc;
            final o2_2.a_2 dst = (o2_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }
    }
}
