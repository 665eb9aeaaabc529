/*
 * Stores and loads Session records in a Room database. The constructor prepares an insert
 * statement and a delete-all statement against one RoomDatabase. addSession and deleteAll run
 * those statements inside a transaction. The four read methods each build a SELECT on the Session
 * table, bind their ids and run it through db.query, then copy each row's fourteen columns into a
 * new Session through its setters. Every read closes its cursor and releases its pooled query in a
 * finally block, whether or not reading succeeds.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.beans.db.Session;

/**
 * Implements SessionDAO over the single RoomDatabase given to the constructor; the insert and
 * delete statements prepared here are tied to that database for the life of this object.
 */
@SuppressWarnings("unchecked")
public class SessionDAO_Impl implements SessionDAO {
  /**
   * Every method here goes through this database, either for a transaction around a write or for a
   * query cursor.
   */
  private final RoomDatabase db;

  /**
   * Holds the INSERT OR REPLACE SQL and the code that binds one Session's fields to it, so
   * addSession only has to pass the object.
   */
  private final EntityInsertionAdapter<Session> __insertionAdapterOfSession;

  /**
   * Reusable DELETE statement; each use must acquire it and later release it, which deleteAll does
   * in that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Nothing runs against the database here; the two anonymous classes only supply SQL text and
   * binding logic that Room uses when the statements are needed.
   */
  public SessionDAO_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(db) {
      @Override
      public String createQuery() {
        // When a Session's id is 0, nullif binds NULL instead, so the database chooses the value;
        // if id is an INTEGER PRIMARY KEY, SQLite assigns a fresh rowid. Any other id is written
        // as given. Example: id 0 inserts a new row, while id 7 is stored as 7. OR REPLACE deletes
        // a row that conflicts on a unique key and writes this one, rather than failing.
        return "INSERT OR REPLACE INTO `Session`(`id`,`name`,`email`,`cell`,`password`,`employeeNumber`,`motNumber`,`district`,`type`,`channel`,`loginTime`,`logoutTime`,`vehicleRegistrationIndicator`,`salesTarget`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        // Placeholder numbers must follow the column order in the INSERT above: 1 id, 2 name,
        // through 14 salesTarget. Reordering the column list without renumbering these binds would
        // store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable text field is checked first and
        // written as SQL NULL when absent.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getCell() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCell());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        if (value.getEmployeeNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmployeeNumber());
        }
        if (value.getMotNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMotNumber());
        }
        // district and the fields bound at 11 to 14 are bound with bindLong and have no NULL
        // branch, so these columns always receive a number.
        stmt.bindLong(8, value.getDistrict());
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChannel());
        }
        stmt.bindLong(11, value.getLoginTime());
        stmt.bindLong(12, value.getLogoutTime());
        stmt.bindLong(13, value.getVehicleRegistrationIndicator());
        // salesTarget is written with bindLong but read back with getInt in the query methods
        // below.
        stmt.bindLong(14, value.getSalesTarget());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every Session row.
        final String _query = "delete from Session";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one Session and returns the rowid SQLite reports for it. For a Session
   * with id 0, that is the id the database chose, which the caller can use later with getSession
   * or getByExample.
   */
  @Override
  public long addSession(Session session) {
    db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSession.insertAndReturnId(session);
      // Marking success before endTransaction commits the insert. If insertAndReturnId throws,
      // this line is skipped and endTransaction rolls the write back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Empties the Session table in one transaction; a later getAll then returns an empty list.
   */
  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction begins and given back in the finally
    // block, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is discarded; callers get no
      // indication of how many rows existed.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Release comes after endTransaction, so the statement is not handed back while its
      // transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads the whole Session table into a list, one Session per row, in whatever order the database
   * returns without an ORDER BY.
   */
  @Override
  public List<Session> getAll() {
    final String _sql = "select * from Session";
    // This query binds zero arguments. RoomSQLiteQuery objects come from a pool and must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column, so
      // renaming a field in Session without updating the table fails here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfEmployeeNumber = _cursor.getColumnIndexOrThrow("employeeNumber");
      final int _cursorIndexOfMotNumber = _cursor.getColumnIndexOrThrow("motNumber");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("loginTime");
      final int _cursorIndexOfLogoutTime = _cursor.getColumnIndexOrThrow("logoutTime");
      final int _cursorIndexOfVehicleRegistrationIndicator = _cursor.getColumnIndexOrThrow("vehicleRegistrationIndicator");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      // The list is sized from the cursor's row count; an empty table yields an empty list, never
      // null.
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while (_cursor.moveToNext()) {
        final Session _item;
        _item = new Session();
        final long _tmpId;
        // For SQL NULL, getString returns null; the getLong and getInt reads of numeric columns
        // return 0, so a NULL number cannot be told apart from zero here.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpCell;
        _tmpCell = _cursor.getString(_cursorIndexOfCell);
        _item.setCell(_tmpCell);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpEmployeeNumber;
        _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        _item.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpMotNumber;
        _tmpMotNumber = _cursor.getString(_cursorIndexOfMotNumber);
        _item.setMotNumber(_tmpMotNumber);
        final long _tmpDistrict;
        _tmpDistrict = _cursor.getLong(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(_tmpChannel);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        _item.setLoginTime(_tmpLoginTime);
        final long _tmpLogoutTime;
        _tmpLogoutTime = _cursor.getLong(_cursorIndexOfLogoutTime);
        _item.setLogoutTime(_tmpLogoutTime);
        final long _tmpVehicleRegistrationIndicator;
        _tmpVehicleRegistrationIndicator = _cursor.getLong(_cursorIndexOfVehicleRegistrationIndicator);
        _item.setVehicleRegistrationIndicator(_tmpVehicleRegistrationIndicator);
        final int _tmpSalesTarget;
        // salesTarget is the only column read with getInt; every other numeric column uses
        // getLong.
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _item.setSalesTarget(_tmpSalesTarget);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query returns the pooled statement only after its
      // results are no longer read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose id equals the given int, using the same SQL as getSession and
   * getByExample. No match gives an empty list.
   */
  @Override
  public List<Session> getAllByExample(int id) {
    final String _sql = "select * from Session where id = ?";
    // The second argument to acquire is the number of placeholders, one here for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite argument positions start at 1, so the first placeholder is bound at index 1.
    int _argIndex = 1;
    // The int id is widened to long for binding, so negative or small ids are passed through
    // unchanged.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfEmployeeNumber = _cursor.getColumnIndexOrThrow("employeeNumber");
      final int _cursorIndexOfMotNumber = _cursor.getColumnIndexOrThrow("motNumber");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("loginTime");
      final int _cursorIndexOfLogoutTime = _cursor.getColumnIndexOrThrow("logoutTime");
      final int _cursorIndexOfVehicleRegistrationIndicator = _cursor.getColumnIndexOrThrow("vehicleRegistrationIndicator");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      // Same row mapping as getAll; only rows matching the bound id are present in the cursor.
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Session _item;
        _item = new Session();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpCell;
        _tmpCell = _cursor.getString(_cursorIndexOfCell);
        _item.setCell(_tmpCell);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpEmployeeNumber;
        _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        _item.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpMotNumber;
        _tmpMotNumber = _cursor.getString(_cursorIndexOfMotNumber);
        _item.setMotNumber(_tmpMotNumber);
        final long _tmpDistrict;
        _tmpDistrict = _cursor.getLong(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(_tmpChannel);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        _item.setLoginTime(_tmpLoginTime);
        final long _tmpLogoutTime;
        _tmpLogoutTime = _cursor.getLong(_cursorIndexOfLogoutTime);
        _item.setLogoutTime(_tmpLogoutTime);
        final long _tmpVehicleRegistrationIndicator;
        _tmpVehicleRegistrationIndicator = _cursor.getLong(_cursorIndexOfVehicleRegistrationIndicator);
        _item.setVehicleRegistrationIndicator(_tmpVehicleRegistrationIndicator);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _item.setSalesTarget(_tmpSalesTarget);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as getAllByExample, but it takes a long id, so ids above the int range can be
   * looked up. For example, 3000000000 can be passed here but not to the int version.
   */
  @Override
  public List<Session> getSession(long id) {
    final String _sql = "select * from Session where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long id is bound as-is; for a Session saved with id 0, this must be the rowid addSession
    // returned, not 0.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfEmployeeNumber = _cursor.getColumnIndexOrThrow("employeeNumber");
      final int _cursorIndexOfMotNumber = _cursor.getColumnIndexOrThrow("motNumber");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("loginTime");
      final int _cursorIndexOfLogoutTime = _cursor.getColumnIndexOrThrow("logoutTime");
      final int _cursorIndexOfVehicleRegistrationIndicator = _cursor.getColumnIndexOrThrow("vehicleRegistrationIndicator");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Session _item;
        _item = new Session();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpCell;
        _tmpCell = _cursor.getString(_cursorIndexOfCell);
        _item.setCell(_tmpCell);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpEmployeeNumber;
        _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        _item.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpMotNumber;
        _tmpMotNumber = _cursor.getString(_cursorIndexOfMotNumber);
        _item.setMotNumber(_tmpMotNumber);
        final long _tmpDistrict;
        _tmpDistrict = _cursor.getLong(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(_tmpChannel);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        _item.setLoginTime(_tmpLoginTime);
        final long _tmpLogoutTime;
        _tmpLogoutTime = _cursor.getLong(_cursorIndexOfLogoutTime);
        _item.setLogoutTime(_tmpLogoutTime);
        final long _tmpVehicleRegistrationIndicator;
        _tmpVehicleRegistrationIndicator = _cursor.getLong(_cursorIndexOfVehicleRegistrationIndicator);
        _item.setVehicleRegistrationIndicator(_tmpVehicleRegistrationIndicator);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _item.setSalesTarget(_tmpSalesTarget);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a single Session for the given id, or null when no row matches, so callers must check
   * for null before using the result.
   */
  @Override
  public Session getByExample(long id) {
    final String _sql = "select * from Session where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Unlike the list readers, this method allocates no list; at most one Session is built.
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfEmployeeNumber = _cursor.getColumnIndexOrThrow("employeeNumber");
      final int _cursorIndexOfMotNumber = _cursor.getColumnIndexOrThrow("motNumber");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("loginTime");
      final int _cursorIndexOfLogoutTime = _cursor.getColumnIndexOrThrow("logoutTime");
      final int _cursorIndexOfVehicleRegistrationIndicator = _cursor.getColumnIndexOrThrow("vehicleRegistrationIndicator");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      final Session _result;
      // Only the first row is read. If several rows share the id, the rest are ignored; if none
      // match, moveToFirst returns false and the result is null.
      if(_cursor.moveToFirst()) {
        _result = new Session();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpCell;
        _tmpCell = _cursor.getString(_cursorIndexOfCell);
        _result.setCell(_tmpCell);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
        final String _tmpEmployeeNumber;
        _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        _result.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpMotNumber;
        _tmpMotNumber = _cursor.getString(_cursorIndexOfMotNumber);
        _result.setMotNumber(_tmpMotNumber);
        final long _tmpDistrict;
        _tmpDistrict = _cursor.getLong(_cursorIndexOfDistrict);
        _result.setDistrict(_tmpDistrict);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _result.setChannel(_tmpChannel);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        _result.setLoginTime(_tmpLoginTime);
        final long _tmpLogoutTime;
        _tmpLogoutTime = _cursor.getLong(_cursorIndexOfLogoutTime);
        _result.setLogoutTime(_tmpLogoutTime);
        final long _tmpVehicleRegistrationIndicator;
        _tmpVehicleRegistrationIndicator = _cursor.getLong(_cursorIndexOfVehicleRegistrationIndicator);
        _result.setVehicleRegistrationIndicator(_tmpVehicleRegistrationIndicator);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _result.setSalesTarget(_tmpSalesTarget);
      } else {
        // A null result is how an absent id shows up; no exception is thrown for a missing row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches all rows whose id is in the given array. The IN list is built at call time with one
   * placeholder per array element. Example: ids {4, 9, 12} produce "select * from Session where id
   * in (?,?,?)" with 4, 9 and 12 bound at positions 1 to 3. A null array throws
   * NullPointerException at ids.length.
   */
  @Override
  public List<Session> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Session where id in (");
    final int _inputSize = ids.length;
    // Appends comma-separated question marks, as many as the array has entries, so the SQL text
    // always matches the number of values bound below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the argument count is exactly the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound in array order from position 1. Duplicates such as {4, 4} still return row
    // 4 only once, because IN tests membership.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfEmployeeNumber = _cursor.getColumnIndexOrThrow("employeeNumber");
      final int _cursorIndexOfMotNumber = _cursor.getColumnIndexOrThrow("motNumber");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("loginTime");
      final int _cursorIndexOfLogoutTime = _cursor.getColumnIndexOrThrow("logoutTime");
      final int _cursorIndexOfVehicleRegistrationIndicator = _cursor.getColumnIndexOrThrow("vehicleRegistrationIndicator");
      final int _cursorIndexOfSalesTarget = _cursor.getColumnIndexOrThrow("salesTarget");
      // Results are not ordered to match the ids array; the query has no ORDER BY, and ids that
      // match no row simply produce no element.
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each matched row becomes its own new Session, mapped the same way as in getAll.
        final Session _item_1;
        _item_1 = new Session();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item_1.setEmail(_tmpEmail);
        final String _tmpCell;
        _tmpCell = _cursor.getString(_cursorIndexOfCell);
        _item_1.setCell(_tmpCell);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item_1.setPassword(_tmpPassword);
        final String _tmpEmployeeNumber;
        _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        _item_1.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpMotNumber;
        _tmpMotNumber = _cursor.getString(_cursorIndexOfMotNumber);
        _item_1.setMotNumber(_tmpMotNumber);
        final long _tmpDistrict;
        _tmpDistrict = _cursor.getLong(_cursorIndexOfDistrict);
        _item_1.setDistrict(_tmpDistrict);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item_1.setChannel(_tmpChannel);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        _item_1.setLoginTime(_tmpLoginTime);
        final long _tmpLogoutTime;
        _tmpLogoutTime = _cursor.getLong(_cursorIndexOfLogoutTime);
        _item_1.setLogoutTime(_tmpLogoutTime);
        final long _tmpVehicleRegistrationIndicator;
        _tmpVehicleRegistrationIndicator = _cursor.getLong(_cursorIndexOfVehicleRegistrationIndicator);
        _item_1.setVehicleRegistrationIndicator(_tmpVehicleRegistrationIndicator);
        final int _tmpSalesTarget;
        _tmpSalesTarget = _cursor.getInt(_cursorIndexOfSalesTarget);
        _item_1.setSalesTarget(_tmpSalesTarget);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
