/*
 * Stores, deletes and reads Outlet rows in a Room database, turning each database row into an
 * Outlet object and each Outlet back into a row. The constructor builds two reusable statements
 * over one shared RoomDatabase: one insert-or-replace for writes and one delete of every row.
 * addOutlet and deleteAll run those statements inside a transaction. Each read method binds its
 * arguments into a query, runs it on the same database, looks up all 37 column positions by name,
 * copies each row into a new Outlet, and always closes the cursor and releases the query in a
 * finally block. Writes and reads share no state other than the database handle and the two
 * prepared statement holders.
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

import za.co.draratia.app.abidirect.beans.db.Outlet;

/**
 * Implements OutletDAO over a Room database. The warning suppression covers the raw
 * EntityInsertionAdapter field: insertAndReturnId is called on the raw type with an Outlet, which
 * would otherwise raise an unchecked-call warning.
 */
@SuppressWarnings("unchecked")
public class OutletDAO_Impl implements OutletDAO {
  /**
   * Database handle that every method runs its statements and queries against. The two statement
   * holders below are built on it too, so all reads and writes of this DAO go through this one
   * connection source and its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert helper. It holds the INSERT OR REPLACE text and the bind logic that copies one
   * Outlet into its 37 placeholders. It is created once in the constructor and only used by
   * addOutlet, which wraps each call in a transaction.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOutlet;

  /**
   * Holder for the compiled "delete from Outlet" statement. SharedSQLiteStatement lets repeated
   * deleteAll calls reuse one compiled statement. Every acquire must be matched by a release, or
   * the next caller cannot get the cached statement back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Wires the DAO to the given database and builds both statement holders up front. Nothing is
   * compiled or run against the database here. The SQL is only produced when the holders first ask
   * for their query, so building the DAO is cheap and touches no tables.
   */
  public OutletDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter typed to Outlet. createQuery supplies the SQL and bind fills one
    // statement from one entity. Room calls these for each insert, so the column order in the SQL
    // and the bind indexes below must stay in lockstep.
    this.__insertionAdapterOfOutlet = new EntityInsertionAdapter<Outlet>(__db) {
      @Override
      public String createQuery() {
        // Lists 37 columns and 37 placeholders, in the same order as the bind indexes 1 to 37. OR
        // REPLACE means a row that clashes on a key or unique constraint is deleted and the new
        // one inserted, so saving an Outlet with an existing id overwrites it. nullif(?, 0) sends
        // an id of 0 as NULL. For an integer primary key, SQLite then picks the key itself instead
        // of storing 0.
        return "INSERT OR REPLACE INTO `Outlet`(`id`,`account`,`description`,`address`,`material_listing`,`sales_contact_cell`,`sales_sector`,`salesOffice`,`mlp_indicator`,`order_lead_time`,`checklist_id`,`show_order_indicator`,`class_of_trade`,`creditLimit`,`available_credit`,`last_updated_date`,`los_link`,`los_name`,`po_type`,`subtrade`,`cooler_verification_flag`,`region`,`productListingsGroupId`,`maxCapacity`,`lat`,`lon`,`delivery_location`,`class_of_trade_id`,`po_length`,`date_modified`,`nielsen`,`division`,`national_partner`,`regional_partner`,`market_channel`,`primaryMicroSegment`,`ind_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies every Outlet property into the statement by position. Primitive getters (long, int,
      // double) are bound directly because they can never be null. Each String getter is checked
      // first and sent with bindNull when null, because bindString does not take a null value.
      // Adding a column means adding it to the SQL list above and binding it at the matching new
      // index here.
      @Override
      public void bind(SupportSQLiteStatement stmt, Outlet value) {
        // Index 1 feeds nullif(?, 0), so an Outlet whose id is still 0 is stored under a key
        // chosen by the database. A nonzero id, for example 42, is written as 42 and replaces any
        // existing row 42. Index 2 binds account as a plain number, never null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccount());
        // First of the nullable text columns. A null description is stored as SQL NULL rather than
        // skipped, so the placeholder count still matches. Reading the row back with getString
        // then returns null again, keeping null round-trips intact.
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getMaterial_listing() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMaterial_listing());
        }
        if (value.getSales_contact_cell() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSales_contact_cell());
        }
        if (value.getSales_sector() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSales_sector());
        }
        if (value.getSalesOffice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSalesOffice());
        }
        if (value.getMlp_indicator() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMlp_indicator());
        }
        // order_lead_time and checklist_id come from primitive getters, so they are bound with
        // bindLong and never as NULL. An Outlet that never had these set is stored with 0 in both
        // columns.
        stmt.bindLong(10, value.getOrder_lead_time());
        stmt.bindLong(11, value.getChecklist_id());
        if (value.getShow_order_indicator() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShow_order_indicator());
        }
        if (value.getClass_of_trade() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getClass_of_trade());
        }
        // creditLimit and available_credit are doubles, bound with bindDouble and stored as SQLite
        // REAL values. Reading uses getDouble, so a value such as 1500.75 comes back as the same
        // double. As primitives they are never stored as NULL.
        stmt.bindDouble(14, value.getCreditLimit());
        stmt.bindDouble(15, value.getAvailable_credit());
        // last_updated_date is held as a String, so it is stored and compared as text. Any
        // ordering or range test on it in SQL works by string comparison, not by date arithmetic.
        if (value.getLast_updated_date() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLast_updated_date());
        }
        if (value.getLos_link() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLos_link());
        }
        if (value.getLos_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLos_name());
        }
        if (value.getPo_type() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPo_type());
        }
        // Five consecutive long columns (subtrade, cooler_verification_flag, region,
        // productListingsGroupId, maxCapacity) at indexes 20 to 24. Their order must match the
        // column list, since a swap here would silently store, say, region in the subtrade column
        // without any error.
        stmt.bindLong(20, value.getSubtrade());
        stmt.bindLong(21, value.getCooler_verification_flag());
        stmt.bindLong(22, value.getRegion());
        stmt.bindLong(23, value.getProductListingsGroupId());
        stmt.bindLong(24, value.getMaxCapacity());
        // lat and lon are bound as doubles at indexes 25 and 26. They are primitives, so an unset
        // location is stored as 0.0 for both, not as NULL.
        stmt.bindDouble(25, value.getLat());
        stmt.bindDouble(26, value.getLon());
        if (value.getDelivery_location() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDelivery_location());
        }
        // class_of_trade_id and po_length come from int getters. bindLong widens them, so 7 is
        // stored as the integer 7. The read methods fetch these two with getInt to match their int
        // setters.
        stmt.bindLong(28, value.getClass_of_trade_id());
        stmt.bindLong(29, value.getPo_length());
        if (value.getDate_modified() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDate_modified());
        }
        if (value.getNielsen() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getNielsen());
        }
        if (value.getDivision() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDivision());
        }
        if (value.getNational_partner() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getNational_partner());
        }
        if (value.getRegional_partner() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getRegional_partner());
        }
        if (value.getMarket_channel() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMarket_channel());
        }
        if (value.getPrimaryMicroSegment() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPrimaryMicroSegment());
        }
        // ind_code is the 37th and last placeholder, which matches the 37 names in the column
        // list. Any change to the entity's columns must keep this final index equal to the number
        // of question marks in the INSERT text.
        if (value.getInd_code() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getInd_code());
        }
      }
    };
    // Builds the shared delete statement holder. Its SQL has no parameters, so nothing is bound
    // before it is run. Only deleteAll uses it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so running this removes every Outlet row. An empty table is not an
        // error and simply deletes nothing.
        final String _query = "delete from Outlet";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one Outlet and returns the row id the database reports for it. With id 0
   * that is the newly assigned key. With an explicit id such as 42 it is 42. A constraint failure
   * other than the replaced conflict throws, and the transaction is rolled back.
   */
  @Override
  public long addOutlet(Outlet outlet) {
    // The insert runs inside its own transaction. If this call is made within an outer
    // transaction, it joins that one, and the outer caller decides whether the work commits.
    __db.beginTransaction();
    try {
      // Compiles or reuses the adapter's statement, runs bind with this Outlet, executes the
      // INSERT OR REPLACE and returns the resulting row id. A null outlet would reach bind and
      // fail on its first getter.
      long _result = __insertionAdapterOfOutlet.insertAndReturnId(outlet);
      // Marking success only after the insert returns means an exception from the insert skips
      // this line, so endTransaction rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, committing if it was marked successful and rolling back
      // otherwise. Without this finally block, a failed insert would leave the transaction open on
      // the connection.
      __db.endTransaction();
    }
  }

  /**
   * Empties the Outlet table in one transaction. It returns nothing, so callers cannot tell how
   * many rows were removed.
   */
  @Override
  public void deleteAll() {
    // Acquires the cached compiled statement before the transaction starts. It is handed back in
    // the finally block whatever happens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The row count returned by executeUpdateDelete is discarded. The call throws if the delete
      // fails, and then the success mark below is never reached.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, so the statement is never returned to the
      // cache while it could still be in use by this call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads every Outlet row into a new list, in whatever order SQLite returns them, since the query
   * has no ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<Outlet> getAll() {
    final String _sql = "select * from Outlet";
    // A query object with zero bound arguments is taken from Room's pool. It must be released once
    // the cursor is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query and returns a cursor. Rows are read lazily as the cursor moves, so the cursor
    // must stay open until the loop finishes.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, not once per row.
      // getColumnIndexOrThrow throws if a named column is absent, so a table that lacks any of the
      // 37 columns fails here before any Outlet is built.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      // The list is sized from the cursor's row count up front, so adding rows does not trigger
      // repeated growth. With 0 rows the loop never runs and this empty list is returned.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one. It returns
      // false once past the last row, ending the loop.
      while(_cursor.moveToNext()) {
        final Outlet _item;
        _item = new Outlet();
        final long _tmpId;
        // getLong on a SQL NULL returns 0 on Android cursors, so a NULL id or account would show
        // up as 0 rather than failing.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDescription;
        // getString returns null for a SQL NULL, so nullable text columns come back exactly as
        // bind stored them.
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        // Read with getDouble to match the REAL values bindDouble wrote. A stored 0.0 and a NULL
        // both come back as 0.0.
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpClass_of_trade_id;
        // class_of_trade_id is read with getInt, unlike the long-typed columns around it, because
        // the entity's setter takes an int.
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item.setInd_code(_tmpInd_code);
        // Each row becomes its own new Outlet. No object is reused between iterations, so callers
        // may keep and change the returned items independently.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even if mapping
      // a row throws. Skipping either would leak a cursor window or a pooled query object.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose id equals the given int. Because id is the key used by the insert,
   * this normally gives zero or one element, but the result is always a list.
   */
  @Override
  public List<Outlet> getAllByExample(int id) {
    // Same SQL text as getByExample. Only the result shape differs: this one returns a list, while
    // getByExample returns a single Outlet or null.
    final String _sql = "select * from Outlet where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding at the single placeholder. For example, 42 becomes
    // the long 42 and matches a row stored with id 42.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same name-to-position lookup as in getAll. It is repeated here because each method opens
      // its own cursor and cannot reuse another cursor's indexes.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      // With no matching id, the cursor is empty and this method returns an empty list rather than
      // null.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      // Walks every matching row. With a unique id there is at most one pass through the loop.
      while(_cursor.moveToNext()) {
        final Outlet _item;
        _item = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item.setInd_code(_tmpInd_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches by pattern on account and description at once. A row is returned if either column
   * matches the same search term.
   */
  @Override
  public List<Outlet> findAllByOutletNumberOrName(String searchTerm) {
    // LIKE uses the term as a pattern exactly as given: no wildcards are added here, so callers
    // pass %, as in "%123%", for substring matches. Without % or _ in the term, LIKE behaves as an
    // equality test that ignores ASCII case. Since account is a number, SQLite compares its text
    // form against the pattern.
    final String _sql = "select * from Outlet where account like ? or description like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null term is bound as SQL NULL. LIKE with a NULL operand yields NULL, not true, so no rows
    // match and the method returns an empty list.
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    // The same term is bound a second time, for the description placeholder. The SQL uses two
    // positional parameters, so both need a value even though they carry the same value.
    _argIndex = 2;
    if (searchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTerm);
    }
    // Runs the pattern query. It has no index-friendly equality and no ORDER BY, so rows come back
    // in whatever order SQLite scans them.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      // Rows matching on account, on description, or on both are each included once, because OR
      // filters each row a single time.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Outlet _item;
        _item = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item.setInd_code(_tmpInd_code);
        _result.add(_item);
      }
      // An empty list means no row matched either column for this pattern.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one Outlet by id. It returns the first row of the result, or null when no row has
   * that id.
   */
  @Override
  public Outlet getByExample(int id) {
    final String _sql = "select * from Outlet where id = ?";
    // One argument slot is borrowed for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      final Outlet _result;
      // moveToFirst is true only if at least one row came back. Only that first row is mapped, and
      // any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _result.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _result.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _result.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _result.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _result.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _result.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _result.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _result.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _result.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _result.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _result.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _result.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _result.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _result.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _result.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _result.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _result.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _result.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _result.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _result.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _result.setDelivery_location(_tmpDelivery_location);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _result.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _result.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _result.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _result.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _result.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _result.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _result.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _result.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _result.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _result.setInd_code(_tmpInd_code);
      } else {
        // No matching id gives null, not an empty Outlet, so callers must check for null before
        // using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether the method returned an Outlet, returned null, or threw while reading
      // a column.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every Outlet whose account equals the given value. Unlike id, account is not the key
   * used by the insert, so several rows may share it and all of them are returned.
   */
  @Override
  public List<Outlet> getAllByAccount(long account) {
    final String _sql = "select * from Outlet where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // account is bound as a long at the only placeholder. A value such as 1000123 matches rows
    // whose stored account is that same integer.
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      // No row with this account gives an empty list.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Outlet _item;
        _item = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item.setInd_code(_tmpInd_code);
        _result.add(_item);
      }
      // Rows for the account are returned in unspecified order, since the SQL has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-row version of getAllByAccount: it returns the first row with the given account, or
   * null if there is none.
   */
  @Override
  public Outlet getOutlet(long account) {
    final String _sql = "select * from Outlet where account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The same binding as in getAllByAccount, so both methods see the same set of matching rows.
    _statement.bindLong(_argIndex, account);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      final Outlet _result;
      // When several rows share an account, only the first one the cursor yields is mapped. Which
      // row that is depends on SQLite's scan order, because no ORDER BY is given.
      if(_cursor.moveToFirst()) {
        _result = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _result.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _result.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _result.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _result.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _result.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _result.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _result.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _result.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _result.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _result.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _result.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _result.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _result.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _result.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _result.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _result.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _result.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _result.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _result.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _result.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _result.setDelivery_location(_tmpDelivery_location);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _result.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _result.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _result.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _result.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _result.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _result.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _result.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _result.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _result.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _result.setInd_code(_tmpInd_code);
      } else {
        // No row for this account gives null, so callers must handle a missing Outlet.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches every Outlet whose id is in the given array. The SQL is built at call time because the
   * number of placeholders depends on the array length.
   */
  @Override
  public List<Outlet> getAllWithIds(long[] ids) {
    // The SQL text is assembled piece by piece, instead of coming from a fixed string, because the
    // IN list varies in size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Outlet where id in (");
    // Reading ids.length means a null array throws NullPointerException here, before any query
    // runs.
    final int _inputSize = ids.length;
    // Appends one placeholder per element, separated by commas. For ids {5, 9, 12} the text
    // becomes "select * from Outlet where id in (?,?,?)". An empty array leaves "in ()", which
    // SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no fixed parameters before the list, so the argument count is just the array
    // length. For the three-id example, 3 slots are borrowed. The array length must stay within
    // SQLite's limit on bound parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id to its own placeholder in array order, starting at index 1. So 5 goes to 1, 9
    // to 2 and 12 to 3. Duplicate ids in the array return the matching row only once, because IN
    // tests membership.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The query runs only after all placeholders are bound, since an unbound one would compare as
    // NULL and match nothing.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      // Ids with no stored row are simply missing from the result. The list can therefore be
      // shorter than the input array, and it does not follow the array's order.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Outlet _item;
        _item = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item.setInd_code(_tmpInd_code);
        _result.add(_item);
      }
      // Returns only the rows found. Callers that need one entry per requested id must match them
      // up by getId.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same approach as getAllWithIds, but the IN list tests the account column. The parameter is
   * named ids, yet its values are compared with account.
   */
  @Override
  public List<Outlet> getAllWithAccounts(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Each element of the array is compared against account, so a single value can match several
    // rows sharing that account.
    _stringBuilder.append("select * from Outlet where account in (");
    final int _inputSize = ids.length;
    // One placeholder per account value. For accounts {1000, 2000} this produces "account in
    // (?,?)", and an empty array produces "in ()", which returns nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each account value in array order. Repeating a value in the array does not repeat rows
    // in the result, since IN only tests membership.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfMaterialListing = _cursor.getColumnIndexOrThrow("material_listing");
      final int _cursorIndexOfSalesContactCell = _cursor.getColumnIndexOrThrow("sales_contact_cell");
      final int _cursorIndexOfSalesSector = _cursor.getColumnIndexOrThrow("sales_sector");
      final int _cursorIndexOfSalesOffice = _cursor.getColumnIndexOrThrow("salesOffice");
      final int _cursorIndexOfMlpIndicator = _cursor.getColumnIndexOrThrow("mlp_indicator");
      final int _cursorIndexOfOrderLeadTime = _cursor.getColumnIndexOrThrow("order_lead_time");
      final int _cursorIndexOfChecklistId = _cursor.getColumnIndexOrThrow("checklist_id");
      final int _cursorIndexOfShowOrderIndicator = _cursor.getColumnIndexOrThrow("show_order_indicator");
      final int _cursorIndexOfClassOfTrade = _cursor.getColumnIndexOrThrow("class_of_trade");
      final int _cursorIndexOfCreditLimit = _cursor.getColumnIndexOrThrow("creditLimit");
      final int _cursorIndexOfAvailableCredit = _cursor.getColumnIndexOrThrow("available_credit");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("last_updated_date");
      final int _cursorIndexOfLosLink = _cursor.getColumnIndexOrThrow("los_link");
      final int _cursorIndexOfLosName = _cursor.getColumnIndexOrThrow("los_name");
      final int _cursorIndexOfPoType = _cursor.getColumnIndexOrThrow("po_type");
      final int _cursorIndexOfSubtrade = _cursor.getColumnIndexOrThrow("subtrade");
      final int _cursorIndexOfCoolerVerificationFlag = _cursor.getColumnIndexOrThrow("cooler_verification_flag");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfProductListingsGroupId = _cursor.getColumnIndexOrThrow("productListingsGroupId");
      final int _cursorIndexOfMaxCapacity = _cursor.getColumnIndexOrThrow("maxCapacity");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfDeliveryLocation = _cursor.getColumnIndexOrThrow("delivery_location");
      final int _cursorIndexOfClassOfTradeId = _cursor.getColumnIndexOrThrow("class_of_trade_id");
      final int _cursorIndexOfPoLength = _cursor.getColumnIndexOrThrow("po_length");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfNielsen = _cursor.getColumnIndexOrThrow("nielsen");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfNationalPartner = _cursor.getColumnIndexOrThrow("national_partner");
      final int _cursorIndexOfRegionalPartner = _cursor.getColumnIndexOrThrow("regional_partner");
      final int _cursorIndexOfMarketChannel = _cursor.getColumnIndexOrThrow("market_channel");
      final int _cursorIndexOfPrimaryMicroSegment = _cursor.getColumnIndexOrThrow("primaryMicroSegment");
      final int _cursorIndexOfIndCode = _cursor.getColumnIndexOrThrow("ind_code");
      // The result size is the number of matching rows, which can exceed the array length when
      // several outlets share an account.
      final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Outlet _item;
        _item = new Outlet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAccount;
        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpMaterial_listing;
        _tmpMaterial_listing = _cursor.getString(_cursorIndexOfMaterialListing);
        _item.setMaterial_listing(_tmpMaterial_listing);
        final String _tmpSales_contact_cell;
        _tmpSales_contact_cell = _cursor.getString(_cursorIndexOfSalesContactCell);
        _item.setSales_contact_cell(_tmpSales_contact_cell);
        final String _tmpSales_sector;
        _tmpSales_sector = _cursor.getString(_cursorIndexOfSalesSector);
        _item.setSales_sector(_tmpSales_sector);
        final String _tmpSalesOffice;
        _tmpSalesOffice = _cursor.getString(_cursorIndexOfSalesOffice);
        _item.setSalesOffice(_tmpSalesOffice);
        final String _tmpMlp_indicator;
        _tmpMlp_indicator = _cursor.getString(_cursorIndexOfMlpIndicator);
        _item.setMlp_indicator(_tmpMlp_indicator);
        final long _tmpOrder_lead_time;
        _tmpOrder_lead_time = _cursor.getLong(_cursorIndexOfOrderLeadTime);
        _item.setOrder_lead_time(_tmpOrder_lead_time);
        final long _tmpChecklist_id;
        _tmpChecklist_id = _cursor.getLong(_cursorIndexOfChecklistId);
        _item.setChecklist_id(_tmpChecklist_id);
        final String _tmpShow_order_indicator;
        _tmpShow_order_indicator = _cursor.getString(_cursorIndexOfShowOrderIndicator);
        _item.setShow_order_indicator(_tmpShow_order_indicator);
        final String _tmpClass_of_trade;
        _tmpClass_of_trade = _cursor.getString(_cursorIndexOfClassOfTrade);
        _item.setClass_of_trade(_tmpClass_of_trade);
        final double _tmpCreditLimit;
        _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
        _item.setCreditLimit(_tmpCreditLimit);
        final double _tmpAvailable_credit;
        _tmpAvailable_credit = _cursor.getDouble(_cursorIndexOfAvailableCredit);
        _item.setAvailable_credit(_tmpAvailable_credit);
        final String _tmpLast_updated_date;
        _tmpLast_updated_date = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        _item.setLast_updated_date(_tmpLast_updated_date);
        final String _tmpLos_link;
        _tmpLos_link = _cursor.getString(_cursorIndexOfLosLink);
        _item.setLos_link(_tmpLos_link);
        final String _tmpLos_name;
        _tmpLos_name = _cursor.getString(_cursorIndexOfLosName);
        _item.setLos_name(_tmpLos_name);
        final String _tmpPo_type;
        _tmpPo_type = _cursor.getString(_cursorIndexOfPoType);
        _item.setPo_type(_tmpPo_type);
        final long _tmpSubtrade;
        _tmpSubtrade = _cursor.getLong(_cursorIndexOfSubtrade);
        _item.setSubtrade(_tmpSubtrade);
        final long _tmpCooler_verification_flag;
        _tmpCooler_verification_flag = _cursor.getLong(_cursorIndexOfCoolerVerificationFlag);
        _item.setCooler_verification_flag(_tmpCooler_verification_flag);
        final long _tmpRegion;
        _tmpRegion = _cursor.getLong(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final long _tmpProductListingsGroupId;
        _tmpProductListingsGroupId = _cursor.getLong(_cursorIndexOfProductListingsGroupId);
        _item.setProductListingsGroupId(_tmpProductListingsGroupId);
        final long _tmpMaxCapacity;
        _tmpMaxCapacity = _cursor.getLong(_cursorIndexOfMaxCapacity);
        _item.setMaxCapacity(_tmpMaxCapacity);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpDelivery_location;
        _tmpDelivery_location = _cursor.getString(_cursorIndexOfDeliveryLocation);
        _item.setDelivery_location(_tmpDelivery_location);
        final int _tmpClass_of_trade_id;
        _tmpClass_of_trade_id = _cursor.getInt(_cursorIndexOfClassOfTradeId);
        _item.setClass_of_trade_id(_tmpClass_of_trade_id);
        final int _tmpPo_length;
        _tmpPo_length = _cursor.getInt(_cursorIndexOfPoLength);
        _item.setPo_length(_tmpPo_length);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDate_modified(_tmpDate_modified);
        final String _tmpNielsen;
        _tmpNielsen = _cursor.getString(_cursorIndexOfNielsen);
        _item.setNielsen(_tmpNielsen);
        final String _tmpDivision;
        _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        _item.setDivision(_tmpDivision);
        final String _tmpNational_partner;
        _tmpNational_partner = _cursor.getString(_cursorIndexOfNationalPartner);
        _item.setNational_partner(_tmpNational_partner);
        final String _tmpRegional_partner;
        _tmpRegional_partner = _cursor.getString(_cursorIndexOfRegionalPartner);
        _item.setRegional_partner(_tmpRegional_partner);
        final String _tmpMarket_channel;
        _tmpMarket_channel = _cursor.getString(_cursorIndexOfMarketChannel);
        _item.setMarket_channel(_tmpMarket_channel);
        final String _tmpPrimaryMicroSegment;
        _tmpPrimaryMicroSegment = _cursor.getString(_cursorIndexOfPrimaryMicroSegment);
        _item.setPrimaryMicroSegment(_tmpPrimaryMicroSegment);
        final String _tmpInd_code;
        _tmpInd_code = _cursor.getString(_cursorIndexOfIndCode);
        _item.setInd_code(_tmpInd_code);
        _result.add(_item);
      }
      // Rows for all requested accounts come back mixed together in SQLite's order. Callers group
      // them by getAccount if needed.
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned last, as in every read method, so a
      // mapping error cannot leak either one.
      _cursor.close();
      _statement.release();
    }
  }
}
