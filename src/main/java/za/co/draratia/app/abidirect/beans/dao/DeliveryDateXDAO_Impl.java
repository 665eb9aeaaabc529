package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of DeliveryDateXDAO: reads bare date strings from the DeliveryDate table.
 */
@SuppressWarnings("unchecked")
public class DeliveryDateXDAO_Impl implements DeliveryDateXDAO {
  private final RoomDatabase __db;

  public DeliveryDateXDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<String> getBetween(String account, String startDate, String endDate) {
    // between compares the stored strings, so both ends are included and the dates must
    // be in a form that sorts by time.
    final String _sql = "select date from DeliveryDate where account = ? and date between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The query selects one column, so each row is read from index 0.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
