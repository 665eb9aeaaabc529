/*
 * Shows a grid of 100 by 100 thumbnails, one for each planogram media row in the database. Each
 * image is loaded from full.png inside a folder named after the row's description, under the app's
 * external los_media directory. onCreate builds the LSMHolder items and hands them to
 * LSMGridViewAdapter, and getResizedBitmap does the scaling. traverse adds one more item from a
 * folder's files and rebuilds the adapter.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.los_adapter.LSMGridViewAdapter;
import za.co.draratia.app.abidirect.los_model.LOSMedia;
import za.co.draratia.app.abidirect.los_model.LSMHolder;

public class PickLSMActivity extends Activity {

    /**
     * Static, so it holds the last value set by any instance; onCreate sets it before building any
     * paths.
     */
    public static String filePath;

    Bitmap bitmapOne;
    Bitmap bitmapTwo;
    GridView gridView;
    LSMGridViewAdapter customGridAdapter;
    ArrayList<LSMHolder> gridArray = new ArrayList<>();
    String TAG = "PickLSMActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_lsm);
        gridView = findViewById(R.id.lsm_image_grid);
        // Paths take the form external files directory, then los_media, then the description, then
        // full.png.
        filePath = getExternalFilesDir(null) + "/los_media/";
        List<LOSMedia> list = AbiApplication.db.losMediaDAO().getAllPlannogram();
        for (LOSMedia l : list)
        {
            try {
                File file = new File(filePath + l.getDescription() + "/full.png");
                Log.i(TAG, "FilePath: " + file.getAbsolutePath());
                bitmapOne = BitmapFactory.decodeFile(file.getPath());
                // If the file is missing or unreadable, decodeFile returns null and
                // getResizedBitmap throws on it. The catch below then skips that row, so the grid
                // only holds images that loaded.
                gridArray.add(new LSMHolder(getResizedBitmap(bitmapOne, 100, 100), l.getDescription(), l.getId(), l.getClass_of_trade_id()));
            }catch (Exception e){}
        }
        customGridAdapter = new LSMGridViewAdapter(this, R.layout.lsm_row_grid, gridArray);
        gridView.setAdapter(customGridAdapter);
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept: a 400 by 200 image gets
     * factors 0.25 and 0.5 and becomes 100 by 100. Height comes before width in the parameters.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // Create matrix for the manipulation
        Matrix matrix = new Matrix();
        // Resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);
        // Recreate the new bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    /**
     * Traverse through all files n dirs, check if it is file or sub dir
     */
    public void traverse(File dir, String name, int id, int cID) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            Log.i(TAG, new Gson().toJson(files));

            // Each file is decoded into bitmapOne in turn, so only the last one decoded reaches
            // the holder added after the loop.
            for (int i = 0; i < files.length; ++i) {

                File file = files[i];

                // Sub folders are only logged, not entered
                if (file.isDirectory()) {
                    Log.i(TAG, file.getName() + ": is a directory...: " + file.getAbsolutePath());
                } else { //If file, log its name and decode it

                    Log.i(TAG, file.getName() + ": is a file...: " + file.getAbsolutePath());

                    try {
                        synchronized (this) {
                            bitmapOne = BitmapFactory.decodeFile(file.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String courseCode = file.getName().substring(0, file.getName().lastIndexOf('.'));
                }
            }

            // Adds a single item for the whole folder, then replaces the adapter so the grid shows
            // it.
            gridArray.add(new LSMHolder(getResizedBitmap(bitmapOne, 100, 100), name, id, cID));
            customGridAdapter = new LSMGridViewAdapter(this, R.layout.lsm_row_grid, gridArray);
            gridView.setAdapter(customGridAdapter);
        }
    }
}
