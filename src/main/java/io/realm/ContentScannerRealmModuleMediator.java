/*
 * Routes Realm operations for two model classes, ContentScannerInfoEntity and
 * ContentScanResultEntity, to their proxy classes, column info and tables. Most per-object methods
 * first reduce the argument to a model class, taking the superclass when the object is a
 * RealmObjectProxy, then branch on that class and end in a throw for any other class. Copying in
 * (c), copying out (e), single inserts (o, p) and bulk inserts (q) all use the column indexes that
 * d resolves from the schema. New proxies are built while the thread-local object context from
 * BaseRealm.v is set up with b and followed by a.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.gallarel.android.sdk.internal.session.contentscanner.db.ContentScanResultEntity;
import org.gallarel.android.sdk.internal.session.contentscanner.db.ContentScannerInfoEntity;

@RealmModule
class ContentScannerRealmModuleMediator extends RealmProxyMediator {
  /**
   * Fixed set of the two model classes this mediator handles; j() returns it, and because it is
   * wrapped unmodifiable, any attempt by a caller to add or remove classes throws.
   */
  public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

  static {
    // Sized for exactly the two classes added below; the raw set is reachable only through the
    // unmodifiable view made from it.
    HashSet modelClasses = new HashSet<>(2);
    modelClasses.add(ContentScannerInfoEntity.class);
    modelClasses.add(ContentScanResultEntity.class);
    MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
  }

  public ContentScannerRealmModuleMediator() {
  }

  // Copies an object into the realm, reusing managed objects of the same realm and already copied objects.
  @Override
  public final RealmModel c(Realm realm, RealmModel object, boolean update, HashMap cache, Set flags) {
    // The target realm's configuration, thread id and schema are read once and used by every check
    // and lookup below.
    RealmConfiguration configuration = realm.k;
    long threadId = realm.e;
    RealmSchema schema = realm.w;
    Class superclass;
    // A managed proxy is a subclass of its model, so its superclass is taken; a plain instance
    // already is the model class, so both kinds reach the same branch.
    if (object instanceof RealmObjectProxy) {
      superclass = object.getClass().getSuperclass();
    } else {
      superclass = object.getClass();
    }
    if (superclass.equals(ContentScannerInfoEntity.class)) {
      ContentScannerInfoEntityRealmProxy.ContentScannerInfoEntityColumnInfo columnInfo = (ContentScannerInfoEntityRealmProxy.ContentScannerInfoEntityColumnInfo) schema.c(ContentScannerInfoEntity.class);
      ContentScannerInfoEntity entity = (ContentScannerInfoEntity) object;
      OsObjectSchemaInfo expectedObjectSchemaInfo = ContentScannerInfoEntityRealmProxy.expectedObjectSchemaInfo;
      // Frozen objects skip this shortcut and go on to the cache lookup and copy, even when they
      // belong to this realm.
      if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
        RealmObjectProxy objectProxy = (RealmObjectProxy) entity;
        // Only a proxy attached to some realm can be reused; an unattached one falls through to be
        // copied like a plain object.
        if (objectProxy.a().e != null) {
          BaseRealm otherRealm = objectProxy.a().e;
          // A proxy from a realm on another thread is refused outright instead of being copied.
          if (otherRealm.e != threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
          }
          // When the other realm's configuration matches this one by its c value, the object is
          // already managed here and is returned unchanged, with no row written.
          if (otherRealm.k.c.equals(configuration.c)) {
            return (RealmModel) superclass.cast(entity);
          }
        }
      }
      ThreadLocal objectContextHolder = BaseRealm.v;
      BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
      // The cache is keyed by the source object, so an object already copied earlier in the same
      // call returns its earlier managed copy instead of getting a second row.
      RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
      if (cachedProxy != null) {
        entity = (ContentScannerInfoEntity) cachedProxy;
      } else {
        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
        if (cachedCopy != null) {
          entity = (ContentScannerInfoEntity) cachedCopy;
        } else {
          // On a cache miss a new row is built: each field goes to the builder with its column
          // index from columnInfo, and C() produces the row only after all fields are set.
          Table table = schema.f(ContentScannerInfoEntity.class);
          OsObjectBuilder builder = new OsObjectBuilder(table, flags);
          builder.v(columnInfo.serverUrlIndex, entity.realmGet$serverUrl());
          builder.a(columnInfo.enabledIndex, entity.realmGet$enabled());
          UncheckedRow row = builder.C();
          // The proxy constructor runs between b, given the realm, the new row and the column
          // info, and a, the same bracket s() uses in try/finally, so the proxy is tied to the row
          // just built.
          BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
          newObjectContext.b(realm, row, schema.c(ContentScannerInfoEntity.class), false, Collections.EMPTY_LIST);
          ContentScannerInfoEntityRealmProxy managedCopy = new ContentScannerInfoEntityRealmProxy();
          newObjectContext.a();
          // The copy is cached under the original object before returning, so a later lookup with
          // the same source finds it on the first cache check.
          cache.put(entity, managedCopy);
          entity = managedCopy;
        }
      }
      return (RealmModel) superclass.cast(entity);
    }
    // Anything that is neither model class ends here, in the exception that h returns.
    if (!superclass.equals(ContentScanResultEntity.class)) {
      throw RealmProxyMediator.h(superclass);
    }
    // Same flow as the branch above, for the five columns of ContentScanResultEntity.
    ContentScanResultEntityRealmProxy.ContentScanResultEntityColumnInfo columnInfo = (ContentScanResultEntityRealmProxy.ContentScanResultEntityColumnInfo) schema.c(ContentScanResultEntity.class);
    ContentScanResultEntity entity = (ContentScanResultEntity) object;
    OsObjectSchemaInfo expectedObjectSchemaInfo = ContentScanResultEntityRealmProxy.expectedObjectSchemaInfo;
    if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) entity;
      if (objectProxy.a().e != null) {
        BaseRealm otherRealm = objectProxy.a().e;
        if (otherRealm.e != threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.k.c.equals(configuration.c)) {
          return (RealmModel) superclass.cast(entity);
        }
      }
    }
    ThreadLocal objectContextHolder = BaseRealm.v;
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
    RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
    if (cachedProxy != null) {
      entity = (ContentScanResultEntity) cachedProxy;
    } else {
      RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
      if (cachedCopy != null) {
        entity = (ContentScanResultEntity) cachedCopy;
      } else {
        Table table = schema.f(ContentScanResultEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.v(columnInfo.mediaUrlIndex, entity.realmGet$mediaUrl());
        builder.v(columnInfo.scanStatusStringIndex, entity.realmGet$scanStatusString());
        builder.v(columnInfo.humanReadableMessageIndex, entity.realmGet$humanReadableMessage());
        long scanDateTimestampIndex = columnInfo.scanDateTimestampIndex;
        // f takes the value before the column index, the reverse of the v calls around it.
        builder.f(entity.realmGet$scanDateTimestamp(), scanDateTimestampIndex);
        builder.v(columnInfo.scannerUrlIndex, entity.realmGet$scannerUrl());
        UncheckedRow row = builder.C();
        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        newObjectContext.b(realm, row, schema.c(ContentScanResultEntity.class), false, Collections.EMPTY_LIST);
        ContentScanResultEntityRealmProxy managedCopy = new ContentScanResultEntityRealmProxy();
        newObjectContext.a();
        cache.put(entity, managedCopy);
        entity = managedCopy;
      }
    }
    return (RealmModel) superclass.cast(entity);
  }

  // Builds the column info of a model class from the schema.
  @Override
  public final ColumnInfo d(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
    RealmProxyMediator.a(clazz);
    if (clazz.equals(ContentScannerInfoEntity.class)) {
      OsObjectSchemaInfo expectedObjectSchemaInfo = ContentScannerInfoEntityRealmProxy.expectedObjectSchemaInfo;
      // The first argument, 2, matches the two columns resolved below; the other class passes 5
      // for its five columns.
      ContentScannerInfoEntityRealmProxy.ContentScannerInfoEntityColumnInfo columnInfo = new ContentScannerInfoEntityRealmProxy.ContentScannerInfoEntityColumnInfo(2, true);
      // The object schema is looked up by the same name string that m returns, and each index
      // comes from b with the field name passed twice.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ContentScannerInfoEntity");
      columnInfo.serverUrlIndex = columnInfo.b("serverUrl", "serverUrl", objectSchemaInfo);
      columnInfo.enabledIndex = columnInfo.b("enabled", "enabled", objectSchemaInfo);
      return columnInfo;
    }
    if (!clazz.equals(ContentScanResultEntity.class)) {
      throw RealmProxyMediator.h(clazz);
    }
    OsObjectSchemaInfo expectedObjectSchemaInfo = ContentScanResultEntityRealmProxy.expectedObjectSchemaInfo;
    ContentScanResultEntityRealmProxy.ContentScanResultEntityColumnInfo columnInfo = new ContentScanResultEntityRealmProxy.ContentScanResultEntityColumnInfo(5, true);
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ContentScanResultEntity");
    columnInfo.mediaUrlIndex = columnInfo.b("mediaUrl", "mediaUrl", objectSchemaInfo);
    columnInfo.scanStatusStringIndex = columnInfo.b("scanStatusString", "scanStatusString", objectSchemaInfo);
    columnInfo.humanReadableMessageIndex = columnInfo.b("humanReadableMessage", "humanReadableMessage", objectSchemaInfo);
    columnInfo.scanDateTimestampIndex = columnInfo.b("scanDateTimestamp", "scanDateTimestamp", objectSchemaInfo);
    columnInfo.scannerUrlIndex = columnInfo.b("scannerUrl", "scannerUrl", objectSchemaInfo);
    return columnInfo;
  }

  // Creates an unmanaged copy of a managed object.
  @Override
  public final RealmModel e(RealmModel realmObject, HashMap cache) {
    // Unlike c, the superclass is taken without an instanceof check, so the argument is expected
    // to be a proxy; a plain model object does not reach either branch.
    Class superclass = realmObject.getClass().getSuperclass();
    if (superclass.equals(ContentScannerInfoEntity.class)) {
      ContentScannerInfoEntityRealmProxyInterface source = (ContentScannerInfoEntity) realmObject;
      OsObjectSchemaInfo expectedObjectSchemaInfo = ContentScannerInfoEntityRealmProxy.expectedObjectSchemaInfo;
      // The cache maps each source to a CacheData that pairs a number a with the copy b; new
      // entries are stored with a set to 0.
      RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(source);
      ContentScannerInfoEntity entity;
      if (cachedObject == null) {
        entity = new ContentScannerInfoEntity();
        // The entry is stored before any field is read, so from then on the source is found in the
        // cache.
        cache.put(source, new RealmObjectProxy.CacheData<>(0, entity));
        Realm sourceRealm = (Realm) ((RealmObjectProxy) source).a().e;
        entity.realmSet$serverUrl(source.realmGet$serverUrl());
        entity.realmSet$enabled(source.realmGet$enabled());
      } else {
        RealmObject cached = cachedObject.b;
        // An entry with a at or below 0 is returned as it is; otherwise a is reset and the fields
        // copied again. For example a cached entry with a = 3 is set to 0 and refilled, and a
        // second call for the same source then returns it untouched.
        if (cachedObject.a <= 0) {
          entity = (ContentScannerInfoEntity) cached;
        } else {
          entity = (ContentScannerInfoEntity) cached;
          cachedObject.a = 0;
          Realm sourceRealm = (Realm) ((RealmObjectProxy) source).a().e;
          entity.realmSet$serverUrl(source.realmGet$serverUrl());
          entity.realmSet$enabled(source.realmGet$enabled());
        }
      }
      return (RealmModel) superclass.cast(entity);
    }
    if (!superclass.equals(ContentScanResultEntity.class)) {
      throw RealmProxyMediator.h(superclass);
    }
    ContentScanResultEntityRealmProxyInterface source = (ContentScanResultEntity) realmObject;
    OsObjectSchemaInfo expectedObjectSchemaInfo = ContentScanResultEntityRealmProxy.expectedObjectSchemaInfo;
    RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(source);
    ContentScanResultEntity entity;
    // This branch shares the field copy below with the cache-hit case and returns early only when
    // the cached a is 0 or less.
    if (cachedObject == null) {
      entity = new ContentScanResultEntity();
      cache.put(source, new RealmObjectProxy.CacheData<>(0, entity));
    } else {
      RealmObject cached = cachedObject.b;
      if (cachedObject.a <= 0) {
        entity = (ContentScanResultEntity) cached;
        return (RealmModel) superclass.cast(entity);
      }
      entity = (ContentScanResultEntity) cached;
      cachedObject.a = 0;
    }
    Realm sourceRealm = (Realm) ((RealmObjectProxy) source).a().e;
    entity.realmSet$mediaUrl(source.realmGet$mediaUrl());
    entity.realmSet$scanStatusString(source.realmGet$scanStatusString());
    entity.realmSet$humanReadableMessage(source.realmGet$humanReadableMessage());
    entity.realmSet$scanDateTimestamp(source.realmGet$scanDateTimestamp());
    entity.realmSet$scannerUrl(source.realmGet$scannerUrl());
    return (RealmModel) superclass.cast(entity);
  }

  @Override
  public final Class<? extends RealmModel> f(String className) {
    // b runs on the name first; the two known names then map to their classes, and any other name
    // ends in the exception that i returns.
    RealmProxyMediator.b(className);
    if (className.equals("ContentScannerInfoEntity")) {
      return ContentScannerInfoEntity.class;
    }
    if (!className.equals("ContentScanResultEntity")) {
      throw RealmProxyMediator.i(className);
    }
    return ContentScanResultEntity.class;
  }

  @Override
  public final HashMap g() {
    // A new map holding the expected object schema of both classes is built on each call.
    HashMap infoMap = new HashMap<>(2);
    infoMap.put(ContentScannerInfoEntity.class, ContentScannerInfoEntityRealmProxy.expectedObjectSchemaInfo);
    infoMap.put(ContentScanResultEntity.class, ContentScanResultEntityRealmProxy.expectedObjectSchemaInfo);
    return infoMap;
  }

  @Override
  public final Set<Class<? extends RealmModel>> j() {
    // Returns the same unmodifiable set on every call rather than a copy.
    return MODEL_CLASSES;
  }

  @Override
  public final String m(Class<? extends RealmModel> clazz) {
    // The reverse of f for the two model classes; each name matches the one d looks up in the
    // schema.
    if (clazz.equals(ContentScannerInfoEntity.class)) {
      return "ContentScannerInfoEntity";
    }
    if (!clazz.equals(ContentScanResultEntity.class)) {
      throw RealmProxyMediator.h(clazz);
    }
    return "ContentScanResultEntity";
  }

  @Override
  public final boolean n(Class<? extends RealmModel> clazz) {
    // Returns false for any class without checking it, so an unknown class does not throw here,
    // unlike in r.
    return false;
  }

  // Inserts a single object; null fields are left unset on the new row.
  @Override
  public final long o(Realm realm, RealmModel object, HashMap cache) {
    RealmConfiguration configuration = realm.k;
    RealmSchema schema = realm.w;
    Class superclass;
    if (object instanceof RealmObjectProxy) {
      superclass = object.getClass().getSuperclass();
    } else {
      superclass = object.getClass();
    }
    if (superclass.equals(ContentScannerInfoEntity.class)) {
      ContentScannerInfoEntity entity = (ContentScannerInfoEntity) object;
      OsObjectSchemaInfo expectedObjectSchemaInfo = ContentScannerInfoEntityRealmProxy.expectedObjectSchemaInfo;
      if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
        RealmObjectProxy objectProxy = (RealmObjectProxy) entity;
        // A non-frozen proxy already managed by a realm with a matching configuration keeps its
        // existing object key; no row is created and nothing is written.
        if (objectProxy.a().e != null && objectProxy.a().e.k.c.equals(configuration.c)) {
          return objectProxy.a().c.getObjectKey();
        }
      }
      Table table = schema.f(ContentScannerInfoEntity.class);
      long tableNativePtr = table.c;
      ContentScannerInfoEntityRealmProxy.ContentScannerInfoEntityColumnInfo columnInfo = (ContentScannerInfoEntityRealmProxy.ContentScannerInfoEntityColumnInfo) schema.c(ContentScannerInfoEntity.class);
      // The key is cached right after the row is created and before the field writes, so the
      // source maps to its row even if a later write throws.
      long objectKey = OsObject.createRow(table);
      cache.put(entity, objectKey);
      String realmGet$serverUrl = entity.realmGet$serverUrl();
      if (realmGet$serverUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.serverUrlIndex, objectKey, realmGet$serverUrl, false);
      }
      Boolean realmGet$enabled = entity.realmGet$enabled();
      if (realmGet$enabled != null) {
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledIndex, objectKey, realmGet$enabled, false);
      }
      return objectKey;
    }
    if (!superclass.equals(ContentScanResultEntity.class)) {
      throw RealmProxyMediator.h(superclass);
    }
    ContentScanResultEntity entity = (ContentScanResultEntity) object;
    OsObjectSchemaInfo expectedObjectSchemaInfo = ContentScanResultEntityRealmProxy.expectedObjectSchemaInfo;
    if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) entity;
      if (objectProxy.a().e != null && objectProxy.a().e.k.c.equals(configuration.c)) {
        return objectProxy.a().c.getObjectKey();
      }
    }
    Table table = schema.f(ContentScanResultEntity.class);
    // Each write passes tableNativePtr, the column index and the new key to a static Table setter,
    // with false as the last argument in every call.
    long tableNativePtr = table.c;
    ContentScanResultEntityRealmProxy.ContentScanResultEntityColumnInfo columnInfo = (ContentScanResultEntityRealmProxy.ContentScanResultEntityColumnInfo) schema.c(ContentScanResultEntity.class);
    long objectKey = OsObject.createRow(table);
    cache.put(entity, objectKey);
    String realmGet$mediaUrl = entity.realmGet$mediaUrl();
    if (realmGet$mediaUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mediaUrlIndex, objectKey, realmGet$mediaUrl, false);
    }
    String realmGet$scanStatusString = entity.realmGet$scanStatusString();
    if (realmGet$scanStatusString != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.scanStatusStringIndex, objectKey, realmGet$scanStatusString, false);
    }
    String realmGet$humanReadableMessage = entity.realmGet$humanReadableMessage();
    if (realmGet$humanReadableMessage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.humanReadableMessageIndex, objectKey, realmGet$humanReadableMessage, false);
    }
    Number realmGet$scanDateTimestamp = entity.realmGet$scanDateTimestamp();
    if (realmGet$scanDateTimestamp != null) {
      // Any Number is stored through longValue(), so a Long of 1700 is stored as 1700 while a
      // Double of 2.9 would be stored as 2.
      Table.nativeSetLong(tableNativePtr, columnInfo.scanDateTimestampIndex, objectKey, realmGet$scanDateTimestamp.longValue(), false);
    }
    String realmGet$scannerUrl = entity.realmGet$scannerUrl();
    if (realmGet$scannerUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.scannerUrlIndex, objectKey, realmGet$scannerUrl, false);
    }
    return objectKey;
  }

  @Override
  public final long p(Realm realm, RealmModel object, HashMap cache) {
    Class superclass;
    if (object instanceof RealmObjectProxy) {
      superclass = object.getClass().getSuperclass();
    } else {
      superclass = object.getClass();
    }
    if (superclass.equals(ContentScannerInfoEntity.class)) {
      // Both branches delegate to the proxy's own insertOrUpdate, passing the cache through and
      // returning the key it gives.
      return ContentScannerInfoEntityRealmProxy.insertOrUpdate(realm, (ContentScannerInfoEntity) object, cache);
    }
    if (!superclass.equals(ContentScanResultEntity.class)) {
      throw RealmProxyMediator.h(superclass);
    }
    return ContentScanResultEntityRealmProxy.insertOrUpdate(realm, (ContentScanResultEntity) object, cache);
  }

  // Inserts or updates a collection of objects that all share the class of the first one.
  @Override
  public final void q(Realm realm, Collection<? extends RealmModel> objects) {
    RealmConfiguration configuration = realm.k;
    RealmSchema schema = realm.w;
    Iterator<? extends RealmModel> iterator = objects.iterator();
    // objectsMap links each processed object to its key; it is sized to the collection and shared
    // by the first insert and the loop after it.
    HashMap objectsMap = new HashMap<>(objects.size());
    // An empty collection writes nothing and the method just returns.
    if (iterator.hasNext()) {
      RealmModel object = iterator.next();
      Class superclass;
      if (object instanceof RealmObjectProxy) {
        superclass = object.getClass().getSuperclass();
      } else {
        superclass = object.getClass();
      }
      // The first object goes through the proxy's insertOrUpdate with objectsMap, and its class
      // decides how every later element is handled.
      if (superclass.equals(ContentScannerInfoEntity.class)) {
        ContentScannerInfoEntityRealmProxy.insertOrUpdate(realm, (ContentScannerInfoEntity) object, objectsMap);
      } else {
        if (!superclass.equals(ContentScanResultEntity.class)) {
          throw RealmProxyMediator.h(superclass);
        }
        ContentScanResultEntityRealmProxy.insertOrUpdate(realm, (ContentScanResultEntity) object, objectsMap);
      }
      if (iterator.hasNext()) {
        // Reuse the table and column info for the rest of the objects.
        if (superclass.equals(ContentScannerInfoEntity.class)) {
          OsObjectSchemaInfo expectedObjectSchemaInfo = ContentScannerInfoEntityRealmProxy.expectedObjectSchemaInfo;
          Table table = schema.f(ContentScannerInfoEntity.class);
          long tableNativePtr = table.c;
          ContentScannerInfoEntityRealmProxy.ContentScannerInfoEntityColumnInfo columnInfo = (ContentScannerInfoEntityRealmProxy.ContentScannerInfoEntityColumnInfo) schema.c(ContentScannerInfoEntity.class);
          while (iterator.hasNext()) {
            // Every later element is cast to the first element's class, so a collection mixing
            // both classes throws ClassCastException here.
            ContentScannerInfoEntity objectEntity = (ContentScannerInfoEntity) iterator.next();
            // Objects already in objectsMap, such as an element repeated in the collection, are
            // skipped so they are not written twice.
            if (objectsMap.containsKey(objectEntity)) {
              continue;
            }
            // A non-frozen proxy of a realm with a matching configuration only has its existing
            // key recorded; no row is created for it.
            if (objectEntity instanceof RealmObjectProxy && !RealmObject.isFrozen(objectEntity)) {
              RealmObjectProxy objectProxy = (RealmObjectProxy) objectEntity;
              if (objectProxy.a().e != null && objectProxy.a().e.k.c.equals(configuration.c)) {
                objectsMap.put(objectEntity, objectProxy.a().c.getObjectKey());
                continue;
              }
            }
            // Any other object gets a new row and every field is written, a null value as an
            // explicit null rather than being left unset as in o.
            long objectKey = OsObject.createRow(table);
            objectsMap.put(objectEntity, objectKey);
            String realmGet$serverUrl = objectEntity.realmGet$serverUrl();
            if (realmGet$serverUrl != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.serverUrlIndex, objectKey, realmGet$serverUrl, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.serverUrlIndex, objectKey, false);
            }
            Boolean realmGet$enabled = objectEntity.realmGet$enabled();
            if (realmGet$enabled != null) {
              Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledIndex, objectKey, realmGet$enabled, false);
              // Once the boolean is set, continue skips the null write; enabled is the last
              // column, so the loop moves to the next element.
              continue;
            }
            Table.nativeSetNull(tableNativePtr, columnInfo.enabledIndex, objectKey, false);
          }
        } else {
          if (!superclass.equals(ContentScanResultEntity.class)) {
            throw RealmProxyMediator.h(superclass);
          }
          // Same loop as above for ContentScanResultEntity, with its five columns written in the
          // same order as in o.
          OsObjectSchemaInfo expectedObjectSchemaInfo = ContentScanResultEntityRealmProxy.expectedObjectSchemaInfo;
          Table table = schema.f(ContentScanResultEntity.class);
          long tableNativePtr = table.c;
          ContentScanResultEntityRealmProxy.ContentScanResultEntityColumnInfo columnInfo = (ContentScanResultEntityRealmProxy.ContentScanResultEntityColumnInfo) schema.c(ContentScanResultEntity.class);
          while (iterator.hasNext()) {
            ContentScanResultEntity objectEntity = (ContentScanResultEntity) iterator.next();
            if (objectsMap.containsKey(objectEntity)) {
              continue;
            }
            if (objectEntity instanceof RealmObjectProxy && !RealmObject.isFrozen(objectEntity)) {
              RealmObjectProxy objectProxy = (RealmObjectProxy) objectEntity;
              if (objectProxy.a().e != null && objectProxy.a().e.k.c.equals(configuration.c)) {
                objectsMap.put(objectEntity, objectProxy.a().c.getObjectKey());
                continue;
              }
            }
            long objectKey = OsObject.createRow(table);
            objectsMap.put(objectEntity, objectKey);
            String realmGet$mediaUrl = objectEntity.realmGet$mediaUrl();
            if (realmGet$mediaUrl != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.mediaUrlIndex, objectKey, realmGet$mediaUrl, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.mediaUrlIndex, objectKey, false);
            }
            String realmGet$scanStatusString = objectEntity.realmGet$scanStatusString();
            if (realmGet$scanStatusString != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.scanStatusStringIndex, objectKey, realmGet$scanStatusString, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.scanStatusStringIndex, objectKey, false);
            }
            String realmGet$humanReadableMessage = objectEntity.realmGet$humanReadableMessage();
            if (realmGet$humanReadableMessage != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.humanReadableMessageIndex, objectKey, realmGet$humanReadableMessage, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.humanReadableMessageIndex, objectKey, false);
            }
            Number realmGet$scanDateTimestamp = objectEntity.realmGet$scanDateTimestamp();
            if (realmGet$scanDateTimestamp != null) {
              // As in o, the timestamp is narrowed through longValue(), so a fractional value
              // loses its fraction.
              Table.nativeSetLong(tableNativePtr, columnInfo.scanDateTimestampIndex, objectKey, realmGet$scanDateTimestamp.longValue(), false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.scanDateTimestampIndex, objectKey, false);
            }
            String realmGet$scannerUrl = objectEntity.realmGet$scannerUrl();
            if (realmGet$scannerUrl != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.scannerUrlIndex, objectKey, realmGet$scannerUrl, false);
              // scannerUrl is the last column, so continue both skips the null write and ends the
              // work on this element.
              continue;
            }
            Table.nativeSetNull(tableNativePtr, columnInfo.scannerUrlIndex, objectKey, false);
          }
        }
      }
    }
  }

  @Override
  public final <E extends RealmModel> boolean r(Class<E> clazz) {
    // Both model classes give false; any other class throws instead of returning.
    if (!clazz.equals(ContentScannerInfoEntity.class) && !clazz.equals(ContentScanResultEntity.class)) {
      throw RealmProxyMediator.h(clazz);
    }
    return false;
  }

  @Override
  public final <E extends RealmModel> E s(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
      boolean acceptDefaultValue, List<String> excludeFields) {
    // The context is fetched before the try, so a() in finally runs whether a proxy is built or
    // the class check throws.
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
    try {
      objectContext.b((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
      RealmProxyMediator.a(clazz);
      if (clazz.equals(ContentScannerInfoEntity.class)) {
        return clazz.cast(new ContentScannerInfoEntityRealmProxy());
      }
      if (!clazz.equals(ContentScanResultEntity.class)) {
        throw RealmProxyMediator.h(clazz);
      }
      return clazz.cast(new ContentScanResultEntityRealmProxy());
    } finally {
      objectContext.a();
    }
  }

  @Override
  public final boolean t() {
    return true;
  }

  // Neither model class is embedded, so updating an embedded object always fails.
  @Override
  public final void u(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, HashMap cache) {
    // The managed object's superclass picks the model class, and the unmanaged object and cache
    // are never read.
    Class superclass = managedObject.getClass().getSuperclass();
    if (superclass.equals(ContentScannerInfoEntity.class)) {
      throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.session.contentscanner.db.ContentScannerInfoEntity");
    }
    if (superclass.equals(ContentScanResultEntity.class)) {
      throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.session.contentscanner.db.ContentScanResultEntity");
    }
    // A class outside this module gets the exception from h rather than the one from k.
    throw RealmProxyMediator.h(superclass);
  }
}
