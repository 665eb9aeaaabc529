/*
 * Maps ProductExclusionGroups rows (id, exclusion_group, account) to and from the
 * ProductExclusionGroups table through a Room database handle. The constructor prepares one insert
 * adapter and one reusable delete statement, and both write methods run them inside a transaction.
 * The read methods borrow a pooled query and bind any id arguments. They then walk the cursor,
 * copying each column into a new entity through its setters, and in a finally block close the
 * cursor and give the query back once the cursor is open. Nothing is cached, so every read goes to
 * the database again.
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

import za.co.draratia.app.abidirect.beans.db.ProductExclusionGroups;

public class ProductExclusionGroupsDAO_Impl implements ProductExclusionGroupsDAO {
  /**
   * Database handle shared by every statement here; its beginTransaction and endTransaction calls
   * bracket both write methods.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the per-row binding, and is reused for every insert instead of being
   * built per call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductExclusionGroups;

  /**
   * Compiled once and lent out through acquire and release, so deleteAll has to hand it back after
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductExclusionGroupsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the SQL fixes the bind indexes below: 1 is id, 2 is exclusion_group, 3
    // is account.
    this.__insertionAdapterOfProductExclusionGroups = new EntityInsertionAdapter<ProductExclusionGroups>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id when id is an
        // integer primary key. With OR REPLACE, a nonzero id that collides with an existing key
        // replaces that row instead of raising a conflict. Example: id 0 adds a new row, while id
        // 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `ProductExclusionGroups`(`id`,`exclusion_group`,`account`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductExclusionGroups value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getExclusion_group());
        stmt.bindLong(3, value.getAccount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ProductExclusionGroups";
        return _query;
      }
    };
  }

  @Override
  public void addProductExclusionGroups(ProductExclusionGroups productExclusionGroups) {
    // The insert commits only because setTransactionSuccessful runs before endTransaction; if
    // insert throws, that call is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductExclusionGroups.insert(productExclusionGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction and returned in finally, after
    // endTransaction, so a failed delete still gives it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // There is no WHERE clause, so every row goes, and the removal commits only once
      // setTransactionSuccessful has run.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ProductExclusionGroups> getAll() {
    final String _sql = "select * from ProductExclusionGroups";
    // Takes zero bind arguments; the query object comes from Room's pool and is handed back by
    // release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException instead of reading a wrong index.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExclusionGroup = _cursor.getColumnIndexOrThrow("exclusion_group");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      // Presized to the row count so the list does not grow while filling; an empty table gives an
      // empty list, never null.
      final List<ProductExclusionGroups> _result = new ArrayList<ProductExclusionGroups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductExclusionGroups _item;
        _item = new ProductExclusionGroups();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpExclusion_group;
        _tmpExclusion_group = _cursor.getLong(_cursorIndexOfExclusionGroup);
        _item.setExclusion_group(_tmpExclusion_group);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductExclusionGroups> getAllByExample(int id) {
    // Runs the same query as getByExample, but returns every matching row as a list, which is
    // empty when none match.
    final String _sql = "select * from ProductExclusionGroups where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long and bound at the single placeholder, index 1.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExclusionGroup = _cursor.getColumnIndexOrThrow("exclusion_group");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final List<ProductExclusionGroups> _result = new ArrayList<ProductExclusionGroups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductExclusionGroups _item;
        _item = new ProductExclusionGroups();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpExclusion_group;
        _tmpExclusion_group = _cursor.getLong(_cursorIndexOfExclusionGroup);
        _item.setExclusion_group(_tmpExclusion_group);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductExclusionGroups getByExample(int id) {
    final String _sql = "select * from ProductExclusionGroups where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExclusionGroup = _cursor.getColumnIndexOrThrow("exclusion_group");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final ProductExclusionGroups _result;
      // Only the first row is read, and further matching rows are ignored; when there is no row at
      // all, the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new ProductExclusionGroups();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpExclusion_group;
        _tmpExclusion_group = _cursor.getLong(_cursorIndexOfExclusionGroup);
        _result.setExclusion_group(_tmpExclusion_group);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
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
  public List<ProductExclusionGroups> getAllWithIds(long[] ids) {
    // Builds the IN list to match the array length. Example: ids {4, 9} gives "where id in (?,?)",
    // then binds 4 at index 1 and 9 at index 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ProductExclusionGroups where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind slot per array element; the query is acquired with exactly this count so every
    // placeholder gets a value.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExclusionGroup = _cursor.getColumnIndexOrThrow("exclusion_group");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final List<ProductExclusionGroups> _result = new ArrayList<ProductExclusionGroups>(_cursor.getCount());
      // Rows come back in the database's order, not necessarily the order of ids. An id absent
      // from the table adds nothing, and a repeated id still matches its row only once.
      while(_cursor.moveToNext()) {
        final ProductExclusionGroups _item_1;
        _item_1 = new ProductExclusionGroups();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpExclusion_group;
        _tmpExclusion_group = _cursor.getLong(_cursorIndexOfExclusionGroup);
        _item_1.setExclusion_group(_tmpExclusion_group);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item_1.setAccount(_tmpAccount);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
