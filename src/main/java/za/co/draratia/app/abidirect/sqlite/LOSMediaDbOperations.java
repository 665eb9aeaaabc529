/*
 * Stores and reads media records in the los_media SQLite table through a database obtained from
 * DataBaseWrapper, and keeps a local PNG in step with each "los" record's link. Callers must call
 * open before any query or write, because every method uses the database field that open sets, and
 * close when finished. Writes go through addMedia, which inserts a new row or passes an existing
 * id to updateMedia; both upper-case the description and return the row as re-read by getMedia.
 * The list queries share the same cursor walk and map each row with cursorToLOSMedia.
 */
package za.co.draratia.app.abidirect.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.los_model.LOSMedia;
import za.co.draratia.app.abidirect.utils.Utils;

public class LOSMediaDbOperations {

    /**
     * Log tag, the simple class name.
     */
    String TAG = LOSMediaDbOperations.class.getSimpleName();

    private DataBaseWrapper dbHelper;
    Context context;

    private SQLiteDatabase database;

    // Database fields
    protected static final String MEDIA_TABLE = "los_media";
    protected static final String KEY_ID = "id";
    protected static final String KEY_CLASS_OF_TRADE = "class_of_trade_id";
    protected static final String KEY_DESCRIPTION = "description";
    protected static final String KEY_MEDIA_TYPE = "media_type";
    protected static final String KEY_FILE_TYPE = "file_type";
    protected static final String KEY_DOOR_COUNT = "door_count";
    protected static final String KEY_LINK = "link";

    /**
     * Projection for full-row queries; cursorToLOSMedia looks columns up by name, so the order
     * here does not matter.
     */
    private String[] mediaColumns = {KEY_ID, KEY_CLASS_OF_TRADE, KEY_DESCRIPTION, KEY_MEDIA_TYPE, KEY_FILE_TYPE, KEY_DOOR_COUNT , KEY_LINK};

    public LOSMediaDbOperations(Context ctx) {
        dbHelper = new DataBaseWrapper(ctx);
        context = ctx;
    }

    /**
     * Must run before any other method; until then database is null.
     */
    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * True when at least one row has this id; only the row count is used, and the cursor is closed
     * before returning.
     */
    public boolean mediaExist(int id) {
        Cursor cursor = database.rawQuery("SELECT * from " + MEDIA_TABLE + " WHERE " + KEY_ID + "=?", new String[]{String.valueOf(id)});
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    /**
     * Reads the stored row first so its link can be compared with the incoming one before the row
     * is overwritten.
     */
    public LOSMedia updateMedia(LOSMedia losMedia) {
        LOSMedia media  = getMedia(losMedia.getId());
        ContentValues values = new ContentValues();
        // An id of 0 is left out of the values, so the id column is not rewritten in that case.
        if (losMedia.getId() != 0) values.put(KEY_ID, losMedia.getId());
        values.put(KEY_DOOR_COUNT, losMedia.getDoor_count());
        values.put(KEY_DESCRIPTION, losMedia.getDescription().toUpperCase());
        values.put(KEY_CLASS_OF_TRADE, losMedia.getClass_of_trade_id());
        values.put(KEY_FILE_TYPE, losMedia.getFile_type());
        values.put(KEY_MEDIA_TYPE, losMedia.getMedia_type());
        values.put(KEY_LINK, losMedia.getLink());
        // Only "los" media get a local image, named by the upper-cased description plus ".png";
        // for example "shelf a" becomes "SHELF A.png" under Downloads/los_media/los.
        if (losMedia.getMedia_type().equals("los")) {
            try {
                File fileToChk = new File("/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS + "/los_media/los/",
                        losMedia.getDescription().toUpperCase() + ".png");
                    // An existing file is replaced only when the link changed, while a missing
                    // file is always fetched. Any exception here is printed and the database
                    // update below still runs.
                    if (fileToChk.exists()) {
                        if (!media.getLink().equals(losMedia.getLink())) {
                            fileToChk.delete();
                            Utils.downloadLOSImage(context, losMedia.getLink(), losMedia.getDescription().toUpperCase() + ".png");
                        } else {
                            Log.e(TAG, "Media Links are the same: " + losMedia.getLink());
                        }
                    } else {
                        Utils.downloadLOSImage(context, losMedia.getLink(), losMedia.getDescription().toUpperCase() + ".png");
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Matches on the incoming id, so only the row with exactly losMedia.getId() is changed.
        database.update(MEDIA_TABLE, values, KEY_ID + "=?", new String[]{String.valueOf(losMedia.getId())});

        // Returns the row as stored after the update, not the object passed in.
        return getMedia(losMedia.getId());
    }

    /**
     * Insert-or-update keyed on id; unlike updateMedia, the insert branch does not fetch any
     * image.
     */
    public LOSMedia addMedia(LOSMedia losMedia) {
        ContentValues values = new ContentValues();
        LOSMedia resp;
        if (!mediaExist(losMedia.getId())) {
            if (losMedia.getId() != 0) values.put(KEY_ID, losMedia.getId());
            values.put(KEY_DOOR_COUNT, losMedia.getDoor_count());
            values.put(KEY_DESCRIPTION, losMedia.getDescription().toUpperCase());
            values.put(KEY_CLASS_OF_TRADE, losMedia.getClass_of_trade_id());
            values.put(KEY_FILE_TYPE, losMedia.getFile_type());
            values.put(KEY_MEDIA_TYPE, losMedia.getMedia_type());
            values.put(KEY_LINK, losMedia.getLink());

            // insert returns the new row id, which is then used to read the stored row back.
            long id = database.insert(MEDIA_TABLE, null, values);
            resp = getMedia(id);
        } else {
            resp = updateMedia(losMedia);
        }
        return resp;
    }

    /**
     * Returns null when no row has this id; otherwise maps the first row.
     */
    public LOSMedia getMedia(long id) {
        LOSMedia losMedia = null;

        Cursor cursor = database.query(MEDIA_TABLE,
                mediaColumns, KEY_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();

            if (cursor.getCount() > 0) {
                losMedia = cursorToLOSMedia(cursor);
            }
            cursor.close();
        }
        return losMedia;
    }

    public void deleteMedia(int id) {
        database.delete(MEDIA_TABLE, KEY_ID + "=?", new String[]{String.valueOf(id)});
    }

    /**
     * Collects only the ids of rows whose media_type is "los"; an empty result gives an empty
     * list, since moveToFirst on an empty cursor leaves it after the last row.
     */
    public List<Integer> getLOSMediaIDs() {
        Cursor cursor = database.query(MEDIA_TABLE,
                new String[]{KEY_ID}, KEY_MEDIA_TYPE + "=?", new String[]{String.valueOf("los")}, null, null, null, null);
        List<Integer> losMediaList = new ArrayList<>();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                losMediaList.add(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return losMediaList;
    }

    /**
     * Full rows whose media_type is "planogram", empty list when none match.
     */
    public List<LOSMedia> getPlanogramMedia() {
        Cursor cursor = database.query(MEDIA_TABLE,
                mediaColumns, KEY_MEDIA_TYPE + "=?", new String[]{String.valueOf("planogram")}, null, null, null, null);
        List<LOSMedia> losMediaList = new ArrayList<>();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                LOSMedia losMedia = cursorToLOSMedia(cursor);
                losMediaList.add(losMedia);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return losMediaList;
    }

    /**
     * Filters on file_type "pdf", not on media_type, so rows of any media type can be returned.
     */
    public List<LOSMedia> getLOSMedia() {
        Cursor cursor = database.query(MEDIA_TABLE,
                mediaColumns, KEY_FILE_TYPE + "=?", new String[]{String.valueOf("pdf")}, null, null, null, null);
        List<LOSMedia> losMediaList = new ArrayList<>();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                LOSMedia losMedia = cursorToLOSMedia(cursor);
                losMediaList.add(losMedia);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return losMediaList;
    }

    /**
     * Rows of media_type "los" for one class_of_trade_id.
     */
    public List<LOSMedia> getLOSMediaByCOT(int id) {
        Cursor cursor = database.query(MEDIA_TABLE,
                mediaColumns, KEY_MEDIA_TYPE + "=? AND " + KEY_CLASS_OF_TRADE + "=?", new String[]{String.valueOf("los"), String.valueOf(id)}
                , null, null, null, null);
        List<LOSMedia> losMediaList = new ArrayList<>();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                LOSMedia losMedia = cursorToLOSMedia(cursor);
                losMediaList.add(losMedia);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return losMediaList;
    }

    /**
     * Runs the same filter as getLOSMediaByCOT and returns the same rows.
     */
    public List<LOSMedia> getLOSMediaByCOTID(int id) {
        Cursor cursor = database.query(MEDIA_TABLE,
                mediaColumns, KEY_MEDIA_TYPE + "=? AND " + KEY_CLASS_OF_TRADE + "=?", new String[]{String.valueOf("los"), String.valueOf(id)}
                , null, null, null, null);
        List<LOSMedia> losMediaList = new ArrayList<>();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                LOSMedia losMedia = cursorToLOSMedia(cursor);
                losMediaList.add(losMedia);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return losMediaList;
    }

    /**
     * Looks up each column by name, so the cursor must come from a query projecting all of
     * mediaColumns; getColumnIndex returns -1 for a column that is absent.
     */
    protected LOSMedia cursorToLOSMedia(Cursor cursor) {
        LOSMedia n = new LOSMedia();
        n.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
        n.setDescription((cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION))));
        n.setClass_of_trade_id(cursor.getInt(cursor.getColumnIndex(KEY_CLASS_OF_TRADE)));
        n.setDoor_count(cursor.getInt(cursor.getColumnIndex(KEY_DOOR_COUNT)));
        n.setFile_type(cursor.getString(cursor.getColumnIndex(KEY_FILE_TYPE)));
        n.setMedia_type(cursor.getString(cursor.getColumnIndex(KEY_MEDIA_TYPE)));
        n.setLink(cursor.getString(cursor.getColumnIndex(KEY_LINK)));
        return n;
    }
}
