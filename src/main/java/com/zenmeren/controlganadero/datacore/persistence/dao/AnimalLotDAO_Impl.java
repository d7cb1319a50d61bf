/*
 * Reads and writes rows of the animals_lots table and maps each row to an AnimalLotEntity and
 * back. Write statements are built once in the constructor and shared across calls. Each write
 * runs in its own transaction, which commits only if the statement completes. Reads build a new
 * query on every call, walk the cursor by column name and close it before returning. The sync
 * field passes through the one SyncTypeConverter the instance holds: it becomes an int on the way
 * in and a SyncType on the way out.
 */
package com.zenmeren.controlganadero.datacore.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenmeren.controlganadero.datacore.persistence.converters.SyncTypeConverter;
import com.zenmeren.controlganadero.datacore.persistence.entity.AnimalLotEntity;
import com.zenmeren.controlganadero.datacore.persistence.type.SyncType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnimalLotDAO_Impl implements AnimalLotDAO {
  // Database that every statement and query here runs against; it also owns the transactions these
  // methods open and close.
  private final RoomDatabase __db;

  // Batch inserter used by save; it binds six values into the placeholders of its INSERT, in the
  // same order as the column list.
  private final EntityInsertionAdapter<AnimalLotEntity> __insertionAdapterOfAnimalLotEntity;

  // One converter serves the insert binding, updateSync and every read, so the int written for a
  // SyncType and the SyncType read back come from the same mapping.
  private final SyncTypeConverter syncTypeConverter = new SyncTypeConverter();

  // The delete, clear and sync-update statements are reused across calls; each acquire must be
  // paired with a release, or the shared copy stays marked as in use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAnimalLot;

  private final SharedSQLiteStatement __preparedStmtOfClearAnimalsByLot;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSync;

  // Only builds the adapter and the shared statements; their SQL is compiled when they are first
  // used.
  public AnimalLotDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnimalLotEntity = new EntityInsertionAdapter<AnimalLotEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a unique or primary-key constraint is removed and
        // this one is written in its place, so saving an existing entity overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `animals_lots` (`id`,`farm_id`,`lot_id`,`animal_id`,`created_at`,`sync`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnimalLotEntity value) {
        // Positions 1 to 6 follow the column list above; reordering either side would put values
        // into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFarmId());
        stmt.bindLong(3, value.getLotId());
        stmt.bindLong(4, value.getAnimalId());
        stmt.bindLong(5, value.getCreatedAt());
        // The SyncType is stored as the integer the converter gives, and the sync!= filters in the
        // queries compare against that integer.
        stmt.bindLong(6, syncTypeConverter.convertToInt(value.getSync()));
      }
    };
    this.__preparedStmtOfDeleteAnimalLot = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A missing id deletes nothing and raises no error.
        final String _query = "DELETE FROM animals_lots WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfClearAnimalsByLot = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every link of the given lot in one statement, whatever animal or farm each row
        // belongs to.
        final String _query = "DELETE FROM animals_lots WHERE lot_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the sync column changes; the other fields of the row stay as they were.
        final String _query = "UPDATE animals_lots SET sync=? WHERE id = ? ";
        return _query;
      }
    };
  }

  // All given entities are inserted in one transaction, so a failure on any of them rolls back the
  // whole batch; an empty array writes nothing.
  @Override
  public void save(final AnimalLotEntity... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnimalLotEntity.insert(data);
      // Skipped when insert throws, so endTransaction below rolls the batch back instead of
      // committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row with this id, if there is one.
  @Override
  public void deleteAnimalLot(final int id) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is freed
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnimalLot.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded and not reported to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAnimalLot.release(_stmt);
    }
  }

  @Override
  public void clearAnimalsByLot(final int lotId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAnimalsByLot.acquire();
    int _argIndex = 1;
    // The lot id fills the only placeholder before the transaction opens.
    _stmt.bindLong(_argIndex, lotId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAnimalsByLot.release(_stmt);
    }
  }

  // Changes the stored sync value of one row; an id with no row leaves the table unchanged.
  @Override
  public void updateSync(final int id, final SyncType status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSync.acquire();
    int _argIndex = 1;
    // Placeholder 1 takes the new sync value and placeholder 2 the row id, matching their order in
    // the UPDATE text.
    _stmt.bindLong(_argIndex, syncTypeConverter.convertToInt(status));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSync.release(_stmt);
    }
  }

  // Returns every row for the lot, in no guaranteed order, or an empty list when the lot has none.
  @Override
  public List<AnimalLotEntity> getAnimalsByLot(final int lotId) {
    final String _sql = "SELECT * FROM animals_lots WHERE lot_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lotId);
    __db.assertNotSuspendingTransaction();
    // This read runs outside any transaction opened here; closing the cursor in finally frees it
    // even when mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * gives no fixed order; a missing column
      // throws instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "farm_id");
      final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
      final int _cursorIndexOfAnimalId = CursorUtil.getColumnIndexOrThrow(_cursor, "animal_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      // Initial capacity is the row count, so the list does not need to grow inside the loop.
      final List<AnimalLotEntity> _result = new ArrayList<AnimalLotEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnimalLotEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpFarmId;
        _tmpFarmId = _cursor.getInt(_cursorIndexOfFarmId);
        final int _tmpLotId;
        _tmpLotId = _cursor.getInt(_cursorIndexOfLotId);
        final int _tmpAnimalId;
        _tmpAnimalId = _cursor.getInt(_cursorIndexOfAnimalId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final SyncType _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        // The stored int is turned back into a SyncType by the same converter that wrote it.
        _tmpSync = syncTypeConverter.convertToSyncType(_tmp);
        _item = new AnimalLotEntity(_tmpId,_tmpFarmId,_tmpLotId,_tmpAnimalId,_tmpCreatedAt,_tmpSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row for the animal whose stored sync value is not 2, or null when there is
  // none; rows with sync 2 count as absent here.
  @Override
  public AnimalLotEntity getAnimalLotByAnimalId(final int animalId) {
    final String _sql = "SELECT * FROM animals_lots WHERE animal_id = ? AND sync!=2  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, animalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "farm_id");
      final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
      final int _cursorIndexOfAnimalId = CursorUtil.getColumnIndexOrThrow(_cursor, "animal_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final AnimalLotEntity _result;
      // moveToFirst is false on an empty result, which leads to the null branch.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpFarmId;
        _tmpFarmId = _cursor.getInt(_cursorIndexOfFarmId);
        final int _tmpLotId;
        _tmpLotId = _cursor.getInt(_cursorIndexOfLotId);
        final int _tmpAnimalId;
        _tmpAnimalId = _cursor.getInt(_cursorIndexOfAnimalId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final SyncType _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = syncTypeConverter.convertToSyncType(_tmp);
        _result = new AnimalLotEntity(_tmpId,_tmpFarmId,_tmpLotId,_tmpAnimalId,_tmpCreatedAt,_tmpSync);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Farm id and animal id must both match, and unlike the lookup by animal id alone there is no
  // sync filter, so rows with any sync value can be returned.
  @Override
  public AnimalLotEntity getAnimalLotByAttrs(final int farmId, final int animalId) {
    final String _sql = "SELECT * FROM animals_lots WHERE farm_id=? AND animal_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, farmId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, animalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "farm_id");
      final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
      final int _cursorIndexOfAnimalId = CursorUtil.getColumnIndexOrThrow(_cursor, "animal_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final AnimalLotEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpFarmId;
        _tmpFarmId = _cursor.getInt(_cursorIndexOfFarmId);
        final int _tmpLotId;
        _tmpLotId = _cursor.getInt(_cursorIndexOfLotId);
        final int _tmpAnimalId;
        _tmpAnimalId = _cursor.getInt(_cursorIndexOfAnimalId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final SyncType _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = syncTypeConverter.convertToSyncType(_tmp);
        _result = new AnimalLotEntity(_tmpId,_tmpFarmId,_tmpLotId,_tmpAnimalId,_tmpCreatedAt,_tmpSync);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // There is no LIMIT, so if several rows shared the id, only the first one the cursor yields
  // would be returned; null when no row has this id.
  @Override
  public AnimalLotEntity getAnimalLotById(final int id) {
    final String _sql = "SELECT * FROM animals_lots WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "farm_id");
      final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
      final int _cursorIndexOfAnimalId = CursorUtil.getColumnIndexOrThrow(_cursor, "animal_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final AnimalLotEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpFarmId;
        _tmpFarmId = _cursor.getInt(_cursorIndexOfFarmId);
        final int _tmpLotId;
        _tmpLotId = _cursor.getInt(_cursorIndexOfLotId);
        final int _tmpAnimalId;
        _tmpAnimalId = _cursor.getInt(_cursorIndexOfAnimalId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final SyncType _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = syncTypeConverter.convertToSyncType(_tmp);
        _result = new AnimalLotEntity(_tmpId,_tmpFarmId,_tmpLotId,_tmpAnimalId,_tmpCreatedAt,_tmpSync);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the smallest negative id in the table.
  @Override
  public int getLastTemporalId() {
    // Ascending order over negative ids puts the smallest first: with ids -1, -4 and 6 stored, the
    // query returns -4.
    final String _sql = "SELECT id FROM animals_lots WHERE id<0 ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Returns 0 when the table holds no negative id.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Collects the farm's rows whose stored sync value is not 0, highest id first: ids 3, -1 and 7
  // come back as 7, 3, -1, so negative ids always come last.
  @Override
  public List<AnimalLotEntity> getRowsSyncPending(final int farmId) {
    final String _sql = "SELECT * FROM animals_lots WHERE farm_id=? AND sync!=0 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, farmId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "farm_id");
      final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
      final int _cursorIndexOfAnimalId = CursorUtil.getColumnIndexOrThrow(_cursor, "animal_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final List<AnimalLotEntity> _result = new ArrayList<AnimalLotEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnimalLotEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpFarmId;
        _tmpFarmId = _cursor.getInt(_cursorIndexOfFarmId);
        final int _tmpLotId;
        _tmpLotId = _cursor.getInt(_cursorIndexOfLotId);
        final int _tmpAnimalId;
        _tmpAnimalId = _cursor.getInt(_cursorIndexOfAnimalId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final SyncType _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = syncTypeConverter.convertToSyncType(_tmp);
        _item = new AnimalLotEntity(_tmpId,_tmpFarmId,_tmpLotId,_tmpAnimalId,_tmpCreatedAt,_tmpSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converter has to be supplied to this class, because the one it uses is created in its own
  // field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
