/*
 * Keeps one row per account in the los table and a local PDF named after each record, handed to
 * Utils.downloadLOSImage only when no file of that name exists yet. open must be called before any
 * other method, since they all use the database it sets. addMedia inserts or defers to updateMedia
 * by account, and getMedia reads a row back by account.
 */
package za.co.draratia.app.abidirect.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

import za.co.draratia.app.abidirect.los_model.LOS;
import za.co.draratia.app.abidirect.utils.Utils;

public class LOSOperations {

    private DataBaseWrapper dbHelper;
    Context context;

    private SQLiteDatabase database;

    /**
     * Projection for getMedia; cursorToLOSMedia reads these columns by name.
     */
    private String[] mediaColumns = {"id", "account", "link", "los_name"};

    public LOSOperations(Context ctx) {
        dbHelper = new DataBaseWrapper(ctx);
        context = ctx;
    }

    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Despite the parameter name, the match is on the account column.
     */
    public boolean mediaExist(String id) {
        Cursor cursor = database.rawQuery("SELECT * from los WHERE account=?", new String[]{String.valueOf(id)});
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    /**
     * A new account's row is inserted after the file step; an account already present is passed to
     * updateMedia instead.
     */
    public void addMedia(LOS los ) {
        ContentValues values = new ContentValues();
        if (!mediaExist(los.getAccount())) {
            values.put("account", los.getAccount());
            values.put("link", los.getLink());
            values.put("los_name", los.getName());
            try{
                // File name is the upper-cased name plus ".pdf"; an existing file is kept as is,
                // even if the link changed.
                File fileToChk = new File("/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS + "/los_media/los/",
                        los.getName().toUpperCase() + ".pdf");
                if (!fileToChk.exists()) {
                    Utils.downloadLOSImage(context, los.getLink(), los.getName().toUpperCase() + ".pdf");
                }
            }catch (Exception e){ e.printStackTrace();}

            // Runs even when the file step threw, because that exception is caught and printed
            // above.
            database.insert("los", null, values);
        } else {
            updateMedia(los);
        }
    }

    public void updateMedia(LOS los) {
        ContentValues values = new ContentValues();
        values.put("account", los.getAccount());
        values.put("link", los.getLink());
        values.put("los_name", los.getName());
        try{
            File fileToChk = new File("/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS + "/los_media/los/",
                    los.getName().toUpperCase() + ".pdf");
            if (!fileToChk.exists()) {
                Utils.downloadLOSImage(context, los.getLink(), los.getName().toUpperCase() + ".pdf");
            }
        }catch (Exception e){ e.printStackTrace();}
        // Updates every row with this account; rows for other accounts are untouched.
        database.update("los", values, "account=?", new String[]{los.getAccount()});
    }

    /**
     * Returns null both when no row matches the account and when the query throws; the finally
     * block closes the cursor either way.
     */
    public LOS getMedia(String id) {
        LOS losMedia = null;
        Cursor cursor = null;

        try {
            cursor = database.query("los",
                    mediaColumns, "account=?", new String[]{id}, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();

                if (cursor.getCount() > 0) {
                    losMedia = cursorToLOSMedia(cursor);
                }

            }
        } catch (NullPointerException n) {
            n.printStackTrace();
            losMedia = null;
        } catch (Exception e) {
            e.printStackTrace();
            losMedia = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return losMedia;
    }

    /**
     * Maps id, account, los_name and link by column name.
     */
    protected LOS cursorToLOSMedia(Cursor cursor) {
        LOS n = new LOS();
        n.setId(cursor.getInt(cursor.getColumnIndex("id")));
        n.setAccount((cursor.getString(cursor.getColumnIndex("account"))));
        n.setName(cursor.getString(cursor.getColumnIndex("los_name")));
        n.setLink(cursor.getString(cursor.getColumnIndex("link")));
        return n;
    }
}
