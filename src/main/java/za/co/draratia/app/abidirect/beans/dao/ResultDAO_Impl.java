/*
 * Stores and reads rows of the Result table through a Room database on behalf of the ResultDAO
 * interface. Inserts go through an adapter that pairs an INSERT OR REPLACE statement with code
 * that binds each Result field to its positional parameter. Deletion reuses one shared prepared
 * statement. Each read acquires a RoomSQLiteQuery, binds its arguments, runs it on the database
 * and copies every cursor row into a new Result. Both writes run inside their own transaction,
 * while the reads open none here. Every read closes its cursor and releases its query in a finally
 * block, so pooled objects are returned even when mapping throws.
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

import za.co.draratia.app.abidirect.beans.db.Result;

/**
 * The insertion adapter field is declared with a raw type, so calling insertAndReturnId on it is
 * an unchecked call; this annotation silences that warning for the whole class.
 */
@SuppressWarnings("unchecked")
public class ResultDAO_Impl implements ResultDAO {
  /**
   * The one database that every statement, adapter and query in this class runs against; the
   * adapter and the shared statement are both built on it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL together with the field-to-parameter binding; addResult is its only user
   * here.
   */
  private final EntityInsertionAdapter __insertionAdapterOfResult;

  /**
   * A single compiled DELETE that deleteAll borrows with acquire and must hand back with release
   * after every use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the adapter and the shared statement once, so each later call reuses them instead of
   * rebuilding its SQL text.
   */
  public ResultDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResult = new EntityInsertionAdapter<Result>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a Result still holding id 0 is never
        // stored with the literal key 0. Any other id is stored as given, and OR REPLACE makes a
        // row that conflicts with it be replaced rather than failing the insert. The fifteen
        // columns listed here must stay in the same order as the bind calls below.
        return "INSERT OR REPLACE INTO `Result`(`id`,`resultLogId`,`account`,`checklistId`,`employeeNr`,`district`,`channel`,`subtrade`,`contact`,`comments`,`includeInAdherence`,`dateTime`,`resultDate`,`class_of_trade_id`,`plannogram_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Result value) {
        // Parameters are 1-based and follow the column list above: 1 is id, 5 is employeeNr, 15 is
        // plannogram_id. Adding a column means shifting every later index.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getResultLogId());
        stmt.bindLong(3, value.getAccount());
        stmt.bindLong(4, value.getChecklistId());
        // A null String goes through bindNull because Android's statement bindString rejects a
        // null argument with an IllegalArgumentException. Every nullable text field repeats this
        // check.
        if (value.getEmployeeNr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmployeeNr());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDistrict());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannel());
        }
        // subtrade is bound with bindLong and has no null check, so this column always receives a
        // number.
        stmt.bindLong(8, value.getSubtrade());
        if (value.getContact() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContact());
        }
        if (value.getComments() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComments());
        }
        // includeInAdherence is stored as text, not as a number, so whatever string the Result
        // holds is written as it is.
        if (value.getIncludeInAdherence() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIncludeInAdherence());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDateTime());
        }
        if (value.getResultDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getResultDate());
        }
        // Both trailing ids are bound with bindLong but read back in the queries with getInt.
        stmt.bindLong(14, value.getClass_of_trade_id());
        stmt.bindLong(15, value.getPlannogram_id());
      }
    };
    // Compiled once and shared; the statement carries no WHERE clause, so it removes every row in
    // the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Result";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that the insert reports for the new or replacing row. The insert runs
   * inside an explicit transaction, so a failure rolls it back instead of leaving a partial write.
   */
  @Override
  public long addResult(Result result) {
    __db.beginTransaction();
    try {
      // For a Result whose id was 0, the row id returned here is the only way the caller learns
      // the key the row was stored under, because the object passed in is not updated.
      long _result = __insertionAdapterOfResult.insertAndReturnId(result);
      // Marks success only after the insert returns; if it throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, committing when marked successful and rolling back otherwise, so the
      // transaction never stays open.
      __db.endTransaction();
    }
  }

  /**
   * Empties the table within one transaction, borrowing the shared statement before the
   * transaction begins and returning it afterwards.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count this returns is discarded, so callers cannot tell an empty table
      // from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, and both happen in finally, so
      // the shared statement is returned for reuse even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads the whole table with no ordering clause, so row order is whatever SQLite yields. An
   * empty table gives an empty list, never null.
   */
  @Override
  public List<Result> getAll() {
    final String _sql = "select * from Result";
    // The second argument is the number of bind arguments, which is zero because the SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is opened before the try, so a failure here leaves nothing to close.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop, instead of once per row.
      // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a named column,
      // so these names must match the insert's column list.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultLogId = _cursor.getColumnIndexOrThrow("resultLogId");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfContact = _cursor.getColumnIndexOrThrow("contact");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("includeInAdherence");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfResultDate = _cursor.getColumnIndexOrThrow("resultDate");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPlannogramId = _cursor.getColumnIndexOrThrow("plannogram_id");
      // Pre-sizing to the cursor's row count avoids growing the list while the rows are added.
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      // A new cursor starts before the first row, so moveToNext both advances and reports whether
      // a row exists, and each row becomes exactly one Result.
      while(_cursor.moveToNext()) {
        final Result _item;
        _item = new Result();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpResultLogId;
        _tmpResultLogId = _cursor.getLong(_cursorIndexOfResultLogId);
        _item.setResultLogId(_tmpResultLogId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklistId(_tmpChecklistId);
        final String _tmpEmployeeNr;
        // getString returns null for a NULL column, so a text field that was bound as null comes
        // back as null.
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(_tmpChannel);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final String _tmpContact;
        _tmpContact = _cursor.getString(_cursorIndexOfContact);
        _item.setContact(_tmpContact);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpIncludeInAdherence;
        _tmpIncludeInAdherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item.setIncludeInAdherence(_tmpIncludeInAdherence);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        final String _tmpResultDate;
        _tmpResultDate = _cursor.getString(_cursorIndexOfResultDate);
        _item.setResultDate(_tmpResultDate);
        final int _tmpClass_of_trade_id;
        // Read with getInt, not getLong, so these two ids are handled as int on the way out.
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPlannogram_id;
        _tmpPlannogram_id = _cursor.getInt(_cursorIndexOfPlannogramId);
        _item.setPlannogram_id(_tmpPlannogram_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and then releases the query back to Room's pool; both run whether the
      // mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose id equals the argument, as a list; the int is widened to long by
   * bindLong. The SQL and the mapping are the same as in getResult.
   */
  @Override
  public List<Result> getAllByExample(int id) {
    final String _sql = "select * from Result where id = ?";
    // Declares one bind argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultLogId = _cursor.getColumnIndexOrThrow("resultLogId");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfContact = _cursor.getColumnIndexOrThrow("contact");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("includeInAdherence");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfResultDate = _cursor.getColumnIndexOrThrow("resultDate");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPlannogramId = _cursor.getColumnIndexOrThrow("plannogram_id");
      // With a single id the list usually holds zero or one entry, but every matching row the
      // cursor yields is added.
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Result _item;
        _item = new Result();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpResultLogId;
        _tmpResultLogId = _cursor.getLong(_cursorIndexOfResultLogId);
        _item.setResultLogId(_tmpResultLogId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklistId(_tmpChecklistId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(_tmpChannel);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final String _tmpContact;
        _tmpContact = _cursor.getString(_cursorIndexOfContact);
        _item.setContact(_tmpContact);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpIncludeInAdherence;
        _tmpIncludeInAdherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item.setIncludeInAdherence(_tmpIncludeInAdherence);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        final String _tmpResultDate;
        _tmpResultDate = _cursor.getString(_cursorIndexOfResultDate);
        _item.setResultDate(_tmpResultDate);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPlannogram_id;
        _tmpPlannogram_id = _cursor.getInt(_cursorIndexOfPlannogramId);
        _item.setPlannogram_id(_tmpPlannogram_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query and row mapping as getAllByExample; an unmatched id gives an empty list rather than
   * null.
   */
  @Override
  public List<Result> getResult(int id) {
    final String _sql = "select * from Result where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultLogId = _cursor.getColumnIndexOrThrow("resultLogId");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfContact = _cursor.getColumnIndexOrThrow("contact");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("includeInAdherence");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfResultDate = _cursor.getColumnIndexOrThrow("resultDate");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPlannogramId = _cursor.getColumnIndexOrThrow("plannogram_id");
      // The list is built row by row exactly as in getAll, only filtered by the bound id.
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Result _item;
        _item = new Result();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpResultLogId;
        _tmpResultLogId = _cursor.getLong(_cursorIndexOfResultLogId);
        _item.setResultLogId(_tmpResultLogId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklistId(_tmpChecklistId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(_tmpChannel);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final String _tmpContact;
        _tmpContact = _cursor.getString(_cursorIndexOfContact);
        _item.setContact(_tmpContact);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpIncludeInAdherence;
        _tmpIncludeInAdherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item.setIncludeInAdherence(_tmpIncludeInAdherence);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        final String _tmpResultDate;
        _tmpResultDate = _cursor.getString(_cursorIndexOfResultDate);
        _item.setResultDate(_tmpResultDate);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPlannogram_id;
        _tmpPlannogram_id = _cursor.getInt(_cursorIndexOfPlannogramId);
        _item.setPlannogram_id(_tmpPlannogram_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows whose account column equals the argument, so several results per account come
   * back together, in no set order.
   */
  @Override
  public List<Result> getByAccount(long account) {
    final String _sql = "select * from Result where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The account is bound as a long at index 1, the only placeholder.
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultLogId = _cursor.getColumnIndexOrThrow("resultLogId");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfContact = _cursor.getColumnIndexOrThrow("contact");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("includeInAdherence");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfResultDate = _cursor.getColumnIndexOrThrow("resultDate");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPlannogramId = _cursor.getColumnIndexOrThrow("plannogram_id");
      // When no row has the account, the loop never runs and the empty list is returned.
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Result _item;
        _item = new Result();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpResultLogId;
        _tmpResultLogId = _cursor.getLong(_cursorIndexOfResultLogId);
        _item.setResultLogId(_tmpResultLogId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklistId(_tmpChecklistId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(_tmpChannel);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final String _tmpContact;
        _tmpContact = _cursor.getString(_cursorIndexOfContact);
        _item.setContact(_tmpContact);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpIncludeInAdherence;
        _tmpIncludeInAdherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item.setIncludeInAdherence(_tmpIncludeInAdherence);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        final String _tmpResultDate;
        _tmpResultDate = _cursor.getString(_cursorIndexOfResultDate);
        _item.setResultDate(_tmpResultDate);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPlannogram_id;
        _tmpPlannogram_id = _cursor.getInt(_cursorIndexOfPlannogramId);
        _item.setPlannogram_id(_tmpPlannogram_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a single Result for the id, or null when no row matches, so callers must check for
   * null.
   */
  @Override
  public Result getByExample(int id) {
    final String _sql = "select * from Result where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Uses the same SQL as getResult, but maps at most one row instead of building a list.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultLogId = _cursor.getColumnIndexOrThrow("resultLogId");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfContact = _cursor.getColumnIndexOrThrow("contact");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("includeInAdherence");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfResultDate = _cursor.getColumnIndexOrThrow("resultDate");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPlannogramId = _cursor.getColumnIndexOrThrow("plannogram_id");
      final Result _result;
      // Only the first row is read; if more than one row matched, the rest are ignored.
      // moveToFirst returns false on an empty cursor, which leads to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new Result();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpResultLogId;
        _tmpResultLogId = _cursor.getLong(_cursorIndexOfResultLogId);
        _result.setResultLogId(_tmpResultLogId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _result.setChecklistId(_tmpChecklistId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _result.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _result.setDistrict(_tmpDistrict);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _result.setChannel(_tmpChannel);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _result.setSubtrade(_tmpSubtrade);
        final String _tmpContact;
        _tmpContact = _cursor.getString(_cursorIndexOfContact);
        _result.setContact(_tmpContact);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _result.setComments(_tmpComments);
        final String _tmpIncludeInAdherence;
        _tmpIncludeInAdherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _result.setIncludeInAdherence(_tmpIncludeInAdherence);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _result.setDateTime(_tmpDateTime);
        final String _tmpResultDate;
        _tmpResultDate = _cursor.getString(_cursorIndexOfResultDate);
        _result.setResultDate(_tmpResultDate);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _result.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPlannogram_id;
        _tmpPlannogram_id = _cursor.getInt(_cursorIndexOfPlannogramId);
        _result.setPlannogram_id(_tmpPlannogram_id);
      } else {
        // The null result is returned as is; the finally block below still closes the cursor.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches rows whose id is in the array, building one placeholder per element. For ids {4, 9,
   * 12} the SQL becomes "select * from Result where id in (?,?,?)", and 4, 9 and 12 are bound to
   * positions 1 to 3. A null array throws a NullPointerException at ids.length.
   */
  @Override
  public List<Result> getAllWithIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Result where id in (");
    final int _inputSize = ids.length;
    // Appends as many comma-separated question marks as the array has elements, so the argument
    // count and the placeholder count always match.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The declared argument count must equal the number of placeholders, or the statement and the
    // bindings disagree.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in array order starting at index 1. The rows that come back are not sorted to match
    // this order, and a repeated id still matches each row only once.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The query runs only after every placeholder has been bound.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfResultLogId = _cursor.getColumnIndexOrThrow("resultLogId");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklistId");
      final int _cursorIndexOfEmployeeNr = _cursor.getColumnIndexOrThrow("employeeNr");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfContact = _cursor.getColumnIndexOrThrow("contact");
      final int _cursorIndexOfComments = _cursor.getColumnIndexOrThrow("comments");
      final int _cursorIndexOfIncludeInAdherence = _cursor.getColumnIndexOrThrow("includeInAdherence");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfResultDate = _cursor.getColumnIndexOrThrow("resultDate");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPlannogramId = _cursor.getColumnIndexOrThrow("plannogram_id");
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The name differs from the loop variable above that held each bound id.
        final Result _item_1;
        _item_1 = new Result();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpResultLogId;
        _tmpResultLogId = _cursor.getLong(_cursorIndexOfResultLogId);
        _item_1.setResultLogId(_tmpResultLogId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        final long _tmpChecklistId;
        _tmpChecklistId = _cursor.getLong(_cursorIndexOfChecklistId);
        _item_1.setChecklistId(_tmpChecklistId);
        final String _tmpEmployeeNr;
        _tmpEmployeeNr = _cursor.getString(_cursorIndexOfEmployeeNr);
        _item_1.setEmployeeNr(_tmpEmployeeNr);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item_1.setDistrict(_tmpDistrict);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item_1.setChannel(_tmpChannel);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item_1.setSubtrade(_tmpSubtrade);
        final String _tmpContact;
        _tmpContact = _cursor.getString(_cursorIndexOfContact);
        _item_1.setContact(_tmpContact);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item_1.setComments(_tmpComments);
        final String _tmpIncludeInAdherence;
        _tmpIncludeInAdherence = _cursor.getString(_cursorIndexOfIncludeInAdherence);
        _item_1.setIncludeInAdherence(_tmpIncludeInAdherence);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item_1.setDateTime(_tmpDateTime);
        final String _tmpResultDate;
        _tmpResultDate = _cursor.getString(_cursorIndexOfResultDate);
        _item_1.setResultDate(_tmpResultDate);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item_1.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPlannogram_id;
        _tmpPlannogram_id = _cursor.getInt(_cursorIndexOfPlannogramId);
        _item_1.setPlannogram_id(_tmpPlannogram_id);
        _result.add(_item_1);
      }
      // The list holds one Result per matching row; ids with no row simply add nothing.
      return _result;
    } finally {
      // As in the other reads, the cursor is closed and the query released even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
