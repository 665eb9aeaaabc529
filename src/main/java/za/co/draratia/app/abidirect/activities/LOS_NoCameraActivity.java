/*
 * Shows the full planogram image for the directory passed in the "imagePath" extra, expecting a
 * file named full.png there. The traverse method decodes each file in a folder and shows the last
 * one it decoded.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.R;

public class LOS_NoCameraActivity extends Activity {

    Bitmap bitmap;
    List<Bitmap> bitmaps;
    ImageView noCameraPlannogramView;
    String TAG = "LOS_NoCameraActivity";
    String path;
    String folder;
    int plannogram_id;
    int class_of_trade_id;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.los_no_camera_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Without extras nothing is loaded, and the image view keeps whatever the layout gives it.
        Bundle extras = getIntent().getExtras();

        noCameraPlannogramView = (ImageView)findViewById(R.id.noCameraPlannogramView);

        if(extras != null){
            path = extras.getString("imagePath");
            folder = extras.getString("folder");
            plannogram_id = extras.getInt("planno_id");
            class_of_trade_id = extras.getInt("class_id");

            Log.i(TAG, "Image path: " + path);
            File f = new File(path+"/full.png");

            // decodeFile returns null when the file is missing or cannot be decoded, and the view
            // then shows no image.
            Bitmap b = BitmapFactory.decodeFile(f.getPath());

            noCameraPlannogramView.setImageBitmap(b);

        }
    }

    /**
     * Starts a new bitmaps list on each call and skips subdirectories. The image shown is the last
     * file decoded, and File.listFiles makes no promise about order.
     */
    public void traverse (File dir) {

        bitmaps = new ArrayList<>();
        if (dir.exists()) {
            File[] files = dir.listFiles();

            Log.i(TAG, new Gson().toJson(files));

            for (int i = 0; i < files.length; ++i) {

                File file = files[i];

                if (file.isDirectory()) {

                    Log.i(TAG, file.getName() + ": is a directory...: " + file.getAbsolutePath());
                } else {
                    try {

                        synchronized (this) {
                            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bitmaps.add(bitmap);
                }
            }
            noCameraPlannogramView.setImageBitmap(bitmap);
        }
    }

}
