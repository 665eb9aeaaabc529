/*
 * Defines and creates the local SQLite schema (file losDB.sqlite, version 1) that the checklist,
 * item and option data access classes open through this helper. On a fresh file the platform calls
 * onCreate, which runs the five CREATE TABLE statements. A change of db_version makes the platform
 * call onUpgrade instead, which drops every table and rebuilds the empty schema.
 */
package za.co.draratia.app.abidirect.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Class for helping local databases management
 */
public class DataBaseWrapper extends SQLiteOpenHelper {

    /**
     * Passed to the helper constructor; raising it makes the next open run onUpgrade, which
     * discards all stored rows.
     */
    public static int db_version = 1;
    public static String db_name = "losDB.sqlite";

    public DataBaseWrapper(Context context) {
        super(context, db_name, null, db_version);
    }
    /**
     * id is an integer PRIMARY KEY, so SQLite uses it as the rowid and assigns one when an insert
     * leaves it out.
     */
    public static String createChecklistTable = "CREATE TABLE checklist (id integer PRIMARY KEY, class_of_trade_id integer," +
            " description text, effective_date text, expiry_date text, default_all_customers integer)";

    public static String createLOStable = "CREATE TABLE los (id integer PRIMARY KEY, account text," +
            " los_name text, link text)";


    public static String createChecklistItemTable = "CREATE TABLE checklist_item (id integer PRIMARY KEY, checklist_id integer," +
            " description text, mandatory integer, ordering integer)";

    public static String createChecklistOptionTable = "CREATE TABLE checklist_option (id integer PRIMARY KEY, checklist_item_id integer," +
            " description text, ordering integer, option_description text)";

    public static String losMedia = "create table los_media (id integer primary key, media_type text, file_type text," +
            " class_of_trade_id integer, description text, door_count int, link text)";

    @Override
    public void onCreate(SQLiteDatabase db) {

        //create the checklist table
        db.execSQL(createChecklistTable);

        // create the checklist item table
        db.execSQL(createChecklistItemTable);

        // create the checklist option table
        db.execSQL(createChecklistOptionTable);

        // create the los media table
        db.execSQL(losMedia);

        // create the losTable
        db.execSQL(createLOStable);

        Log.i("DataBaseWrapper", "Databases recreated...");



    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables are dropped rather than altered, so no data survives an upgrade; IF EXISTS stops
        // a missing table from making the upgrade fail.
        db.execSQL("DROP TABLE IF EXISTS checklist");
        db.execSQL("DROP TABLE IF EXISTS checklist_item");
        db.execSQL("DROP TABLE IF EXISTS checklist_option");
        db.execSQL("drop table if exists los_media");
        db.execSQL("drop table if exists los");
        // Rebuilding goes through onCreate so an upgraded database gets exactly the fresh-install
        // schema.
        onCreate(db);
    }
}
