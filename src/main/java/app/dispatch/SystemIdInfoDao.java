/*
 * Backs two storage interfaces with one class whose four Object slots change meaning by
 * constructor. Built from a WorkDatabase_Impl, the instance serves the query and write methods:
 * reads walk a cursor, inserts go through an InsertAdapter, and deletes borrow a SharedStatement,
 * bind arguments and execute it. Built from an int, the slots hold plain collections, and
 * topologicalVisit reads its edge map from one of them. Built from a metadata source, parser and
 * index, it serves getOrLoadMetadata. Each method casts the slots to the types its own constructor
 * stored, so a call on an instance built any other way throws ClassCastException.
 */
package app.dispatch;

import android.database.Cursor;
import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.i18n.phonenumbers.Phonemetadata$PhoneMetadata;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import metadataparsing.QuareVelParser;
import metadataparsing.ResourceMetadataSource;
import metadatasource.MetadataSource;
import metadatastore.KeyedMetadataStore;
import metadatastore.PhoneMetadata;
import quarevel.QuareVelIndex;
import pools.ObjectPool;
import sqlite.SqlStatement;
import workmodel.InsertAdapter;
import workmodel.SharedStatement;
import workmodel.SystemIdInfo;
import workmodel.SystemIdInfoStore;
import workmodel.WorkName;
import workmodel.WorkNameStore;

// Four general-purpose slots; each constructor gives them a different role.
public final class SystemIdInfoDao implements SystemIdInfoStore, WorkNameStore {
   public final Object database;
   public final Object deleteAdapter;
   public final Object insertAdapter;
   public final Object cache;

   public SystemIdInfoDao(Object database, Object insertAdapter, Object deleteAdapter, Object cache) {
      this.database = database;
      this.insertAdapter = insertAdapter;
      this.deleteAdapter = deleteAdapter;
      this.cache = cache;
   }

   /**
    * Variant 3 builds the adapter and statements with ids 4, 2 and 3, and any other variant uses
    * 2, 0 and 1. The delete methods run whichever statement sits in their slot.
    */
   public SystemIdInfoDao(WorkDatabase_Impl db, int variant) {
      switch(variant) {
      case 3:
         this.database = db;
         this.insertAdapter = new InsertAdapter(db, 4);
         this.deleteAdapter = new SharedStatement(db, 2);
         this.cache = new SharedStatement(db, 3);
         return;
      default:
         this.database = db;
         this.insertAdapter = new InsertAdapter(db, 2);
         this.deleteAdapter = new SharedStatement(db, 0);
         this.cache = new SharedStatement(db, 1);
         return;
      }
   }

   /**
    * Only the default branch stores a SimpleArrayMap in insertAdapter, which is the edge map
    * topologicalVisit reads.
    */
   public SystemIdInfoDao(int variant) {
      switch(variant) {
      case 5:
         this.database = new ArrayMap<>();
         this.insertAdapter = new SparseArray<>();
         this.deleteAdapter = new androidx.collection.q_2<>();
         this.cache = new ArrayMap<>();
         return;
      default:
         this.database = new ObjectPool<>(10);
         this.insertAdapter = new SimpleArrayMap<>();
         this.deleteAdapter = new ArrayList<>();
         this.cache = new HashSet<>();
         return;
      }
   }

   public SystemIdInfoDao(MetadataSource source, QuareVelParser parser, QuareVelIndex index) {
      this.database = source;
      this.insertAdapter = parser;
      this.deleteAdapter = index;
      this.cache = new ConcurrentHashMap<>();
   }

   @Override
   public SystemIdInfo getSystemIdInfo(int generation, String workSpecId) {
      // The 2 matches the two placeholders: workSpecId binds to index 1 and generation to index 2,
      // in WHERE-clause order.
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.d(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
      query.v0(1, workSpecId);
      query.h(2, generation);
      RoomDatabase db = (WorkDatabase_Impl)this.database;
      db.b();
      Cursor cursor = androidx.room.util.b_2.i(db, query, false);

      SystemIdInfo info;
      try {
         int workSpecIdIndex = androidx.room.util.CursorUtil.b(cursor, "work_spec_id");
         int generationIndex = androidx.room.util.CursorUtil.b(cursor, "generation");
         int systemIdIndex = androidx.room.util.CursorUtil.b(cursor, "system_id");
         // Only the first row is read, and if no row matches the method returns null instead of
         // throwing.
         if (cursor.moveToFirst()) {
            String storedWorkSpecId = cursor.getString(workSpecIdIndex);
            int storedGeneration = cursor.getInt(generationIndex);
            int systemId = cursor.getInt(systemIdIndex);
            info = new SystemIdInfo(storedWorkSpecId, storedGeneration, systemId);
         } else {
            info = null;
         }
      } finally {
         cursor.close();
         query.f();
      }
      return info;
   }

   @Override
   public void insertSystemIdInfo(SystemIdInfo info) {
      RoomDatabase db = (WorkDatabase_Impl)this.database;
      db.b();
      db.c();

      // db.h() sits in finally so that it runs on every path, while db.v() is reached only if
      // insert returned normally.
      try {
         ((InsertAdapter)this.insertAdapter).insert(info);
         db.v();
      } finally {
         db.h();
      }

   }

   @Override
   public void deleteAll() {
      RoomDatabase db = (WorkDatabase_Impl)this.database;
      db.b();
      androidx.room.SharedSQLiteStatement sharedStatement = (SharedStatement)this.cache;
      SqlStatement statement = sharedStatement.a();

      // The statement is taken from a() before the transaction and handed back through d() in the
      // outer finally, so it is returned even if the update or db.h() throws.
      try {
         db.c();

         try {
            statement.executeUpdateDelete();
            db.v();
         } finally {
            db.h();
         }
      } finally {
         sharedStatement.d(statement);
      }
   }

   @Override
   public void delete(String workSpecId) {
      RoomDatabase db = (WorkDatabase_Impl)this.database;
      db.b();
      androidx.room.SharedSQLiteStatement sharedStatement = (SharedStatement)this.deleteAdapter;
      SqlStatement statement = sharedStatement.a();
      statement.bindString(1, workSpecId);

      try {
         db.c();

         try {
            statement.executeUpdateDelete();
            db.v();
         } finally {
            db.h();
         }
      } finally {
         sharedStatement.d(statement);
      }
   }

   @Override
   public void insertWorkName(WorkName workName) {
      RoomDatabase db = (WorkDatabase_Impl)this.database;
      db.b();
      db.c();

      try {
         ((InsertAdapter)this.insertAdapter).insert(workName);
         db.v();
      } finally {
         db.h();
      }

   }

   @Override
   public ArrayList getAllWorkSpecIds() {
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.d(0, "SELECT DISTINCT work_spec_id FROM SystemIdInfo");
      RoomDatabase db = (WorkDatabase_Impl)this.database;
      db.b();
      Cursor cursor = androidx.room.util.b_2.i(db, query, false);

      ArrayList ids;
      try {
         // The list is sized from the row count, so an empty table yields an empty list, never
         // null.
         ids = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            ids.add(cursor.getString(0));
         }
      } finally {
         cursor.close();
         query.f();
      }

      return ids;
   }

   @Override
   public void deleteSystemIdInfo(int generation, String workSpecId) {
      RoomDatabase db = (WorkDatabase_Impl)this.database;
      db.b();
      androidx.room.SharedSQLiteStatement sharedStatement = (SharedStatement)this.deleteAdapter;
      SqlStatement statement = sharedStatement.a();
      statement.bindString(1, workSpecId);
      statement.bindLong(2, generation);

      try {
         db.c();

         try {
            statement.executeUpdateDelete();
            db.v();
         } finally {
            db.h();
         }
      } finally {
         sharedStatement.d(statement);
      }
   }

   @Override
   public void deleteWorkName(String workSpecId) {
      RoomDatabase db = (WorkDatabase_Impl)this.database;
      db.b();
      // This runs the cache-slot statement that deleteAll runs without arguments, here with the id
      // bound at index 1.
      androidx.room.SharedSQLiteStatement sharedStatement = (SharedStatement)this.cache;
      SqlStatement statement = sharedStatement.a();
      statement.bindString(1, workSpecId);

      try {
         db.c();

         try {
            statement.executeUpdateDelete();
            db.v();
         } finally {
            db.h();
         }
      } finally {
         sharedStatement.d(statement);
      }
   }

   /**
    * Depth-first post-order visit that adds each node to po only after every node it has edges to,
    * so dependencies come first. For edges A to B and B to C, visiting A leaves po as [C, B, A].
    */
   public void topologicalVisit(Object obj, ArrayList po, HashSet predecessors) {
      // Nodes already placed are skipped, so each node appears once even when it is reached by
      // several paths.
      if (!po.contains(obj)) {
         // predecessors holds only the current recursion path. With edges A to B and B to A,
         // visiting A reaches B and then A again, which throws.
         if (predecessors.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
         } else {
            predecessors.add(obj);
            ArrayList edges = (ArrayList)((SimpleArrayMap)this.insertAdapter).get(obj);
            if (edges != null) {
               int size = edges.size();

               for(int index = 0; index < size; ++index) {
                  this.topologicalVisit(edges.get(index), po, predecessors);
               }
            }

            // Removing the node once its edges are done keeps a node shared by two branches from
            // being taken for a cycle.
            predecessors.remove(obj);
            po.add(obj);
         }
      }
   }

   public PhoneMetadata getOrLoadMetadata(String fileName) {
      // The unlocked check lets files already loaded skip the lock. The repeat check under the
      // lock keeps two threads from parsing the same file.
      if (!((ConcurrentHashMap)this.cache).containsKey(fileName)) {
         synchronized(this) {
            if (!((ConcurrentHashMap)this.cache).containsKey(fileName)) {
               Collection collection;
               try {
                  InputStream stream = ((ResourceMetadataSource)this.database).open(fileName);
                  collection = ((QuareVelParser)this.insertAdapter).parse(stream);
               } catch (IllegalArgumentException | IllegalStateException e) {
                  throw new IllegalStateException("Failed to read file " + fileName, e);
               }

               for (Phonemetadata$PhoneMetadata metadata : (Collection<Phonemetadata$PhoneMetadata>)collection) {
                  QuareVelIndex index = (QuareVelIndex)this.deleteAdapter;
                  KeyedMetadataStore regionStore = index.regionStore;
                  // Entries keyed "001" go to the separate non-geographic store.
                  if (!((String)regionStore.keyProvider.getKey(metadata)).equals("001")) {
                     regionStore.accept(metadata);
                     continue;
                  }
                  index.nonGeographicStore.accept(metadata);
               }

               ((ConcurrentHashMap)this.cache).put(fileName, fileName);
            }
         }
      }

      // The same index is returned for every file name, and it holds the entries of all files
      // loaded so far.
      return (QuareVelIndex)this.deleteAdapter;
   }
}
