/*
 * Stores and reads Pda rows through a Room database, implementing PdaDAO. The constructor builds
 * two reusable statements bound to the same database and keeps them for the object's life: an
 * insert-or-replace adapter that binds the thirteen Pda fields, and a shared statement that
 * deletes every row. Both writes run inside a transaction that is marked successful only after the
 * statement finishes, so an exception ends the transaction without committing it. Each read
 * acquires a query, runs it, maps columns to Pda setters by column name, and then closes the
 * cursor and releases the query in a finally block, even when mapping throws.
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

import za.co.draratia.app.abidirect.beans.db.Pda;

@SuppressWarnings("unchecked")
public class PdaDAO_Impl implements PdaDAO {
  /**
   * Database that every statement, transaction and query in this class runs against; the insertion
   * adapter and the delete statement are created on it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled insert statement that addPda reuses, so the SQL is not rebuilt on each
   * insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPda;

  /**
   * Reusable delete statement; deleteAll must acquire it before use and release it afterwards so
   * that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PdaDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPda = new EntityInsertionAdapter<Pda>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of 0 for the id, so a Pda whose id is 0 is not stored
        // with id 0. For example, id 0 is bound as NULL, while id 42 is bound as 42. OR REPLACE
        // removes any existing row that clashes on a unique key, such as an existing row 42,
        // before inserting.
        return "INSERT OR REPLACE INTO `Pda`(`id`,`pdaCode`,`mechanics`,`startDate`,`endDate`,`product`,`pack`,`rrp`,`nam`,`customer`,`promoDiscount`,`dealStartDate`,`dealEndDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pda value) {
        // Bind positions 1 to 13 follow the column order in createQuery, so adding, removing or
        // reordering a column means changing both places together.
        stmt.bindLong(1, value.getId());
        // Each string field that is null goes through bindNull, because the Android SQLite binding
        // rejects a null passed to bindString. A null field is therefore stored as SQL NULL.
        if (value.getPdaCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPdaCode());
        }
        if (value.getMechanics() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMechanics());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDate());
        }
        if (value.getProduct() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProduct());
        }
        if (value.getPack() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPack());
        }
        if (value.getRrp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRrp());
        }
        if (value.getNam() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNam());
        }
        if (value.getCustomer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomer());
        }
        if (value.getPromoDiscount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPromoDiscount());
        }
        if (value.getDealStartDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDealStartDate());
        }
        if (value.getDealEndDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDealEndDate());
        }
      }
    };
    // Shared statement with no arguments, so the same compiled statement can be reused for every
    // deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from Pda";
      }
    };
  }

  @Override
  public void addPda(Pda pda) {
    // The single insert is wrapped in a transaction; endTransaction in the finally block commits
    // only if setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      // With OR REPLACE, adding a Pda whose id already exists overwrites that row rather than
      // failing on the duplicate.
      __insertionAdapterOfPda.insert(pda);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in Pda; the count of affected rows is not used, and an empty table is
      // not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Pda> getAll() {
    final String _sql = "select * from Pda";
    // The query has no placeholders, so zero bind arguments are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws if a
      // named column is missing from the result, which happens before any row is mapped.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPdaCode = _cursor.getColumnIndexOrThrow("pdaCode");
      final int _cursorIndexOfMechanics = _cursor.getColumnIndexOrThrow("mechanics");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfProduct = _cursor.getColumnIndexOrThrow("product");
      final int _cursorIndexOfPack = _cursor.getColumnIndexOrThrow("pack");
      final int _cursorIndexOfRrp = _cursor.getColumnIndexOrThrow("rrp");
      final int _cursorIndexOfNam = _cursor.getColumnIndexOrThrow("nam");
      final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
      final int _cursorIndexOfPromoDiscount = _cursor.getColumnIndexOrThrow("promoDiscount");
      final int _cursorIndexOfDealStartDate = _cursor.getColumnIndexOrThrow("dealStartDate");
      final int _cursorIndexOfDealEndDate = _cursor.getColumnIndexOrThrow("dealEndDate");
      // The list is sized from the row count, so an empty table gives an empty list, never null.
      final List<Pda> _result = new ArrayList<Pda>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Pda _item;
        _item = new Pda();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPdaCode;
        // getString returns null for an SQL NULL, so a field stored as NULL by the binder comes
        // back as null.
        _tmpPdaCode = _cursor.getString(_cursorIndexOfPdaCode);
        _item.setPdaCode(_tmpPdaCode);
        final String _tmpMechanics;
        _tmpMechanics = _cursor.getString(_cursorIndexOfMechanics);
        _item.setMechanics(_tmpMechanics);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        _item.setEndDate(_tmpEndDate);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        _item.setProduct(_tmpProduct);
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        _item.setPack(_tmpPack);
        final String _tmpRrp;
        _tmpRrp = _cursor.getString(_cursorIndexOfRrp);
        _item.setRrp(_tmpRrp);
        final String _tmpNam;
        _tmpNam = _cursor.getString(_cursorIndexOfNam);
        _item.setNam(_tmpNam);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpPromoDiscount;
        _tmpPromoDiscount = _cursor.getString(_cursorIndexOfPromoDiscount);
        _item.setPromoDiscount(_tmpPromoDiscount);
        final String _tmpDealStartDate;
        _tmpDealStartDate = _cursor.getString(_cursorIndexOfDealStartDate);
        _item.setDealStartDate(_tmpDealStartDate);
        final String _tmpDealEndDate;
        _tmpDealEndDate = _cursor.getString(_cursorIndexOfDealEndDate);
        _item.setDealEndDate(_tmpDealEndDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query back to Room run on every exit path, including
      // a failure inside the mapping loop.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Pda> getAllByExample(int id) {
    // Returns every row whose id equals the argument, as a list that is empty when nothing
    // matches; it runs the same SQL as getByExample.
    final String _sql = "select * from Pda where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding at position 1, the query's only placeholder.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPdaCode = _cursor.getColumnIndexOrThrow("pdaCode");
      final int _cursorIndexOfMechanics = _cursor.getColumnIndexOrThrow("mechanics");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfProduct = _cursor.getColumnIndexOrThrow("product");
      final int _cursorIndexOfPack = _cursor.getColumnIndexOrThrow("pack");
      final int _cursorIndexOfRrp = _cursor.getColumnIndexOrThrow("rrp");
      final int _cursorIndexOfNam = _cursor.getColumnIndexOrThrow("nam");
      final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
      final int _cursorIndexOfPromoDiscount = _cursor.getColumnIndexOrThrow("promoDiscount");
      final int _cursorIndexOfDealStartDate = _cursor.getColumnIndexOrThrow("dealStartDate");
      final int _cursorIndexOfDealEndDate = _cursor.getColumnIndexOrThrow("dealEndDate");
      final List<Pda> _result = new ArrayList<Pda>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Pda _item;
        _item = new Pda();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPdaCode;
        _tmpPdaCode = _cursor.getString(_cursorIndexOfPdaCode);
        _item.setPdaCode(_tmpPdaCode);
        final String _tmpMechanics;
        _tmpMechanics = _cursor.getString(_cursorIndexOfMechanics);
        _item.setMechanics(_tmpMechanics);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        _item.setEndDate(_tmpEndDate);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        _item.setProduct(_tmpProduct);
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        _item.setPack(_tmpPack);
        final String _tmpRrp;
        _tmpRrp = _cursor.getString(_cursorIndexOfRrp);
        _item.setRrp(_tmpRrp);
        final String _tmpNam;
        _tmpNam = _cursor.getString(_cursorIndexOfNam);
        _item.setNam(_tmpNam);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item.setCustomer(_tmpCustomer);
        final String _tmpPromoDiscount;
        _tmpPromoDiscount = _cursor.getString(_cursorIndexOfPromoDiscount);
        _item.setPromoDiscount(_tmpPromoDiscount);
        final String _tmpDealStartDate;
        _tmpDealStartDate = _cursor.getString(_cursorIndexOfDealStartDate);
        _item.setDealStartDate(_tmpDealStartDate);
        final String _tmpDealEndDate;
        _tmpDealEndDate = _cursor.getString(_cursorIndexOfDealEndDate);
        _item.setDealEndDate(_tmpDealEndDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Pda getByExample(int id) {
    // Same query as getAllByExample, but only one result is kept.
    final String _sql = "select * from Pda where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPdaCode = _cursor.getColumnIndexOrThrow("pdaCode");
      final int _cursorIndexOfMechanics = _cursor.getColumnIndexOrThrow("mechanics");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfProduct = _cursor.getColumnIndexOrThrow("product");
      final int _cursorIndexOfPack = _cursor.getColumnIndexOrThrow("pack");
      final int _cursorIndexOfRrp = _cursor.getColumnIndexOrThrow("rrp");
      final int _cursorIndexOfNam = _cursor.getColumnIndexOrThrow("nam");
      final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
      final int _cursorIndexOfPromoDiscount = _cursor.getColumnIndexOrThrow("promoDiscount");
      final int _cursorIndexOfDealStartDate = _cursor.getColumnIndexOrThrow("dealStartDate");
      final int _cursorIndexOfDealEndDate = _cursor.getColumnIndexOrThrow("dealEndDate");
      final Pda _result;
      // moveToFirst is false for an empty result, so the method returns null. If several rows
      // match, only the first one is mapped and the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Pda();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPdaCode;
        _tmpPdaCode = _cursor.getString(_cursorIndexOfPdaCode);
        _result.setPdaCode(_tmpPdaCode);
        final String _tmpMechanics;
        _tmpMechanics = _cursor.getString(_cursorIndexOfMechanics);
        _result.setMechanics(_tmpMechanics);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        _result.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        _result.setEndDate(_tmpEndDate);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        _result.setProduct(_tmpProduct);
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        _result.setPack(_tmpPack);
        final String _tmpRrp;
        _tmpRrp = _cursor.getString(_cursorIndexOfRrp);
        _result.setRrp(_tmpRrp);
        final String _tmpNam;
        _tmpNam = _cursor.getString(_cursorIndexOfNam);
        _result.setNam(_tmpNam);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _result.setCustomer(_tmpCustomer);
        final String _tmpPromoDiscount;
        _tmpPromoDiscount = _cursor.getString(_cursorIndexOfPromoDiscount);
        _result.setPromoDiscount(_tmpPromoDiscount);
        final String _tmpDealStartDate;
        _tmpDealStartDate = _cursor.getString(_cursorIndexOfDealStartDate);
        _result.setDealStartDate(_tmpDealStartDate);
        final String _tmpDealEndDate;
        _tmpDealEndDate = _cursor.getString(_cursorIndexOfDealEndDate);
        _result.setDealEndDate(_tmpDealEndDate);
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
  public List<Pda> getAllWithIds(long[] ids) {
    // Builds an IN list with one placeholder per id. For ids {3, 7, 9} the SQL becomes "select *
    // from Pda where id in (?,?,?)" and 3, 7, 9 are bound at positions 1, 2, 3. A null array
    // throws NullPointerException at ids.length, before any query runs.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Pda where id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The number of bind slots equals the array length, so acquire reserves exactly as many
    // arguments as placeholders were appended.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at 1 and advances once per element, in array order, matching the placeholder
    // order.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPdaCode = _cursor.getColumnIndexOrThrow("pdaCode");
      final int _cursorIndexOfMechanics = _cursor.getColumnIndexOrThrow("mechanics");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfProduct = _cursor.getColumnIndexOrThrow("product");
      final int _cursorIndexOfPack = _cursor.getColumnIndexOrThrow("pack");
      final int _cursorIndexOfRrp = _cursor.getColumnIndexOrThrow("rrp");
      final int _cursorIndexOfNam = _cursor.getColumnIndexOrThrow("nam");
      final int _cursorIndexOfCustomer = _cursor.getColumnIndexOrThrow("customer");
      final int _cursorIndexOfPromoDiscount = _cursor.getColumnIndexOrThrow("promoDiscount");
      final int _cursorIndexOfDealStartDate = _cursor.getColumnIndexOrThrow("dealStartDate");
      final int _cursorIndexOfDealEndDate = _cursor.getColumnIndexOrThrow("dealEndDate");
      final List<Pda> _result = new ArrayList<Pda>(_cursor.getCount());
      // Rows come back in whatever order SQLite produces, not the order of ids. Because IN matches
      // each row once, a repeated id such as {5, 5} yields row 5 only once.
      while(_cursor.moveToNext()) {
        final Pda _item_1;
        _item_1 = new Pda();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpPdaCode;
        _tmpPdaCode = _cursor.getString(_cursorIndexOfPdaCode);
        _item_1.setPdaCode(_tmpPdaCode);
        final String _tmpMechanics;
        _tmpMechanics = _cursor.getString(_cursorIndexOfMechanics);
        _item_1.setMechanics(_tmpMechanics);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        _item_1.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        _item_1.setEndDate(_tmpEndDate);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        _item_1.setProduct(_tmpProduct);
        final String _tmpPack;
        _tmpPack = _cursor.getString(_cursorIndexOfPack);
        _item_1.setPack(_tmpPack);
        final String _tmpRrp;
        _tmpRrp = _cursor.getString(_cursorIndexOfRrp);
        _item_1.setRrp(_tmpRrp);
        final String _tmpNam;
        _tmpNam = _cursor.getString(_cursorIndexOfNam);
        _item_1.setNam(_tmpNam);
        final String _tmpCustomer;
        _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        _item_1.setCustomer(_tmpCustomer);
        final String _tmpPromoDiscount;
        _tmpPromoDiscount = _cursor.getString(_cursorIndexOfPromoDiscount);
        _item_1.setPromoDiscount(_tmpPromoDiscount);
        final String _tmpDealStartDate;
        _tmpDealStartDate = _cursor.getString(_cursorIndexOfDealStartDate);
        _item_1.setDealStartDate(_tmpDealStartDate);
        final String _tmpDealEndDate;
        _tmpDealEndDate = _cursor.getString(_cursorIndexOfDealEndDate);
        _item_1.setDealEndDate(_tmpDealEndDate);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
