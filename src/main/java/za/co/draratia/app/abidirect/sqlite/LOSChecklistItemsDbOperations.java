/*
 * Data access for checklist_item rows, with the same lifecycle as the checklist class: its own
 * DataBaseWrapper, a database field set by open(), and cursorToChecklistItem turning each row into
 * a LOSChecklistItem and logging it as JSON. Items are found by id, by checklist_id, by sample
 * object sorted on ordering, or all at once. addChecklistItem inserts only when the id is absent,
 * and in both branches returns the row as stored.
 */
package za.co.draratia.app.abidirect.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.los_model.LOSChecklistItem;

public class LOSChecklistItemsDbOperations {
    private SQLiteDatabase database;
    private DataBaseWrapper dbHelper;
    String TAG = "LOSChecklistItemsDbOperations";

    protected static final String CHECKLIST_ITEM_TABLE = "checklist_item";
    protected static final String KEY_ID = "id";
    protected static final String KEY_CHECKLIST_ID = "checklist_id";
    protected static final String KEY_DESCRIPTION = "description";
    protected static final String KEY_MANDOTORY = "mandatory";
    protected static final String KEY_ORDERING = "ordering";


    /**
     * Same text as DataBaseWrapper.createChecklistItemTable, which DataBaseWrapper.onCreate runs
     * to create the table.
     */
    public static String createTable = "CREATE TABLE checklist_item (id integer PRIMARY KEY, checklist_id integer," +
            " description text, mandatory integer, ordering integer)";


    public LOSChecklistItemsDbOperations(Context ctx) {
        dbHelper = new DataBaseWrapper(ctx);
    }


    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Columns are read back by name, so this order differing from the table's has no effect.
     */
    private String[] columns = {KEY_ID, KEY_DESCRIPTION, KEY_CHECKLIST_ID,  KEY_MANDOTORY, KEY_ORDERING};

    // check if checklist item exist
    public boolean checklistItemExist(int id){
        int count = 0;
        String selectQuery = "SELECT * from "+CHECKLIST_ITEM_TABLE+" WHERE id=?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        count = cursor.getCount();
        // Gson turns the int count into its decimal text, e.g. 1 becomes "1".
        Log.i(TAG, "Existing LOSChecklistItem: "+ new Gson().toJson(cursor.getCount()));
        cursor.close();
        if(count>0)
            return true;
        else
            return false;
    }

    // add a checklist item
    public LOSChecklistItem addChecklistItem(LOSChecklistItem c){
        Log.i(TAG, "ADD: "+ new Gson().toJson(c) );
        LOSChecklistItem resp;
        ContentValues cv = new ContentValues();
        if (!checklistItemExist(c.getId())){
            // Id 0 is left out so SQLite assigns the rowid; other ids are kept as given.
            if(c.getId() != 0)
                cv.put(KEY_ID, c.getId());
            cv.put( KEY_CHECKLIST_ID, c.getChecklist_id());
            cv.put(KEY_DESCRIPTION, c.getDescription());
            cv.put(KEY_MANDOTORY,c.getMandatory());
            cv.put(KEY_ORDERING, c.getOrdering());
            long id = database.insert(CHECKLIST_ITEM_TABLE,null,cv);
            // A failed insert returns -1, and getChecklistItem(-1) yields null.
            resp = getChecklistItem(id);
        } else{
            Log.i(TAG, "LOSChecklist Item exists");
            // Unlike the checklist class, an existing item is re-read, so the caller gets the
            // stored values rather than the argument.
            resp = getChecklistItem(c.getId());
        }
        return  resp;
    }


    // get a single checklist  item object
    public LOSChecklistItem getChecklistItem(long id){
            LOSChecklistItem c = null;
        Cursor cursor = null;
            cursor = database.query(CHECKLIST_ITEM_TABLE,
                    columns, KEY_ID + "=?", new String[]{ String.valueOf(id)}, null, null, null, null);
            if(cursor!= null){
                cursor.moveToFirst();
                if(cursor.getCount()>0) {
                    c = cursorToChecklistItem(cursor);
                }
                // Make sure to close the cursor
                cursor.close();
            }
            return c;

    }


    //get  a list of checklist item under a particular checklist Id
    public List<LOSChecklistItem> getChecklistItemByChecklist(int id){
        List<LOSChecklistItem> resp = new ArrayList<>();
        // The int id is concatenated into the SQL, so only digits and a minus sign enter it. No
        // ORDER BY, so item order is whatever SQLite returns.
        String selectQuery = "select * from "+CHECKLIST_ITEM_TABLE+" where checklist_id="+id;
        Cursor cursor = database.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LOSChecklistItem item = cursorToChecklistItem(cursor);
            resp.add(item);
            cursor.moveToNext();

        }
        cursor.close();
        return resp;

    }

    // get all checklist items by example
    public List<LOSChecklistItem> getAllByExample(LOSChecklistItem exampleObj){
        StringBuilder selection = new StringBuilder();
        selection.append("1=1");
        List<String> params = new ArrayList<String>();
        // Fields count as set only when above 0 or non-null, so a mandatory or ordering of 0
        // cannot be searched for; an empty sample returns every item.
        if(exampleObj.getId() > 0){
            selection.append(" AND ");
            selection.append(KEY_ID +"=? ");
            params.add(String.valueOf(exampleObj.getId()));
        }
        if(exampleObj.getChecklist_id() > 0){
            Log.i(TAG, "LOSChecklist ID is set: "+exampleObj.getChecklist_id());
            selection.append(" AND ");
            selection.append(KEY_CHECKLIST_ID+"=? ");
            params.add(String.valueOf(exampleObj.getChecklist_id()));
        }
        if(exampleObj.getDescription() != null){
            selection.append(" AND ");
            selection.append(KEY_DESCRIPTION+"=? ");
            params.add(String.valueOf(exampleObj.getDescription()));
        }
        if(exampleObj.getOrdering() > 0){
            selection.append(" AND ");
            selection.append(KEY_ORDERING+"=? ");
            params.add(String.valueOf(exampleObj.getOrdering()));
        }
        if (exampleObj.getMandatory() > 0){
            selection.append(" AND ");
            selection.append(KEY_MANDOTORY+"=? ");
            params.add(String.valueOf(exampleObj.getMandatory()));
        }

        String[] selectionArgs = new String[params.size()];
        selectionArgs = params.toArray(selectionArgs);
        List<LOSChecklistItem> items = new ArrayList<>();
        Cursor cursor = database.query(CHECKLIST_ITEM_TABLE,
                columns, selection.toString(), selectionArgs, null, null, KEY_ORDERING +" ASC");

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LOSChecklistItem item = cursorToChecklistItem(cursor);
            items.add(item);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return items;

    }


    // return a list of all checklist item
    public List<LOSChecklistItem> getChecklistAllItem(){
        List<LOSChecklistItem> resp = new ArrayList<>();
        Cursor cursor = null;
        cursor = database.query(CHECKLIST_ITEM_TABLE,
                columns, null, null, null, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LOSChecklistItem item = cursorToChecklistItem(cursor);
            resp.add(item);
            cursor.moveToNext();

        }
        cursor.close();
        return resp;
    }

    // return the checklist items of the given checklist, filtered while reading all rows
    public List<LOSChecklistItem> getChecklistAllItem(int id){
        List<LOSChecklistItem> resp = new ArrayList<>();
        Cursor cursor = null;
        // Reads every item row and keeps those whose checklist_id equals id: the same rows as
        // getChecklistItemByChecklist, but after scanning the whole table in Java.
        String selectQuery = "select * from "+CHECKLIST_ITEM_TABLE;
        cursor = database.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            if(cursor.getInt(cursor.getColumnIndex(KEY_CHECKLIST_ID))==id) {

                LOSChecklistItem item = cursorToChecklistItem(cursor);
                resp.add(item);
            }
            cursor.moveToNext();

        }
        cursor.close();
        return resp;
    }


    // helper method to parse cursor to model
    protected LOSChecklistItem cursorToChecklistItem(Cursor cursor) {
        LOSChecklistItem c = new LOSChecklistItem();
        // Columns are looked up by name, which works both for the projection in columns and for
        // SELECT *.
        c.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
        c.setChecklist_id(cursor.getInt(cursor.getColumnIndex(KEY_CHECKLIST_ID)));
        c.setDescription(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION)));
        c.setMandatory(cursor.getInt(cursor.getColumnIndex(KEY_MANDOTORY)));
        c.setOrdering(cursor.getInt(cursor.getColumnIndex(KEY_ORDERING)));
        // Every row read is logged, so a list of n items writes n log lines.
        Log.i(TAG, "Selected LOSChecklist Item: "+new Gson().toJson(c));
        return c;
    }
}
