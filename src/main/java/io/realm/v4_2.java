/*
 * Maps a PreviewUrlCacheEntity onto one row of its Realm table, keyed by the url string. The
 * static schema description and the a_2 column index holder say where each of the nine fields
 * lives. b() binds an instance to the context stored for the current thread, and after that every
 * getter and setter reads or writes that row directly. The static copyOrUpdate and insertOrUpdate
 * methods move objects into a Realm, returning either a bound proxy or just the row key. Both use
 * a caller-supplied HashMap so each source object is handled once, and equals and hashCode
 * identify a proxy by Realm path, table name and object key.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import errors.ExceptionFactory;
import org.gallarel.android.sdk.internal.database.model.PreviewUrlCacheEntity;

/**
 * Proxy that backs a {@link PreviewUrlCacheEntity} with a row of the Realm database.
 */
public final class v4_2 extends PreviewUrlCacheEntity
 implements RealmObjectProxy {
  
  /**
   * Returns the state set up by b(); copyOrUpdate and insertOrUpdate call it on other proxies to
   * reach their Realm and row.
   */
  @Override
  public final ProxyState<?> a() {
    return proxyState;
  }

    
  /**
   * Built once in the static block and final afterwards; it lists the same nine columns, in the
   * same order, as the index fields of a_2.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  static {
    // url is the primary key; lastUpdatedTimestamp is the only other required field
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PreviewUrlCacheEntity", 9, 0, false);
    builder.c("url", RealmFieldType.STRING, true, false, true);
    builder.c("urlFromServer", RealmFieldType.STRING, false, false, false);
    builder.c("siteName", RealmFieldType.STRING, false, false, false);
    builder.c("title", RealmFieldType.STRING, false, false, false);
    builder.c("description", RealmFieldType.STRING, false, false, false);
    builder.c("mxcUrl", RealmFieldType.STRING, false, false, false);
    builder.c("imageWidth", RealmFieldType.INTEGER, false, false, false);
    builder.c("imageHeight", RealmFieldType.INTEGER, false, false, false);
    builder.c("lastUpdatedTimestamp", RealmFieldType.INTEGER, false, false, true);
    expectedObjectSchemaInfo = builder.e();
  }

  /**
   * Holds one column key per persisted field; every accessor and both insert paths take their
   * column from here rather than looking names up on each call.
   */
  public static final class a_2 extends ColumnInfo {
    public long urlIndex;
    public long urlFromServerIndex;
    public long siteNameIndex;
    public long titleIndex;
    public long descriptionIndex;
    public long mxcUrlIndex;
    public long imageWidthIndex;
    public long imageHeightIndex;
    public long lastUpdatedTimestampIndex;

    /**
     * size and mutable go straight to the ColumnInfo constructor; the index fields start at 0, and
     * c is the only shown code that assigns them.
     */
    public a_2(int size, boolean mutable) {
      super(size, mutable);
    }

    /**
     * Copies all nine indexes from src to dst. Both are cast to a_2, so passing any other
     * ColumnInfo subclass throws ClassCastException, and a new persisted field needs its own copy
     * line here.
     */
    @Override
    public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final v4_2.a_2 src = (v4_2.a_2) rawSrc;
      final v4_2.a_2 dst = (v4_2.a_2) rawDst;
      dst.urlIndex = src.urlIndex;
      dst.urlFromServerIndex = src.urlFromServerIndex;
      dst.siteNameIndex = src.siteNameIndex;
      dst.titleIndex = src.titleIndex;
      dst.descriptionIndex = src.descriptionIndex;
      dst.mxcUrlIndex = src.mxcUrlIndex;
      dst.imageWidthIndex = src.imageWidthIndex;
      dst.imageHeightIndex = src.imageHeightIndex;
      dst.lastUpdatedTimestampIndex = src.lastUpdatedTimestampIndex;
    }
  }

  /**
   * Both stay null until b() runs, and every accessor dereferences them, so binding must come
   * before any field access.
   */
  public v4_2.a_2 columnInfo;
  public ProxyState<PreviewUrlCacheEntity> proxyState;

  public v4_2() {
    proxyState.b();
  }

  /**
   * Returns early if proxyState is already set, so an instance is bound at most once. Otherwise it
   * reads the context held in the BaseRealm.v ThreadLocal, which copyOrUpdate fills through
   * objectContext.b right before new v4_2(). The context's c value is cast to a_2, so it must hold
   * this class's column info; four more context values are copied into the new ProxyState.
   */
  @Override
  public final void b() {
    if (proxyState != null) {
      return;
    }
    // Binds this proxy to the object context of the current thread
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
    columnInfo = (v4_2.a_2) objectContext.c;
    ProxyState<PreviewUrlCacheEntity> state = new ProxyState<>(this);
    proxyState = state;
    state.e = objectContext.a;
    state.c = objectContext.b;
    state.f = objectContext.d;
    state.g = objectContext.e;
  }

  /**
   * Each getter first calls proxyState.e.d() and then reads the bound row at its column; no value
   * is kept in the proxy, so every call sees the row's current contents.
   */
  @Override
  public final String realmGet$url() {
    proxyState.e.d();
    return proxyState.c.getString(columnInfo.urlIndex);
  }

  /**
   * Outside the proxyState.b case this always throws, and inside it the value is dropped. A row's
   * url is therefore only ever written by copyOrUpdate's builder or by createRowWithPrimaryKey in
   * insertOrUpdate.
   */
  @Override
  public final void realmSet$url(String value) {
    if (proxyState.b) {
      // ignored while the object is under construction
      return;
    }

    // This is a primary key field
    throw ExceptionFactory.createException(proxyState.e, "Primary key field 'url' cannot be changed after object was created.");
  }

  @Override
  public final String realmGet$urlFromServer() {
    proxyState.e.d();
    return proxyState.c.getString(columnInfo.urlFromServerIndex);
  }

  /**
   * There are two write paths. When proxyState.b is true, the value is dropped if proxyState.f is
   * false, and otherwise it goes through the row's Table with the row's object key. When
   * proxyState.b is false, the row itself is written after proxyState.e.d(). In both paths a null
   * value takes the null branch (F or setNull) rather than being stored as a string.
   */
  @Override
  public final void realmSet$urlFromServer(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final io.realm.internal.Row row = proxyState.c;
      if (value == null) {
        row.getTable().F(columnInfo.urlFromServerIndex, row.getObjectKey());
      } else {
        row.getTable().G(columnInfo.urlFromServerIndex, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.d();
    if (value == null) {
      proxyState.c.setNull(columnInfo.urlFromServerIndex);
    } else {
      proxyState.c.setString(columnInfo.urlFromServerIndex, value);
    }
  }

  @Override
  public final String realmGet$siteName() {
    proxyState.e.d();
    return proxyState.c.getString(columnInfo.siteNameIndex);
  }

  /**
   * Same two-path pattern as realmSet$urlFromServer, applied to the siteName column.
   */
  @Override
  public final void realmSet$siteName(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final io.realm.internal.Row row = proxyState.c;
      if (value == null) {
        row.getTable().F(columnInfo.siteNameIndex, row.getObjectKey());
      } else {
        row.getTable().G(columnInfo.siteNameIndex, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.d();
    if (value == null) {
      proxyState.c.setNull(columnInfo.siteNameIndex);
    } else {
      proxyState.c.setString(columnInfo.siteNameIndex, value);
    }
  }

  @Override
  public final String realmGet$title() {
    proxyState.e.d();
    return proxyState.c.getString(columnInfo.titleIndex);
  }

  /**
   * Same pattern again, for the title column.
   */
  @Override
  public final void realmSet$title(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final io.realm.internal.Row row = proxyState.c;
      if (value == null) {
        row.getTable().F(columnInfo.titleIndex, row.getObjectKey());
      } else {
        row.getTable().G(columnInfo.titleIndex, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.d();
    if (value == null) {
      proxyState.c.setNull(columnInfo.titleIndex);
    } else {
      proxyState.c.setString(columnInfo.titleIndex, value);
    }
  }

  @Override
  public final String realmGet$description() {
    proxyState.e.d();
    return proxyState.c.getString(columnInfo.descriptionIndex);
  }

  @Override
  public final void realmSet$description(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final io.realm.internal.Row row = proxyState.c;
      if (value == null) {
        row.getTable().F(columnInfo.descriptionIndex, row.getObjectKey());
      } else {
        row.getTable().G(columnInfo.descriptionIndex, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.d();
    if (value == null) {
      proxyState.c.setNull(columnInfo.descriptionIndex);
    } else {
      proxyState.c.setString(columnInfo.descriptionIndex, value);
    }
  }

  @Override
  public final String realmGet$mxcUrl() {
    proxyState.e.d();
    return proxyState.c.getString(columnInfo.mxcUrlIndex);
  }

  /**
   * Same pattern, for the mxcUrl column.
   */
  @Override
  public final void realmSet$mxcUrl(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final io.realm.internal.Row row = proxyState.c;
      if (value == null) {
        row.getTable().F(columnInfo.mxcUrlIndex, row.getObjectKey());
      } else {
        row.getTable().G(columnInfo.mxcUrlIndex, row.getObjectKey(), value);
      }
      return;
    }
    proxyState.e.d();
    if (value == null) {
      proxyState.c.setNull(columnInfo.mxcUrlIndex);
    } else {
      proxyState.c.setString(columnInfo.mxcUrlIndex, value);
    }
  }

  /**
   * The column holds a long. A null cell returns null rather than 0, and the narrowing cast gives
   * back the exact value whenever it was stored from an Integer, as the setter and insertOrUpdate
   * do.
   */
  @Override
  public final Integer realmGet$imageWidth() {
    proxyState.e.d();
    if (proxyState.c.isNull(columnInfo.imageWidthIndex)) {
      return null;
    }
    return (int) proxyState.c.getLong(columnInfo.imageWidthIndex);
  }

  /**
   * The Integer is widened before storage, so 640 is written as 640L; null takes the F or setNull
   * branch instead.
   */
  @Override
  public final void realmSet$imageWidth(Integer value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final io.realm.internal.Row row = proxyState.c;
      if (value == null) {
        row.getTable().F(columnInfo.imageWidthIndex, row.getObjectKey());
      } else {
        row.getTable().E(columnInfo.imageWidthIndex, row.getObjectKey(), value.longValue());
      }
      return;
    }
    proxyState.e.d();
    if (value == null) {
      proxyState.c.setNull(columnInfo.imageWidthIndex);
    } else {
      proxyState.c.setLong(columnInfo.imageWidthIndex, value.longValue());
    }
  }

  @Override
  public final Integer realmGet$imageHeight() {
    proxyState.e.d();
    if (proxyState.c.isNull(columnInfo.imageHeightIndex)) {
      return null;
    }
    return (int) proxyState.c.getLong(columnInfo.imageHeightIndex);
  }

  @Override
  public final void realmSet$imageHeight(Integer value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final io.realm.internal.Row row = proxyState.c;
      if (value == null) {
        row.getTable().F(columnInfo.imageHeightIndex, row.getObjectKey());
      } else {
        row.getTable().E(columnInfo.imageHeightIndex, row.getObjectKey(), value.longValue());
      }
      return;
    }
    proxyState.e.d();
    if (value == null) {
      proxyState.c.setNull(columnInfo.imageHeightIndex);
    } else {
      proxyState.c.setLong(columnInfo.imageHeightIndex, value.longValue());
    }
  }

  /**
   * A primitive long with no null branch, matching the required column in the schema; the cast
   * does nothing to getLong's result.
   */
  @Override
  @SuppressWarnings("cast")
  public final long realmGet$lastUpdatedTimestamp() {
    proxyState.e.d();
    return (long) proxyState.c.getLong(columnInfo.lastUpdatedTimestampIndex);
  }

  /**
   * The parameter is primitive, so unlike the other setters there is no null case, only the E or
   * setLong write.
   */
  @Override
  public final void realmSet$lastUpdatedTimestamp(long value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final io.realm.internal.Row row = proxyState.c;
      row.getTable().E(columnInfo.lastUpdatedTimestampIndex, row.getObjectKey(), value);
      return;
    }
    proxyState.e.d();
    proxyState.c.setLong(columnInfo.lastUpdatedTimestampIndex, value);
  }

  /**
   * Returns a proxy bound to a row that holds object's values. An unfrozen proxy that has a Realm
   * is checked first. If its e field differs from this Realm's, the method throws. If its path
   * equals this Realm's, object itself is returned and nothing is copied. The cache maps source
   * objects to proxies, so copying the same source twice with one cache yields the same proxy.
   */
  public static PreviewUrlCacheEntity copyOrUpdate(Realm realm, v4_2.a_2 columnInfo, PreviewUrlCacheEntity object, boolean update, HashMap cache, Set flags) {
    RealmSchema schema = realm.w;
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final ProxyState<?> otherState = ((RealmObjectProxy)object).a();
      if (otherState.e != null) {
        final BaseRealm otherRealm = otherState.e;
        if (otherRealm.e != realm.e) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.k.c.equals(realm.k.c)) {
          return object;
        }
      }
    }
    ThreadLocal objectContexts = BaseRealm.v;
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (PreviewUrlCacheEntity) cachedRealmObject;
    }

    PreviewUrlCacheEntity realmObject = null;
    // With update set, the row for object's url is looked up first. A key of -1L means there is no
    // match, so canUpdate turns false and the insert branch runs instead; for example, a url "x"
    // with no row falls through and gets a new one.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = schema.f(PreviewUrlCacheEntity.class);
      long objKey = table.h(columnInfo.urlIndex, object.realmGet$url());
      if (objKey != -1L) {
        // The try/finally makes objectContext.a() follow every objectContext.b() call, even when
        // the proxy constructor throws.
        try {
          objectContext.b(realm, table.s(objKey), columnInfo, false, Collections.emptyList());
          realmObject = new v4_2();
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        }
      } else {
        canUpdate = false;
      }
    }

    // The proxy created above is returned, but first all nine values of object, url included, are
    // written to the found row through the builder.
    if (canUpdate) {
      Table table = schema.f(PreviewUrlCacheEntity.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.v(columnInfo.urlIndex, object.realmGet$url());
      builder.v(columnInfo.urlFromServerIndex, object.realmGet$urlFromServer());
      builder.v(columnInfo.siteNameIndex, object.realmGet$siteName());
      builder.v(columnInfo.titleIndex, object.realmGet$title());
      builder.v(columnInfo.descriptionIndex, object.realmGet$description());
      builder.v(columnInfo.mxcUrlIndex, object.realmGet$mxcUrl());
      builder.d(columnInfo.imageWidthIndex, object.realmGet$imageWidth());
      builder.d(columnInfo.imageHeightIndex, object.realmGet$imageHeight());
      builder.f(object.realmGet$lastUpdatedTimestamp(), columnInfo.lastUpdatedTimestampIndex);
      // update the existing row
      builder.M();
      return realmObject;
    } else {
      RealmObjectProxy cachedRow = (RealmObjectProxy) cache.get(object);
      if (cachedRow != null) {
        return (PreviewUrlCacheEntity) cachedRow;
      }

      // Insert path: every field, including url and the required timestamp, is added before C()
      // produces the row. A new proxy is then bound to that row through objectContext.b and a, as
      // in the update branch, and cached under the source object.
      OsObjectBuilder builder = new OsObjectBuilder(schema.f(PreviewUrlCacheEntity.class), flags);
      // Add all non-"object reference" fields
      builder.v(columnInfo.urlIndex, object.realmGet$url());
      builder.v(columnInfo.urlFromServerIndex, object.realmGet$urlFromServer());
      builder.v(columnInfo.siteNameIndex, object.realmGet$siteName());
      builder.v(columnInfo.titleIndex, object.realmGet$title());
      builder.v(columnInfo.descriptionIndex, object.realmGet$description());
      builder.v(columnInfo.mxcUrlIndex, object.realmGet$mxcUrl());
      builder.d(columnInfo.imageWidthIndex, object.realmGet$imageWidth());
      builder.d(columnInfo.imageHeightIndex, object.realmGet$imageHeight());
      builder.f(object.realmGet$lastUpdatedTimestamp(), columnInfo.lastUpdatedTimestampIndex);

      UncheckedRow row = builder.C();
      BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
      newObjectContext.b(realm, row, schema.c(PreviewUrlCacheEntity.class), false, Collections.emptyList());
      v4_2 realmObjectCopy = new v4_2();
      newObjectContext.a();

      cache.put(object, realmObjectCopy);
      return realmObjectCopy;
    }
  }

  /**
   * Writes object into the table and returns its object key instead of a proxy. A proxy already in
   * a Realm with this path returns its own key without writing anything. Otherwise the row is
   * found by url or created, and every other column is overwritten, so a null field in object
   * clears the stored value. The cache records object against the key as a Long, whereas
   * copyOrUpdate stores proxies.
   */
  public static long insertOrUpdate(Realm realm, PreviewUrlCacheEntity object, HashMap cache) {
    RealmSchema schema = realm.w;
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      BaseRealm otherRealm = ((RealmObjectProxy)object).a().e;
      if (otherRealm != null && otherRealm.k.c.equals(realm.k.c)) {
        return ((RealmObjectProxy)object).a().c.getObjectKey();
      }
    }
    Table table = schema.f(PreviewUrlCacheEntity.class);
    long tableNativePtr = table.c;
    v4_2.a_2 columnInfo = (v4_2.a_2) schema.c(PreviewUrlCacheEntity.class);
    long pkColumnKey = columnInfo.urlIndex;
    long objKey = -1L;
    String primaryKeyValue = object.realmGet$url();
    // A null url skips the lookup and leaves objKey at -1L, so createRowWithPrimaryKey is called
    // with null. A url "a" already stored at key 7 gives objKey 7 and no new row.
    if (primaryKeyValue != null) {
      objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (objKey == -1L) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    cache.put(object, objKey);
    String realmGet$urlFromServer = object.realmGet$urlFromServer();
    if (realmGet$urlFromServer != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlFromServerIndex, objKey, realmGet$urlFromServer, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.urlFromServerIndex, objKey, false);
    }
    String realmGet$siteName = object.realmGet$siteName();
    if (realmGet$siteName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.siteNameIndex, objKey, realmGet$siteName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.siteNameIndex, objKey, false);
    }
    String realmGet$title = object.realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, objKey, realmGet$title, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, objKey, false);
    }
    String realmGet$description = object.realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
    }
    String realmGet$mxcUrl = object.realmGet$mxcUrl();
    if (realmGet$mxcUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mxcUrlIndex, objKey, realmGet$mxcUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mxcUrlIndex, objKey, false);
    }
    Integer realmGet$imageWidth = object.realmGet$imageWidth();
    if (realmGet$imageWidth != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.imageWidthIndex, objKey, realmGet$imageWidth.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.imageWidthIndex, objKey, false);
    }
    Integer realmGet$imageHeight = object.realmGet$imageHeight();
    if (realmGet$imageHeight != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightIndex, objKey, realmGet$imageHeight.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.imageHeightIndex, objKey, false);
    }
    // Written last and unconditionally, since the primitive getter cannot return null.
    Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdatedTimestampIndex, objKey, object.realmGet$lastUpdatedTimestamp(), false);
    return objKey;
  }

  /**
   * Batch form of insertOrUpdate; the table, native pointer and column info are fetched once
   * before the loop. Objects already in cache are skipped, so a source that appears twice is
   * written only the first time. A proxy in a Realm with this path is recorded with its own key
   * and not rewritten. Nothing is returned, and the keys end up only in cache.
   */
  public static void insertOrUpdate(Realm realm, Iterator objects, HashMap cache) {
    RealmSchema schema = realm.w;
    Table table = schema.f(PreviewUrlCacheEntity.class);
    long tableNativePtr = table.c;
    v4_2.a_2 columnInfo = (v4_2.a_2) schema.c(PreviewUrlCacheEntity.class);
    long pkColumnKey = columnInfo.urlIndex;
    PreviewUrlCacheEntity object = null;
    while (objects.hasNext()) {
      object = (PreviewUrlCacheEntity) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        BaseRealm otherRealm = ((RealmObjectProxy)object).a().e;
        if (otherRealm != null && otherRealm.k.c.equals(realm.k.c)) {
          cache.put(object, ((RealmObjectProxy)object).a().c.getObjectKey());
          continue;
        }
      }
      // objKey is declared inside the loop, so a key from an earlier object never carries over
      // into the lookup for a null url.
      long objKey = -1L;
      String primaryKeyValue = object.realmGet$url();
      if (primaryKeyValue != null) {
        objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (objKey == -1L) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, objKey);
      String realmGet$urlFromServer = object.realmGet$urlFromServer();
      if (realmGet$urlFromServer != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.urlFromServerIndex, objKey, realmGet$urlFromServer, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.urlFromServerIndex, objKey, false);
      }
      String realmGet$siteName = object.realmGet$siteName();
      if (realmGet$siteName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.siteNameIndex, objKey, realmGet$siteName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.siteNameIndex, objKey, false);
      }
      String realmGet$title = object.realmGet$title();
      if (realmGet$title != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, objKey, realmGet$title, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, objKey, false);
      }
      String realmGet$description = object.realmGet$description();
      if (realmGet$description != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
      }
      String realmGet$mxcUrl = object.realmGet$mxcUrl();
      if (realmGet$mxcUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mxcUrlIndex, objKey, realmGet$mxcUrl, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mxcUrlIndex, objKey, false);
      }
      Integer realmGet$imageWidth = object.realmGet$imageWidth();
      if (realmGet$imageWidth != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.imageWidthIndex, objKey, realmGet$imageWidth.longValue(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.imageWidthIndex, objKey, false);
      }
      Integer realmGet$imageHeight = object.realmGet$imageHeight();
      if (realmGet$imageHeight != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightIndex, objKey, realmGet$imageHeight.longValue(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.imageHeightIndex, objKey, false);
      }
      // The timestamp is written unconditionally here as well, because its getter returns a
      // primitive.
      Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdatedTimestampIndex, objKey, object.realmGet$lastUpdatedTimestamp(), false);
    }
  }

  /**
   * An invalid proxy prints just "Invalid object". Otherwise each field appears as {name:value},
   * with null fields spelled "null", for example PreviewUrlCacheEntity =
   * proxy[{url:a},{urlFromServer:null},...,{lastUpdatedTimestamp:0}].
   */
  @Override
  public final String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("PreviewUrlCacheEntity = proxy[");
    stringBuilder.append("{url:");
    stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{urlFromServer:");
    stringBuilder.append(realmGet$urlFromServer() != null ? realmGet$urlFromServer() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{siteName:");
    stringBuilder.append(realmGet$siteName() != null ? realmGet$siteName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{description:");
    stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mxcUrl:");
    stringBuilder.append(realmGet$mxcUrl() != null ? realmGet$mxcUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageWidth:");
    stringBuilder.append(realmGet$imageWidth() != null ? realmGet$imageWidth() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageHeight:");
    stringBuilder.append(realmGet$imageHeight() != null ? realmGet$imageHeight() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastUpdatedTimestamp:");
    stringBuilder.append(realmGet$lastUpdatedTimestamp());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Combines the Realm path, the table name and the object key with the usual 31-multiplier
   * scheme. The key's high and low 32 bits are XORed before the int cast, so key 4294967299 (2^32
   * + 3) contributes 2. With both names null and key 5, the result goes 17, 527, 16337, 506452.
   * The version is not included, which still agrees with equals because equal proxies share all
   * three inputs.
   */
  @Override
  public final int hashCode() {
    String realmName = proxyState.e.k.c;
    String tableName = proxyState.c.getTable().q();
    long objKey = proxyState.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when they share class, Realm path, the C() result, version ID,
   * table name and object key, checked in that order. The same row read at different versions
   * therefore compares unequal, and a null path or table name matches only another null.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    v4_2 aPreviewUrlCacheEntity = (v4_2)o;

    BaseRealm realm = this.proxyState.e;
    BaseRealm otherRealm = aPreviewUrlCacheEntity.proxyState.e;
    String path = realm.k.c;
    String otherPath = otherRealm.k.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.C() != otherRealm.C()) return false;
    if (!realm.q.getVersionID().equals(otherRealm.q.getVersionID())) {
      return false;
    }

    String tableName = proxyState.c.getTable().q();
    String otherTableName = aPreviewUrlCacheEntity.proxyState.c.getTable().q();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.c.getObjectKey() != aPreviewUrlCacheEntity.proxyState.c.getObjectKey()) return false;

    return true;
  }

}
