/*
 * Manages the animal_lot_pending table, whose rows link a temp_id to an animal code, a lot and a
 * farm. save inserts or replaces rows in one transaction, and delete removes a row only when both
 * temp_id and farm match. The reads check whether a code exists for a farm, fetch one row by
 * temp_id, or load the whole table. The delete statement is built once and shared, while each read
 * builds its own query and closes its cursor before returning. animal_code is the only nullable
 * field; it is written and read as SQL NULL when absent.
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

import com.zenmeren.controlganadero.datacore.persistence.entity.AnimalLotPendingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnimalLotPendingDAO_Impl implements AnimalLotPendingDAO {
  private final RoomDatabase __db;

  // Binds the four columns in the order of its INSERT; a row that conflicts is replaced instead of
  // rejected.
  private final EntityInsertionAdapter<AnimalLotPendingEntity> __insertionAdapterOfAnimalLotPendingEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AnimalLotPendingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnimalLotPendingEntity = new EntityInsertionAdapter<AnimalLotPendingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `animal_lot_pending` (`temp_id`,`animal_code`,`lot_id`,`farm_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnimalLotPendingEntity value) {
        stmt.bindLong(1, value.getTempoId());
        // A null code is bound explicitly as SQL NULL through bindNull instead of being passed to
        // bindString.
        if (value.getAnimalCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnimalCode());
        }
        stmt.bindLong(3, value.getLotId());
        stmt.bindLong(4, value.getFarmId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both keys must match, so the same temp id under another farm is left in place.
        final String _query = "DELETE FROM animal_lot_pending WHERE temp_id = ? AND farm_id = ?";
        return _query;
      }
    };
  }

  // One transaction covers the whole array; if any insert throws, none of the rows is kept.
  @Override
  public void save(final AnimalLotPendingEntity... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnimalLotPendingEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int tempoId, final int farmId) {
    __db.assertNotSuspendingTransaction();
    // Released in finally after the transaction ends, so the shared statement can be reused even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tempoId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, farmId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // True only when at least one row has this exact code for the farm. A null code is bound as
  // NULL, and because NULL = NULL is not true in SQL, a null code always gives false.
  @Override
  public boolean exists(final String animalCode, final int farmId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM animal_lot_pending WHERE animal_code = ? AND farm_id = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (animalCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, animalCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, farmId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // EXISTS yields 1 or 0, which becomes true or false here; the else branch covers a cursor
        // that returned no row.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches on temp_id alone, with no farm filter; if several farms used the same temp id, the
  // first row the cursor yields is returned. Returns null when nothing matches.
  @Override
  public AnimalLotPendingEntity searchByTemporalId(final int tempId) {
    final String _sql = "SELECT * FROM animal_lot_pending WHERE temp_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tempId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id");
      final int _cursorIndexOfAnimalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "animal_code");
      final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
      final int _cursorIndexOfFarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "farm_id");
      final AnimalLotPendingEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpTempoId;
        _tmpTempoId = _cursor.getInt(_cursorIndexOfTempId);
        final String _tmpAnimalCode;
        // The isNull check keeps a stored NULL as a Java null instead of reading it as a string.
        if (_cursor.isNull(_cursorIndexOfAnimalCode)) {
          _tmpAnimalCode = null;
        } else {
          _tmpAnimalCode = _cursor.getString(_cursorIndexOfAnimalCode);
        }
        final int _tmpLotId;
        _tmpLotId = _cursor.getInt(_cursorIndexOfLotId);
        final int _tmpFarmId;
        _tmpFarmId = _cursor.getInt(_cursorIndexOfFarmId);
        _result = new AnimalLotPendingEntity(_tmpTempoId,_tmpAnimalCode,_tmpLotId,_tmpFarmId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AnimalLotPendingEntity> getAll() {
    // The columns are listed explicitly, so their positions are fixed and can be read by index
    // below.
    final String _sql = "SELECT `animal_lot_pending`.`temp_id` AS `temp_id`, `animal_lot_pending`.`animal_code` AS `animal_code`, `animal_lot_pending`.`lot_id` AS `lot_id`, `animal_lot_pending`.`farm_id` AS `farm_id` FROM animal_lot_pending";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes 0 to 3 follow the SELECT list above; changing that list means changing these
      // values too.
      final int _cursorIndexOfTempoId = 0;
      final int _cursorIndexOfAnimalCode = 1;
      final int _cursorIndexOfLotId = 2;
      final int _cursorIndexOfFarmId = 3;
      final List<AnimalLotPendingEntity> _result = new ArrayList<AnimalLotPendingEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnimalLotPendingEntity _item;
        final int _tmpTempoId;
        _tmpTempoId = _cursor.getInt(_cursorIndexOfTempoId);
        final String _tmpAnimalCode;
        if (_cursor.isNull(_cursorIndexOfAnimalCode)) {
          _tmpAnimalCode = null;
        } else {
          _tmpAnimalCode = _cursor.getString(_cursorIndexOfAnimalCode);
        }
        final int _tmpLotId;
        _tmpLotId = _cursor.getInt(_cursorIndexOfLotId);
        final int _tmpFarmId;
        _tmpFarmId = _cursor.getInt(_cursorIndexOfFarmId);
        _item = new AnimalLotPendingEntity(_tmpTempoId,_tmpAnimalCode,_tmpLotId,_tmpFarmId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converter has to be supplied, because every column maps directly to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
