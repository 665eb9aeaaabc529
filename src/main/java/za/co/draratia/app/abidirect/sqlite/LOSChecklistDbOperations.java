/*
 * Data access for the checklist table. Each instance owns its own DataBaseWrapper; open() stores a
 * writable connection in the database field and close() releases it. open() must come before every
 * query or write, because calling a method on the still-null field throws. Every read turns rows
 * into LOSChecklist objects through cursorToChecklist. addChecklist checks whether the id exists
 * and reads an inserted row back through getChecklist. The two by-example methods turn the set
 * fields of a sample object into AND-ed conditions with bound arguments.
 */
package za.co.draratia.app.abidirect.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.los_model.LOSChecklist;

/**
 *
 * class for DAO operations on checklist table
 *
 */
public class LOSChecklistDbOperations {
    private SQLiteDatabase database;
    private DataBaseWrapper dbHelper;
    String TAG = "LOSChecklistDbOperations";
    protected static final String CHECKLIST_TABLE = "checklist";
    protected static final String KEY_ID = "id";
    protected static final String CLASS_OF_TRADE = "class_of_trade_id";
    protected static final String KEY_DESCRIPTION = "description";
    protected static final String KEY_EFFECTIVE_DATE = "effective_date";
    protected static final String KEY_EXPIRY_DATE = "expiry_date";
    protected static final String KEY_DEFAULT_ALL_CUSTOMERS = "default_all_customers";


    /**
     * Projection used by every query here; cursorToChecklist looks columns up by name, so their
     * order does not matter.
     */
    private String[] checklistColumns = {KEY_ID, CLASS_OF_TRADE, KEY_DESCRIPTION,
            KEY_EFFECTIVE_DATE, KEY_EXPIRY_DATE, KEY_DEFAULT_ALL_CUSTOMERS};


    public LOSChecklistDbOperations(Context ctx){
        dbHelper = new DataBaseWrapper(ctx);
    }


    /**
     * getWritableDatabase creates the file or runs onCreate/onUpgrade when needed, so the first
     * open can do schema work.
     */
    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }


    // check if checklist exist
    public boolean checklistExist(int id){

        int count = 0;
        String selectQuery = "SELECT * from "+CHECKLIST_TABLE+" WHERE id=?";
        // The id is bound as an argument; since id is the primary key the count is 0 or 1.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        count = cursor.getCount();
        cursor.close();
        if(count>0)
            return true;
        else
            return false;
    }

    // add a checklist
    public LOSChecklist addChecklist(LOSChecklist c){
        LOSChecklist resp = new LOSChecklist();
        ContentValues cv = new ContentValues();
        // For an id of 0 this normally finds no row, so the insert branch runs.
        if (!checklistExist(c.getId())){
            // Leaving id out when it is 0 lets SQLite assign the next rowid; any other id is
            // stored as given, e.g. 42 becomes row 42.
            if(c.getId() != 0)
                cv.put(KEY_ID, c.getId());
            cv.put( CLASS_OF_TRADE, c.getClass_of_trade());
            cv.put(KEY_DESCRIPTION, c.getDescription());
            cv.put(KEY_EFFECTIVE_DATE,c.getEffective_date());
            cv.put(KEY_EXPIRY_DATE, c.getExpiry_date());
            cv.put(KEY_DEFAULT_ALL_CUSTOMERS, c.getDefault_all_customers());
            // insert returns the new rowid, or -1 on failure, in which case getChecklist finds no
            // row and the method returns null.
            long id = database.insert(CHECKLIST_TABLE,null,cv);
            resp = getChecklist(id);
        } else{
            Log.i(TAG, "LOSChecklist exists");
            // An existing row is not updated; the caller gets its own argument back, not the
            // stored values.
            resp = c;
        }
        return  resp;
    }

    // get the checklists whose ids are in the given list
    public List<LOSChecklist> getAllWithIds(long[] ids){
        List<LOSChecklist> checklists = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        // Seeding the list with 0 keeps the SQL valid when ids is empty: an empty array gives "id
        // IN (0)" and {3, 7} gives "id IN (0,3,7)". The values are longs, so only digits and minus
        // signs enter the SQL.
        selection.append(KEY_ID).append(" IN (0");
        for(int i = 0; i < ids.length; i++){
            selection.append(",");
            selection.append(String.valueOf(ids[i]));
        }
        selection.append(")");
        Cursor cursor = database.query(CHECKLIST_TABLE,
                checklistColumns, selection.toString(), null, null, null, null);

        // On an empty cursor moveToFirst leaves it past the last row, so the loop never runs and
        // an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LOSChecklist checklist = cursorToChecklist(cursor);
            checklists.add(checklist);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return checklists;
    }

    //get all checklist
    public List<LOSChecklist> getAll(){
        List<LOSChecklist> checklists = new ArrayList<>();
        Cursor cursor = database.query(CHECKLIST_TABLE,
                checklistColumns, null, null, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LOSChecklist checklist = cursorToChecklist(cursor);
            checklists.add(checklist);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return checklists;
    }

    // delete a checklist
    public void deleteChecklist(long id) {
        // Only the checklist row goes; checklist_item rows with this checklist_id stay, since the
        // schema declares no foreign keys.
        database.delete(CHECKLIST_TABLE, KEY_ID
                + "=?", new String[]{String.valueOf(id)});
    }

    // query a local checklist
    public LOSChecklist getChecklist(long id) {
        LOSChecklist checklist = null;
        // The result stays null when no row has this id.
        Cursor cursor = database.query(CHECKLIST_TABLE,
                checklistColumns, KEY_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);

        if( cursor != null){
            cursor.moveToFirst();
            if(cursor.getCount()>0){
                checklist = cursorToChecklist(cursor);
            }
            // Make sure to close the cursor
            cursor.close();
        }

        return checklist;
    }

    // update a checklist
    public int updateChecklist(LOSChecklist checklist){
        // Only description, the two dates and default_all_customers are written; id is used only
        // in the WHERE clause. The return value is the number of rows changed, 0 when no row has
        // the id.
        ContentValues cv = new ContentValues();
        cv.put(KEY_DESCRIPTION, checklist.getDescription());
        cv.put(KEY_EFFECTIVE_DATE,checklist.getEffective_date());
        cv.put(KEY_EXPIRY_DATE, checklist.getExpiry_date());
        cv.put(KEY_DEFAULT_ALL_CUSTOMERS, checklist.getDefault_all_customers());
        return database.update(CHECKLIST_TABLE, cv, KEY_ID+"=?", new String[]{String.valueOf(checklist.getId())});
    }

    // get all checklist by example
    public List<LOSChecklist> getAllByExample(LOSChecklist exampleObj){
        StringBuilder selection = new StringBuilder();
        // "1=1" lets every later condition be appended with " AND ", and with no conditions the
        // query matches every row.
        selection.append("1=1");
        List<String> params = new ArrayList<String>();

        // Numbers count as set only when above 0 and strings only when non-null, so a sample
        // cannot search for 0 or null. Example: id 0, description "A", default_all_customers 1
        // gives "1=1 AND description=? AND default_all_customers=?" with args ["A", "1"].
        if(exampleObj.getId() > 0){
            selection.append(" AND ");
            selection.append(KEY_ID +"=? ");
            params.add(String.valueOf(exampleObj.getId()));
        }

        if(exampleObj.getDescription() != null){
            selection.append(" AND ");
            selection.append(KEY_DESCRIPTION+"=? ");
            params.add(String.valueOf(exampleObj.getDescription()));
        }


        if(exampleObj.getEffective_date() != null){
            selection.append(" AND ");
            selection.append(KEY_EFFECTIVE_DATE+"=? ");
            params.add(String.valueOf(exampleObj.getEffective_date()));
        }

        if (exampleObj.getExpiry_date() != null){
            selection.append(" AND ");
            selection.append(KEY_EXPIRY_DATE+"=? ");
            params.add(String.valueOf(exampleObj.getExpiry_date()));
        }

        if (exampleObj.getDefault_all_customers() > 0){
            selection.append(" AND ");
            selection.append(KEY_DEFAULT_ALL_CUSTOMERS+"=? ");
            params.add(String.valueOf(exampleObj.getDefault_all_customers()));
        }





        // Arguments were added in the same order as their placeholders, which is the order SQLite
        // binds them in.
        String[] selectionArgs = new String[params.size()];
        selectionArgs = params.toArray(selectionArgs);

        List<LOSChecklist> checklists = new ArrayList<>();
        Cursor cursor = database.query(CHECKLIST_TABLE,
                checklistColumns, selection.toString(), selectionArgs, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LOSChecklist checklist = cursorToChecklist(cursor);
            checklists.add(checklist);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return checklists;
    }

    // get the first checklist matching the example
    public LOSChecklist getByExample( LOSChecklist exampleObj){
        // Builds the same filter as getAllByExample but returns only one row, or null when nothing
        // matches.
        StringBuilder selection = new StringBuilder();
        selection.append("1=1");
        List<String> params = new ArrayList<String>();

        if(exampleObj.getId() > 0){
            selection.append(" AND ");
            selection.append(KEY_ID +"=? ");
            params.add(String.valueOf(exampleObj.getId()));
        }

        if(exampleObj.getDescription() != null){
            selection.append(" AND ");
            selection.append(KEY_DESCRIPTION+"=? ");
            params.add(String.valueOf(exampleObj.getDescription()));
        }


        if(exampleObj.getEffective_date() != null){
            selection.append(" AND ");
            selection.append(KEY_EFFECTIVE_DATE+"=? ");
            params.add(String.valueOf(exampleObj.getEffective_date()));
        }

        if (exampleObj.getExpiry_date() != null){
            selection.append(" AND ");
            selection.append(KEY_EXPIRY_DATE+"=? ");
            params.add(String.valueOf(exampleObj.getExpiry_date()));
        }

        if (exampleObj.getDefault_all_customers() > 0){
            selection.append(" AND ");
            selection.append(KEY_DEFAULT_ALL_CUSTOMERS+"=? ");
            params.add(String.valueOf(exampleObj.getDefault_all_customers()));
        }





        String[] selectionArgs = new String[params.size()];
        selectionArgs = params.toArray(selectionArgs);
        // No ORDER BY is given, so with several matches the row returned is whichever SQLite
        // yields first.
        Cursor cursor = database.query(CHECKLIST_TABLE,
                checklistColumns, selection.toString(), selectionArgs, null, null, null);
        LOSChecklist checklist = null;
        if( cursor != null){
            cursor.moveToFirst();
            if(cursor.getCount()>0){
               checklist = cursorToChecklist(cursor);
            }
            cursor.close();
        }

        return checklist;
    }

    // helper method to parse cursor to model
    protected LOSChecklist cursorToChecklist(Cursor cursor) {
        // Each column is found by name with getColumnIndex, so the cursor must include id,
        // description, both dates and default_all_customers, as checklistColumns does.
        LOSChecklist checklist = new LOSChecklist();
        checklist.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
        checklist.setDescription(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION)));
        checklist.setEffective_date(cursor.getString(cursor.getColumnIndex(KEY_EFFECTIVE_DATE)));
        checklist.setExpiry_date(cursor.getString(cursor.getColumnIndex(KEY_EXPIRY_DATE)));
        checklist.setDefault_all_customers(cursor.getInt(cursor.getColumnIndex(KEY_DEFAULT_ALL_CUSTOMERS)));

        return checklist;
    }
}
