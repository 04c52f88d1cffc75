/*
 * Proxy for the embedded EditionOfEvent model. It binds the fields eventId, timestamp and
 * isLocalEcho, plus a link to an EventEntity, to one row of a Realm table. The static block builds
 * the schema once. f binds a new proxy to a row through the thread-local object context, and
 * realm$injectObjectContext reads that context to fill the proxy state b and the column keys a.
 * The static copy methods walk the object graph with a cache keyed by the source object: c copies
 * into a realm through an OsObjectBuilder, e writes columns under a parent row, g overwrites an
 * existing embedded object, and d builds detached copies.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.EditionOfEvent;
import org.gallarel.android.sdk.internal.database.model.EventEntity;

public final class b4_2 extends EditionOfEvent implements RealmObjectProxy {
  /**
   * Schema built once in the static block and shared by every instance.
   */
  public static final OsObjectSchemaInfo c;

  /**
   * Column keys read by every getter and setter; set from the object context in
   * realm$injectObjectContext.
   */
  public a_2 a;

  /**
   * Proxy state holding the realm and row this object reads and writes; stays null until
   * realm$injectObjectContext runs.
   */
  public ProxyState<EditionOfEvent> b;

  // Schema of the embedded "EditionOfEvent" class: three required fields and one link.
  static {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EditionOfEvent", 4, 0, true);
    builder.c("eventId", RealmFieldType.STRING, false, false, true);
    builder.c("timestamp", RealmFieldType.INTEGER, false, false, true);
    builder.c("isLocalEcho", RealmFieldType.BOOLEAN, false, false, true);
    // The link names its target class, EventEntity, which realmGet$event and realmSet$event reach
    // through column key h.
    builder.b("event", RealmFieldType.OBJECT, "EventEntity");
    c = builder.build();
  }

  public b4_2() {
    // Marks construction as done, after which the setters leave their under-construction branch
    // and check that the realm is valid first.
    b.setConstructionFinished();
  }

  // Copies an object that is not part of this realm into it as a new managed object.
  public static EditionOfEvent c(Realm realm, a_2 columnInfo, EditionOfEvent object, boolean update, HashMap cache, Set flags) {
    RealmSchema schema = realm.getSchema();
    // A managed, unfrozen object from a realm on another thread is rejected before any row is
    // created; one from a realm at the same path is returned unchanged.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their copies, so an object reached twice through links gets
    // a single copy.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (EditionOfEvent) cachedRealmObject;
    }
    cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (EditionOfEvent) cachedRealmObject;
    }

    // Scalar fields are staged in the builder, the object is created in one step, and f wraps the
    // new row in a proxy.
    Table table = schema.getTable(EditionOfEvent.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.e, object.realmGet$eventId());
    builder.f(object.realmGet$timestamp(), columnInfo.f);
    builder.a(columnInfo.g, object.realmGet$isLocalEcho());
    b4_2 realmObject = f(realm, builder.createNewObject());
    // Caching the copy before following the link lets a link that leads back to this object reuse
    // the new copy.
    cache.put(object, realmObject);

    EventEntity eventObj = object.realmGet$event();
    if (eventObj == null) {
      realmObject.realmSet$event(null);
      return realmObject;
    }
    // An event already copied in this pass is linked directly; otherwise e4_2.c is called with the
    // same cache, flags and update setting, and its result is linked.
    EventEntity cacheevent = (EventEntity) cache.get(eventObj);
    if (cacheevent != null) {
      realmObject.realmSet$event(cacheevent);
      return realmObject;
    }
    realmObject.realmSet$event(e4_2.c(realm, (e4_2.a_2) schema.getColumnInfo(EventEntity.class), eventObj, update, cache, flags));
    return realmObject;
  }

  // Creates an unmanaged copy of the object, reusing copies already made at a lower depth.
  public static EditionOfEvent d(EditionOfEvent realmObject, int currentDepth, HashMap cache) {
    // Only a null object leads to the null result, because any int depth passes the first test.
    if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
      // Each copy is cached with the smallest depth it was reached at. Example: an object first
      // copied at depth 2 and met again at depth 1 has its fields refilled and minDepth set to 1;
      // met again at depth 3, it is returned as is.
      RealmObjectProxy.CacheData<EditionOfEvent> cachedObject = (RealmObjectProxy.CacheData<EditionOfEvent>) cache.get(realmObject);
      EditionOfEvent unmanagedObject;
      if (cachedObject == null) {
        unmanagedObject = new EditionOfEvent();
        cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
      } else {
        if (currentDepth >= cachedObject.minDepth) {
          return cachedObject.object;
        }
        unmanagedObject = cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
      Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
      unmanagedObject.realmSet$eventId(realmObject.realmGet$eventId());
      unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
      unmanagedObject.realmSet$isLocalEcho(realmObject.realmGet$isLocalEcho());
      // The linked event goes to e4_2.d at currentDepth + 1, sharing the same cache.
      unmanagedObject.realmSet$event(e4_2.d(realmObject.realmGet$event(), currentDepth + 1, cache));
      return unmanagedObject;
    }
    return null;
  }

  // Inserts the object as an embedded object of the given parent row.
  public static void e(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, EditionOfEvent object, HashMap cache) {
    // An unfrozen proxy that already lives in a realm at this path is skipped, so no second
    // embedded row is made for it.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        proxy.realmGet$proxyState().getRow$realm().getObjectKey();
        return;
      }
    }
    long tableNativePtr = realm.getSchema().getTable(EditionOfEvent.class).c;
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(EditionOfEvent.class);
    // The new row is created under the parent's row and column. Its key is cached against the
    // source object so the cache lookups for links can find it.
    long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
    cache.put(object, objKey);
    String realmGet$eventId = object.realmGet$eventId();
    // eventId is the only reference-typed field, so only it has a null branch; timestamp and
    // isLocalEcho are primitives and are written directly.
    if (realmGet$eventId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$eventId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$timestamp(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, object.realmGet$isLocalEcho(), false);

    EventEntity eventObj = object.realmGet$event();
    if (eventObj != null) {
      // The event's row key comes from the cache when that object was already inserted in this
      // pass; otherwise the key returned by e4_2.f is used.
      Long cacheevent = (Long) cache.get(eventObj);
      if (cacheevent == null) {
        cacheevent = e4_2.f(realm, eventObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.h, objKey, cacheevent, false);
      return;
    }
    // With no event, the link column is cleared rather than left holding an earlier value.
    Table.nativeNullifyLink(tableNativePtr, columnInfo.h, objKey);
  }

  // Creates a proxy bound to the given row.
  public static b4_2 f(Realm realm, UncheckedRow row) {
    // The context must be set before new b4_2() and cleared right after, because
    // realm$injectObjectContext reads the realm, row and column info from this thread-local. With
    // acceptDefaultValue false, setters called during construction return without writing.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(EditionOfEvent.class), false, Collections.<String>emptyList());
    b4_2 obj = new b4_2();
    objectContext.clear();
    return obj;
  }

  // Overwrites an existing embedded object with the values of newObject.
  public static void g(Realm realm, EditionOfEvent newObject, EditionOfEvent realmObject, HashMap cache) {
    // The linked event copy below uses this empty flag set with update set to true.
    Set flags = Collections.EMPTY_SET;
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(EditionOfEvent.class);
    RealmSchema schema = realm.getSchema();
    Table table = schema.getTable(EditionOfEvent.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.e, newObject.realmGet$eventId());
    builder.f(newObject.realmGet$timestamp(), columnInfo.f);
    builder.a(columnInfo.g, newObject.realmGet$isLocalEcho());

    EventEntity eventObj = newObject.realmGet$event();
    if (eventObj == null) {
      builder.addNull(columnInfo.h);
    } else {
      // As in c, an event already copied in this pass is reused from the cache.
      EventEntity cacheevent = (EventEntity) cache.get(eventObj);
      if (cacheevent != null) {
        builder.addObject(columnInfo.h, cacheevent);
      } else {
        builder.addObject(columnInfo.h, e4_2.c(realm, (e4_2.a_2) schema.getColumnInfo(EventEntity.class), eventObj, true, cache, flags));
      }
    }
    // All four columns, including a null link, are staged before the builder writes them onto
    // realmObject's existing row; a non-proxy realmObject fails the cast.
    builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
  }

  @Override
  public final ProxyState<?> realmGet$proxyState() {
    return b;
  }

  @SuppressWarnings("cast")
  @Override
  public final void realm$injectObjectContext() {
    // Runs only once, so a proxy whose state is already set keeps it.
    if (b != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    a = (a_2) context.getColumnInfo();
    b = new ProxyState<EditionOfEvent>(this);
    b.setRealm$realm(context.getRealm());
    b.setRow$realm(context.getRow());
    b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    b.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (getClass() != o.getClass()) return false;
    b4_2 otherObj = (b4_2) o;

    BaseRealm realm = b.getRealm$realm();
    BaseRealm otherRealm = otherObj.b.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Objects from the same path but at different realm versions, such as two frozen snapshots,
    // are not equal even when their keys match.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = b.getRow$realm().getTable().q();
    String otherTableName = otherObj.b.getRow$realm().getTable().q();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Equality needs the same path, frozen state, version, table name and object key.
    return b.getRow$realm().getObjectKey() == otherObj.b.getRow$realm().getObjectKey();
  }

  @Override
  public final int hashCode() {
    String realmName = b.getRealm$realm().getPath();
    String tableName = b.getRow$realm().getTable().q();
    long objKey = b.getRow$realm().getObjectKey();

    // Uses path, table name and key but not the version, so objects that are equal hash alike.
    // Example: key 2^32 + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, which the int cast turns into 4.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @SuppressWarnings("cast")
  @Override
  public final org.gallarel.android.sdk.internal.database.model.EventEntity realmGet$event() {
    b.getRealm$realm().checkIfValid();
    // A null link reads as null; otherwise the link's object key and the EventEntity class go to
    // the realm's k method, whose result is returned.
    if (b.getRow$realm().isNullLink(a.h)) {
      return null;
    }
    return (org.gallarel.android.sdk.internal.database.model.EventEntity) b.getRealm$realm().k(org.gallarel.android.sdk.internal.database.model.EventEntity.class, b.getRow$realm().getLink(a.h), Collections.<String>emptyList());
  }

  @SuppressWarnings("cast")
  @Override
  public final String realmGet$eventId() {
    b.getRealm$realm().checkIfValid();
    return (java.lang.String) b.getRow$realm().getString(a.e);
  }

  @SuppressWarnings("cast")
  @Override
  public final boolean realmGet$isLocalEcho() {
    b.getRealm$realm().checkIfValid();
    return (boolean) b.getRow$realm().getBoolean(a.g);
  }

  @SuppressWarnings("cast")
  @Override
  public final long realmGet$timestamp() {
    b.getRealm$realm().checkIfValid();
    return (long) b.getRow$realm().getLong(a.f);
  }

  @Override
  public final void realmSet$event(org.gallarel.android.sdk.internal.database.model.EventEntity value) {
    final Realm realm = (Realm) b.getRealm$realm();
    // During construction the write is skipped when defaults are not accepted or when "event" is
    // excluded. An unmanaged value is replaced by the result of realm.f0, whose row key is then
    // linked.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("event")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.f0(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.nullifyLink(a.h);
      } else {
        b.checkValidObject(value);
        row.getTable().D(a.h, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
      }
      return;
    }
    realm.checkIfValid();
    // After construction, null clears the link; any other value must pass checkValidObject before
    // its row key is stored.
    if (value == null) {
      b.getRow$realm().nullifyLink(a.h);
      return;
    }
    b.checkValidObject(value);
    b.getRow$realm().setLink(a.h, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @Override
  public final void realmSet$eventId(String value) {
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      // eventId is required, so null is rejected in both branches; during construction this
      // happens only after the acceptDefaultValue test.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
      }
      row.getTable().G(a.e, row.getObjectKey(), value);
      return;
    }
    b.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
    }
    b.getRow$realm().setString(a.e, value);
  }

  @Override
  public final void realmSet$isLocalEcho(boolean value) {
    // During construction the value is written to the table by row key only when defaults are
    // accepted; afterwards the realm must be valid before the row is changed.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      row.getTable().B(a.g, row.getObjectKey(), value);
      return;
    }
    b.getRealm$realm().checkIfValid();
    b.getRow$realm().setBoolean(a.g, value);
  }

  @Override
  public final void realmSet$timestamp(long value) {
    // Same two branches as realmSet$isLocalEcho, for the timestamp column.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      row.getTable().E(a.f, row.getObjectKey(), value);
      return;
    }
    b.getRealm$realm().checkIfValid();
    b.getRow$realm().setLong(a.f, value);
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public final String toString() {
    // A deleted or otherwise invalid object prints fixed text instead of reading its columns.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("EditionOfEvent = proxy[");
    stringBuilder.append("{eventId:");
    stringBuilder.append(realmGet$eventId() != null ? realmGet$eventId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timestamp:");
    stringBuilder.append(realmGet$timestamp());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isLocalEcho:");
    stringBuilder.append(realmGet$isLocalEcho());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{event:");
    // The linked event shows only as its class name and is not printed in turn.
    stringBuilder.append(realmGet$event() != null ? "EventEntity" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Holds the four column keys as the accessors use them: e for eventId, f for timestamp, g for
   * isLocalEcho and h for event.
   */
  public static final class a_2 extends ColumnInfo {

    public long e;
    public long f;
    public long g;
    public long h;

    public a_2(int mapCapacity, boolean mutable) {
      super(mapCapacity, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must be a_2, or the casts throw ClassCastException; all four keys are
      // copied from src to dst.
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
    }
  }
}
