/*
 * Fills a grid with 100 by 100 thumbnails, first from the files directly inside the JCG Camera
 * folder on external storage, then from images fetched through the system DownloadManager.
 * onCreate registers onComplete for download-complete broadcasts and onDestroy unregisters it.
 * onStart runs traverse while no adapter exists; traverse decodes the local files, enqueues two
 * downloads and only then creates the adapter over gridArray. Each finished download is decoded in
 * onComplete, appended to the same gridArray and announced with notifyDataSetChanged. The receiver
 * runs on the main thread after onStart returns, so the adapter already exists by then.
 */
package za.co.draratia.app.abidirect.los_fragments;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.GridView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.los_adapter.GridViewAdapter;
import za.co.draratia.app.abidirect.los_model.ItemHolder;

public class LOSPlanogramGallery extends Activity {
    GridView gridView;
    GridViewAdapter customGridAdapter;
    /**
     * Backing list of the adapter; traverse and onComplete both append to it.
     */
    ArrayList<ItemHolder> gridArray = new ArrayList<>();
    /**
     * Holds the latest full-size decode; every file and every download overwrites it.
     */
    Bitmap bitmap;
    String TAG = LOSPlanogramGallery.class.getSimpleName();
    List<String> downloadQueue;
    DownloadManager downloadmanager;
    long lastDownload;
    /**
     * Holds every id from downloadImage in enqueue order; onComplete only logs it and filters by
     * the id carried in the broadcast instead.
     */
    List<Long> lastDownloads;
    boolean downloading = false;
    /**
     * After traverse it holds the last loop index, 2.
     */
    int count;

    /**
     * Runs on every download-complete broadcast and queries the id of the download that finished.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            Log.i(TAG, "Last Download: " + new Gson().toJson(lastDownloads));
            downloading = false;
            DownloadManager.Query query = new DownloadManager.Query();
            // A missing extra gives -1, which matches no download, so the cursor is empty and is
            // only closed.
            query.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
            Cursor c = downloadmanager.query(query);
            if (c == null)
                Toast.makeText(getApplicationContext(), "Download not found!", Toast.LENGTH_LONG).show();
            else if (!c.moveToFirst()) {
                // the download was removed or cancelled
                c.close();
            } else {
                Log.d(getClass().getName(), "COLUMN_ID: " +
                        c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)));
                Log.d(getClass().getName(), "COLUMN_BYTES_DOWNLOADED_SO_FAR: " +
                        c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)));
                Log.d(getClass().getName(), "COLUMN_LAST_MODIFIED_TIMESTAMP: " +
                        c.getLong(c.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP)));
                Log.d(getClass().getName(), "COLUMN_LOCAL_URI: " +
                        c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                Log.d(getClass().getName(), "COLUMN_STATUS: " +
                        c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)));
                Log.d(getClass().getName(), "COLUMN_REASON: " +
                        c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON)));
                Log.i(TAG, "COLUMN LOCAL NAME: " + c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME)));
                // Only a row with a non-empty local path is decoded; the cursor is closed either
                // way.
                String localfile = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                if(localfile != null && !localfile.equals("")) {
                    File file = new File(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME)));
                    // The label is the file name up to its last dot. As in traverse, a name
                    // without a dot or an undecodable file is skipped.
                    try {
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        gridArray.add(new ItemHolder(getResizedBitmap(bitmap, 100, 100),
                                file.getName().substring(0, file.getName().lastIndexOf('.'))));
                        // The receiver runs on the main thread, so the adapter can be notified
                        // directly.
                        customGridAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                c.close();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_losplanogram_gallery);
        downloadQueue = new ArrayList<>();
        gridView = (GridView) findViewById(R.id.los_image_grid);
        lastDownloads = new ArrayList<>();
        // Registered once for the screen's life; the receiver queries the download manager.
        downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    protected void onDestroy() {
        // Once the receiver is unregistered, downloads that finish later no longer reach the grid.
        unregisterReceiver(onComplete);
        super.onDestroy();
    }

    @Override
    protected void onStart(){
        super.onStart();

        // The folder is listed and the downloads queued once; returning to the activity keeps
        // the grid as it is. A missing folder is looked for again on return.
        if (customGridAdapter != null) return;
        File dir = new File(Environment.getExternalStorageDirectory(),"JCG Camera");
        traverse(dir);
    }

    /**
     * Reads only the top level of dir: subdirectories are logged and passed over. A missing dir
     * returns without building the adapter.
     */
    public void traverse(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            Log.i(TAG, new Gson().toJson(files));
            for (int i = 0; i < files.length; ++i) {
                File file = files[i];
                if (file.isDirectory()) {
                    Log.i(TAG, file.getName() + ": is a directory...: " + file.getAbsolutePath());
                }
                else {
                    Log.i(TAG, file.getName() + ": is a file...: "+file.getAbsolutePath());
                    try{
                        // Shares the activity's lock with downloadImage, which is synchronized on
                        // this.
                        synchronized (this) {
                            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        }
                        // Label example: photo.png yields photo; README has no dot, so
                        // substring(0, -1) throws and the catch leaves it out.
                        gridArray.add(new ItemHolder(getResizedBitmap(bitmap, 100, 100),
                                file.getName().substring(0, file.getName().lastIndexOf('.'))));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            // Enqueues two URLs ending in 1.PNG and 2.PNG; each result comes back later through
            // onComplete.
            for(int i = 1; i <= 2; i++){
                String urlT = "http://planograms.example/media/planogram/3/lntdoor_lsmc_urban_5facings/" + i + ".PNG";
                Log.i(TAG, "URL: " + urlT);
                downloadImage(urlT);
                count = i;
            }

            // Built after the scan, so it starts with the local thumbnails; downloaded ones join
            // later.
            customGridAdapter = new GridViewAdapter(this, R.layout.row_grid, gridArray);
            gridView.setAdapter(customGridAdapter);
        }
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept: a 400 by 200 bitmap resized to
     * 100 by 100 gets factors 0.25 and 0.5. Height is the second parameter and width the third. A
     * null bm throws NullPointerException, which both callers catch. filter is false, so no
     * bilinear smoothing is applied.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    /**
     * Each call overwrites lastDownload. Every request is saved under the same name,
     * los_image.jpg.
     */
    private synchronized void downloadImage(String url) {
        downloading = true;
        downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("LOS Image");
        request.setDescription("Downloading");
        // The system notification shows progress and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "los_image.jpg");
        // The completion broadcast carries this id back to the receiver.
        lastDownload = downloadmanager.enqueue(request);
        // Grows by one id per call, so two per traverse.
        lastDownloads.add(lastDownload);
    }
}
