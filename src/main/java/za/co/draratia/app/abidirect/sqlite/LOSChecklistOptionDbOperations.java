/*
 * Data access for checklist_option rows, each tied to an item through checklist_item_id. Like the
 * other data access classes, it owns a DataBaseWrapper, needs open() before use, and maps rows
 * with cursorToChecklistOption. addChecklistOption consults checklistOptionExist and then reads
 * the row back with getChecklistOption. The options of one item can be fetched with a bound
 * argument or with the id concatenated into the SQL; both return the same rows.
 */
package za.co.draratia.app.abidirect.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.los_model.LOSChecklistOption;

/**
 *
 * Class for operations on checklist_option
 */
public class LOSChecklistOptionDbOperations {
    private SQLiteDatabase database;
    private DataBaseWrapper dbHelper;
    String TAG = "LOSChecklistOptionDbOperations";

    protected static final String CHECKLIST_OPTION_TABLE = "checklist_option";
    protected static final String KEY_ID = "id";
    protected static final String KEY_CHECKLIST_ITEM_ID = "checklist_item_id";
    protected static final String KEY_DESCRIPTION = "description";
    protected static final String KEY_OPTION_DESCRIPTION = "option_description";
    protected static final String KEY_ORDERING = "ordering";

    public LOSChecklistOptionDbOperations(Context ctx) {
        dbHelper = new DataBaseWrapper(ctx);
    }


    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }


    /**
     * Read by name in cursorToChecklistOption, so the order here is free.
     */
    private String[] columns = {KEY_ID, KEY_CHECKLIST_ITEM_ID, KEY_DESCRIPTION, KEY_ORDERING,
            KEY_OPTION_DESCRIPTION};

    // add a checklist option
    public LOSChecklistOption addChecklistOption(LOSChecklistOption c){
        // Overwritten in both branches: the result is the stored row, or null when insert fails
        // and returns -1.
        LOSChecklistOption resp = new LOSChecklistOption();
        ContentValues cv = new ContentValues();
        if (!checklistOptionExist(c.getId())){
            // Id 0 is omitted so SQLite assigns the rowid.
            if(c.getId() != 0)
                cv.put(KEY_ID, c.getId());
            // The model's checklist_items_id maps to the checklist_item_id column, here and in
            // cursorToChecklistOption.
            cv.put( KEY_CHECKLIST_ITEM_ID, c.getChecklist_items_id());
            cv.put(KEY_DESCRIPTION, c.getDescription());
            cv.put(KEY_OPTION_DESCRIPTION,c.getOption_description());
            cv.put(KEY_ORDERING, c.getOrdering());
            long id = database.insert(CHECKLIST_OPTION_TABLE,null,cv);
            resp = getChecklistOption(id);
        } else{
            Log.i(TAG, "LOSChecklistOption exists");
            resp = getChecklistOption(c.getId());
        }
        return  resp;
    }

    // get a checklist option row
    public LOSChecklistOption getChecklistOption(long id){
        LOSChecklistOption c = null;
        // The result stays null when no row has this id.
        Cursor cursor = database.query(CHECKLIST_OPTION_TABLE,
                columns, KEY_ID + "=?", new String[]{ String.valueOf(id)}, null, null, null, null);
        if(cursor!= null){
            cursor.moveToFirst();
            if(cursor.getCount()>0)
                c = cursorToChecklistOption(cursor);
            // Make sure to close the cursor
            cursor.close();
        }
        return c;
    }



    //get  a list of checklist options under a particular checklist item Id
    public List<LOSChecklistOption> getChecklistOptionByItemTwo(int id){
        // The item id is bound as an argument; no ORDER BY is given, so options are not sorted by
        // ordering.
        Cursor cursor = database.query(CHECKLIST_OPTION_TABLE,
                columns, KEY_CHECKLIST_ITEM_ID+"=?", new String[]{ String.valueOf(id)}, null, null, null, null);
        List<LOSChecklistOption> resp = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            resp.add(cursorToChecklistOption(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return resp;

    }

    //get  a list of checklist options under a particular checklist item Id
    public List<LOSChecklistOption> getChecklistOptionByItem(int id){
        List<LOSChecklistOption> resp = new ArrayList<>();
        // Gives the same rows as getChecklistOptionByItemTwo, with the int id concatenated into
        // the SQL instead of bound.
        String selectQuery = "select * from "+ CHECKLIST_OPTION_TABLE +" where checklist_item_id="+id;
        Cursor cursor = database.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LOSChecklistOption item = cursorToChecklistOption(cursor);
            resp.add(item);
            cursor.moveToNext();

        }
        cursor.close();
        return resp;

    }


    protected LOSChecklistOption cursorToChecklistOption(Cursor cursor) {
        LOSChecklistOption c = new LOSChecklistOption();
        c.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
        c.setDescription(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION)));
        c.setChecklist_items_id(cursor.getInt(cursor.getColumnIndex(KEY_CHECKLIST_ITEM_ID)));
        c.setOption_description(cursor.getString(cursor.getColumnIndex(KEY_OPTION_DESCRIPTION)));
        c.setOrdering(cursor.getInt(cursor.getColumnIndex(KEY_ORDERING)));

        return c;
    }

    // checklistOption exist
    public boolean checklistOptionExist(int id){
        int count = 0;
        String selectQuery = "SELECT * from "+CHECKLIST_OPTION_TABLE+" WHERE id=?";
        // A count above zero means a row with this primary key exists; since id is the key it is
        // at most one.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        count = cursor.getCount();
        cursor.close();
        if(count>0)
            return true;
        else
            return false;
    }
}
