/*
 * Runs the perola lookup for PerolaDao over the shared Room database, turning the first matching
 * row into a Perola.
 */
package com.jaldedex.enemgratuito.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PerolaDaoImpl implements PerolaDao {
  private final RoomDatabase __db;

  public PerolaDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Perola findById(int id) {
    final String _sql = "SELECT * FROM perolas WHERE id = ?";
    // A pooled query with one bind argument; the finally block releases it to the pool after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Checks that the caller is not inside a suspending transaction; the false flag means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Both column indexes are found by name, so a missing column throws instead of reading the
      // wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPerola = CursorUtil.getColumnIndexOrThrow(_cursor, "perola");
      final Perola _result;
      // Only the first row is read; with no matching id the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPerola;
        _tmpPerola = _cursor.getString(_cursorIndexOfPerola);
        _result = new Perola(_tmpId,_tmpPerola);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
