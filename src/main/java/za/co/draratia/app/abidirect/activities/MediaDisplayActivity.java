/*
 * Shows one downloaded media item (PDF, image, video, planogram folder) or a pager of "look of
 * success" images for a class of trade, based on the values passed in the launching Intent.
 * onCreate reads the extras into static fields and then either loads LOS images listed in the
 * database or builds a Media object and picks a display routine by its file type. Each display
 * routine hides the other views and, when the local file is absent, asks Utils.downloadMedia to
 * fetch it. Images for the pager become DynamicPlannogramFragment pages served by the inner
 * PagerAdapter, and the subtitle tracks the current page. The inner GetMediaFromUrl task and
 * DownloadCallBack form a download-then-display chain that updates the database and the cached
 * path before showing the file.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Media;
import za.co.draratia.app.abidirect.los_fragments.DynamicPlannogramFragment;
import za.co.draratia.app.abidirect.los_fragments.PageFragment;
import za.co.draratia.app.abidirect.los_model.LOSMedia;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class MediaDisplayActivity extends AppCompatActivity {

    String TAG = getClass().getSimpleName();

    /**
     * Keys for the Intent extras that onCreate reads; callers must put the values under these
     * exact keys.
     */
    public static final String DISPLAY_MEDIA_ID = "za.co.draratia.apps.media.mediaid";
    public static final String DISPLAY_MEDIA_MTYPE ="za.co.draratia.apps.media.mediamediatype";
    public static final String DISPLAY_MEDIA_FTYPE ="za.co.draratia.apps.media.mediafiletype";
    public static final String DISPLAY_MEDIA_DESCRIPTION ="za.co.draratia.apps.media.description";
    public static final String DISPLAY_MEDIA_LINK ="za.co.draratia.apps.media.medialink";
    public static final String DISPLAY_MEDIA_PATH ="za.co.draratia.apps.media.mediapath";

    /**
     * File type values compared against Media.getFiletype() in onCreate and in
     * DownloadCallBack.triggerPlayBack to choose how a file is shown.
     */
    public static final String IS_IMAGE = "image";
    public static final String IS_PDF = "pdf";
    public static final String IS_VIDEO = "video";
    public static final String IS_PLANNOGRAM = "planogram";

    /**
     * Static flag set by the display methods when the local file is missing, so that a download is
     * requested; it is shared by every instance of the screen.
     */
    public static boolean MEDIAREDOWNLOAD = false;

    /**
     * Static copies of the Intent extras; updateCacheMedia, which is static, overwrites the local
     * path after a download.
     */
    private static String mPLID, mPLDisplay, mPLLocalPath, mPLLink, mPLMediaType, mPLFileType;

    /**
     * Views held in static fields so the inner callback classes and the static members see the
     * same widgets that onCreate found.
     */
    private static VideoView mediaVideoDisplay;
    private static ImageView mediaImageDisplay;
    private static TextView mediaPdfDisplay;
    private static ViewPager viewPager;

    /**
     * Class-of-trade id used to query LOS media; it stays 0 when the extra is absent because
     * Bundle.getInt returns 0 by default.
     */
    private static int classOfTradeID;
    private GetMediaFromUrl getMediaFromUrl;

    DynamicPlannogramFragment dynamicLOSFragment;

    /**
     * Bitmaps decoded in onCreate for LOS mode and turned into pager pages by buildLOSs.
     */
    List<Bitmap> LOSImages;
    /**
     * Pages shown by PagerAdapter; both its size and its order drive the "n/total" subtitle.
     */
    List<PageFragment> pageFragmentList;

    PagerAdapter pagerAdapter;

    /**
     * Reads the extras, binds the views, then branches: the media type "LOS" leads to the pager of
     * class-of-trade images, and anything else is treated as a single Media item routed by file
     * type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_display);
        // Reset first because the static fields keep values from any earlier instance of this
        // screen.
        mPLID = "";
        mPLDisplay = "";
        mPLLocalPath = "";
        mPLLink = "";
        mPLMediaType = "";
        mPLFileType = "";

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            mPLID = intent.getExtras().getString(DISPLAY_MEDIA_ID);
            mPLMediaType =intent.getExtras().getString(DISPLAY_MEDIA_MTYPE);
            mPLFileType = intent.getExtras().getString(DISPLAY_MEDIA_FTYPE);
            mPLDisplay = intent.getExtras().getString(DISPLAY_MEDIA_DESCRIPTION);
            mPLLink = intent.getExtras().getString(DISPLAY_MEDIA_LINK);
            mPLLocalPath = intent.getExtras().getString(DISPLAY_MEDIA_PATH);
            // Guarded separately so a failure reading this extra does not stop the other extras
            // from being used.
            try{
                classOfTradeID = intent.getExtras().getInt("class_of_trade_id");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        mediaVideoDisplay = (VideoView) findViewById(R.id.mediaVideoDisplay);
        mediaImageDisplay = (ImageView) findViewById(R.id.mediaImageDisplay);
        viewPager = (ViewPager) findViewById(R.id.mediaPlannogramDisplay);

        mediaPdfDisplay = (TextView) findViewById(R.id.mediaPdfDisplay);

        // Closes the screen when a video reaches its end.
        mediaVideoDisplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.v("MEDIA TAG", "Done playing");
                finish();
            }
        });

        // LOS mode takes the title from the outlet's class of trade in the session and ignores the
        // single-item extras except for logging.
        if (mPLMediaType.equals("LOS")) {
            SessionManager sm = new SessionManager(getApplicationContext());
            setTitle(sm.getOutletInfo().getClass_of_trade().toUpperCase());

            Log.e(TAG, "Media Path: " + mPLLocalPath);
            // Each LOSMedia row names one PNG by its description, e.g. description "fridge" maps
            // to Download/los_media/los/fridge.png.
            List<LOSMedia> losMediaList = AbiApplication.db.losMediaDAO().getAllByCOT(classOfTradeID);

            LOSImages = new ArrayList<>();

            for(LOSMedia m : losMediaList){
                //Media path to passed is Download/los_media/los
                File fileToChk = new File(Environment.DIRECTORY_DOWNLOADS + "/los_media/los/", m.getDescription() + ".png");
                // The absolute form of this relative path is passed on and prefixed with the
                // storage root in addLOSImageToList; only files that exist end up in LOSImages.
                mPLLocalPath = fileToChk.getAbsolutePath();
                addLOSImageToList(mPLLocalPath);
            }

            // With no image found on disk the user is told to refresh and the screen closes
            // instead of showing an empty pager.
            if (LOSImages.isEmpty()){
                Toast.makeText(this, "Media not available, please Refresh", Toast.LENGTH_LONG).show();
                finish();
            }else{
                buildLOSs();
            }

        } else {
            // Rebuilds the Media item from the extras; the id extra must hold a decimal number for
            // Long.parseLong.
            Media med = new Media(Long.parseLong(mPLID), mPLMediaType, mPLFileType, mPLDisplay, mPLLink, mPLLocalPath);

            Log.e(TAG, "Media: " + new Gson().toJson(med));

            // Separate checks rather than else-if, but the four type strings differ, so at most
            // one routine runs.
            if (med.getFiletype().equals(IS_PDF)) {
                setTitle("PDF");
                displayPdf(med);
            }
            if (med.getFiletype().equals(IS_IMAGE)) {
                setTitle("Image");
                showImage(med);
            }
            if (med.getFiletype().equals(IS_PLANNOGRAM)) {
                setTitle("Plannograms");
                buildPlannograms();
            }
            if (med.getFiletype().equals(IS_VIDEO)) {
                setTitle("Video");
                playVideo(med);
            }
        }
    }

    /**
     * This method show pdf.
     */
    public void displayPdf(Media media) {
        // A PDF is never shown inside this screen: an existing file is handed to another app
        // through ACTION_VIEW, otherwise a download is requested.
        Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        if (isSDPresent) {
            mediaVideoDisplay.setVisibility(View.GONE);
            mediaImageDisplay.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            mediaVideoDisplay.suspend();

            // A null path, an empty path and a path to a missing file all lead to a download
            // request.
            if (media.getLocal_path() == null) {
                MEDIAREDOWNLOAD = true;
            } else if (!media.getLocal_path().isEmpty()) {
                File fileToChk = new File(media.getLocal_path());
                if (fileToChk.exists()) {
                    MEDIAREDOWNLOAD = false;

                    File f = new File(media.getLocal_path());
                    // Opens the file in whatever app handles it and closes this screen so back
                    // navigation skips the empty view.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri data = Uri.fromFile(f);
                    intent.setData(data);
                    startActivity(intent);
                    finish();
                } else {
                    MEDIAREDOWNLOAD = true;// do the download again
                }
            } else {
                MEDIAREDOWNLOAD = true;
            }

            // Downloading goes through the application context because this screen may already be
            // finishing.
            if (MEDIAREDOWNLOAD) {
                Utils.downloadMedia(getApplicationContext(), media);
            }
            Log.v("", "File is accessible.");
        } else {
            // storage not mounted
            Log.v("", "File not accessible.");
        }
    }

    /**
     * This method playback video.
     */
    public void playVideo(Media media) {
        // Only the video view stays visible; stopPlayback clears any earlier playback before the
        // new URI is set.
        mediaImageDisplay.setVisibility(View.GONE);
        mediaVideoDisplay.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        mediaVideoDisplay.stopPlayback();

        if (media.getLocal_path() == null) {
            downLoadMedia(media);

        } else if (!media.getLocal_path().isEmpty()) {

            if (!media.getLocal_path().isEmpty()) {
                File fileToChk = new File(media.getLocal_path());
                if (fileToChk.exists()) {
                    // The local path is parsed straight into a Uri, so it must be a path the
                    // VideoView can open.
                    Uri mediaPath = Uri.parse(media.getLocal_path());
                    mediaVideoDisplay.setMediaController(new MediaController(this));
                    mediaVideoDisplay.setVideoURI(mediaPath);
                    mediaVideoDisplay.start();
                } else {
                    downLoadMedia(media);
                }
            }

        } else {
            downLoadMedia(media);
        }

    }

    /**
     * Closes the screen and requests the media download.
     * */
    void downLoadMedia(Media media){
        // finish() only schedules closing, so the download call below still runs after it; the
        // screen is locked to portrait before it closes.
        Toast.makeText(this, "File not downloaded...", Toast.LENGTH_SHORT).show();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        finish();
        Utils.downloadMedia(getApplicationContext(), media);
    }

    /**
     * Decodes one LOS image into LOSImages when it exists on shared storage; missing files are
     * skipped without a download request.
     */
    public void addLOSImageToList(String path){
        File fileToChk = new File("/storage/emulated/0" + path);
        if (fileToChk.exists()) {
            MEDIAREDOWNLOAD = false;
            Bitmap bitmap = BitmapFactory.decodeFile(fileToChk.getAbsolutePath());
            LOSImages.add(bitmap);

            Log.e(TAG , "File: "+ fileToChk.getAbsolutePath() +" exist");
        }
    }
    /**
     * Shows one LOS image from shared storage in the image view; when the file is missing it sets
     * the redownload flag and still points the view at the same path.
     */
    public void showLOSImage(String path) {
        mediaVideoDisplay.setVisibility(View.GONE);
        mediaImageDisplay.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        mediaVideoDisplay.suspend();
        File fileToChk = new File("/storage/emulated/0"+path);
        if (fileToChk.exists()) {
            MEDIAREDOWNLOAD = false;
            Uri mediaPath = Uri.parse(fileToChk.getAbsolutePath());
            mediaImageDisplay.setImageURI(mediaPath);
            Log.e(TAG , "File: "+ path +" exist");
            Toast.makeText(this, "file exists", Toast.LENGTH_LONG).show();
        }else {
            MEDIAREDOWNLOAD = true;
            Log.e(TAG , "File: "+ path +" doesn't exist");
            Toast.makeText(this, "file does not exists", Toast.LENGTH_LONG).show();
            Uri mediaPath = Uri.parse(fileToChk.getAbsolutePath());
            mediaImageDisplay.setImageURI(mediaPath);
        }
    }

    /**
     * Turns LOSImages into one DynamicPlannogramFragment per bitmap, in list order, and attaches
     * the pager.
     */
    private void buildLOSs(){
        pageFragmentList = new ArrayList<>();
        Log.i(TAG, "Building LOSs...");
        mediaVideoDisplay.setVisibility(View.GONE);
        mediaImageDisplay.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        mediaVideoDisplay.suspend();

        // The list is created again here, so every call starts from an empty page list.
        pageFragmentList = new ArrayList<>();

        if (LOSImages.isEmpty()) {
            Log.i(TAG, "No Images found for class of trade: " + classOfTradeID);
        } else {
            for (Bitmap b : LOSImages) {
                dynamicLOSFragment = new DynamicPlannogramFragment(b);
                pageFragmentList.add(dynamicLOSFragment);
            }

            setTitle("Look Of Success");
            // Starts at the first page, e.g. three images give "1/3"; later pages update it
            // through the listener added in initializeAdapter.
            getSupportActionBar().setSubtitle("1/" + pageFragmentList.size());
            initializeAdapter();
        }
    }

    public void showImage(Media media) {
        mediaVideoDisplay.setVisibility(View.GONE);
        mediaImageDisplay.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        mediaVideoDisplay.suspend();

        if (media.getLocal_path() == null) {
            MEDIAREDOWNLOAD = true;
        } else if (!media.getLocal_path().isEmpty()) {
            File fileToChk = new File(media.getLocal_path());
            if (fileToChk.exists()) {
                MEDIAREDOWNLOAD = false;
                Uri mediaPath = Uri.parse(media.getLocal_path());
                mediaImageDisplay.setImageURI(mediaPath);
                Toast.makeText(this, "file exists", Toast.LENGTH_LONG).show();
            } else {
                MEDIAREDOWNLOAD = true;
                // do the download again
            }
        } else {
            MEDIAREDOWNLOAD = true;
        }

        if (MEDIAREDOWNLOAD) {
            Utils.downloadMedia(getApplicationContext(), media);
        }

    }

    /**
     * Like buildLOSs but takes its bitmaps from the files directly inside the folder at
     * mPLLocalPath.
     */
    private void buildPlannograms(){
        pageFragmentList = new ArrayList<>();
        Log.i(TAG, "Building planograms...");
        mediaVideoDisplay.setVisibility(View.GONE);
        mediaImageDisplay.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        mediaVideoDisplay.suspend();

        pageFragmentList = new ArrayList<>();

        List<Bitmap> maps = traverse(new File(mPLLocalPath));

        if (maps.isEmpty()) {
            Log.i(TAG, "No Images found in the traversed folder: " + mPLLocalPath);
        } else {
            for (Bitmap b : maps) {
                dynamicLOSFragment = new DynamicPlannogramFragment(b);
                pageFragmentList.add(dynamicLOSFragment);
            }

            setTitle("Planogram");
            getSupportActionBar().setSubtitle("1/" + pageFragmentList.size());
            initializeAdapter();
        }
    }

    /**
     * Creates a new adapter over pageFragmentList and attaches it, adding a listener that keeps
     * the subtitle in step with the visible page.
     */
    void initializeAdapter(){
        Log.i(TAG, "Initializing Page Adapter...");
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so selecting position 2 of 3 shows "3/3".
                getSupportActionBar().setSubtitle((position + 1) + "/" + pageFragmentList.size());
            }

        });
    }

    /**
     * Method is used for download is complete.
     */
    public static void updateCacheMedia(Media media) {
        // Lets code outside the screen store the new local path after a download finishes, for the
        // next display on this screen.
        mPLLocalPath = media.getLocal_path();
    }

    @Override
    public void onBackPressed() {
        // Ends the screen directly instead of going through the default back handling.
        finish();
    }

    /**
     * FragmentStatePagerAdapter serves pages straight from pageFragmentList, so the list must stay
     * unchanged while the adapter is attached.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) pageFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return pageFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Empty titles, since paging is reported in the action bar subtitle.
            return "";
        }


    }

    /**
     * Decodes every plain file directly inside dir; subdirectories are only logged, not entered,
     * and a missing directory gives an empty list.
     */
    public List<Bitmap> traverse (File dir) {
        Log.i(TAG, "Starting the traverse process");
        List<Bitmap> bitmaps = new ArrayList<>();
        if (dir.exists()) {
            File[] files = dir.listFiles();
            Log.i(TAG, new Gson().toJson(files));
            // listFiles can return null, for example when dir is not a directory, and the null
            // check then ends the loop at once.
            for (int i = 0 ; files != null && i < files.length; i++) {
                File file = files[i];
                if (file.isDirectory()) {
                    Log.i(TAG, file.getName() + ": is a directory...: " + file.getAbsolutePath());
                } else {
                    Log.i(TAG, file.getName() + ": is a file");
                    try {
                        Bitmap bitmap;
                        // BitmapFactory.decodeFile returns null for files it cannot decode, and
                        // such entries are still added to the list.
                        synchronized (this) {
                            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        }
                        bitmaps.add(bitmap);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }else{
            Log.i(TAG, "Directory does not EXIST...");
        }

        return bitmaps;
    }

    /**
     * Background download of media.getLink() into the root of external storage, with a cancellable
     * progress dialog shown in onPreExecute and dismissed in onPostExecute, after which
     * DownloadCallBack shows the file.
     */
    class GetMediaFromUrl extends AsyncTask<String, String, String> implements
            DialogInterface.OnCancelListener {
        private static final String DIALOG_MSG = "Loading...";
        private ProgressDialog mProgressDialog;
        private Context mContext;
        private DownloadCallBack downloadCallBack;
        private Media media;
        private String mLocalPath, mFileName;

        public GetMediaFromUrl(Context c,  DownloadCallBack downloadCallBack, Media m) {
            mContext = c;
            this.downloadCallBack = downloadCallBack;
            this.media = m;
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setMessage(DIALOG_MSG);
            // The dialog uses this listener rather than the class's own onCancel; both stop the
            // task and close the screen.
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                //----handles the cancel of download process ---------
                @Override
                public void onCancel(DialogInterface dialog) {
                    GetMediaFromUrl.this.cancel(true);
                    finish();
                }
            });
        }

        /**
         * Runs instead of onPostExecute when the task is cancelled, and deletes the partial file
         * at the same path doInBackground writes to.
         */
        protected void onCancelled() {
            super.onCancelled();

            // Delete temp file
            mLocalPath = Environment.getExternalStorageDirectory().getAbsolutePath().toString();
            // The file name is the text after the last slash, e.g. ".../files/clip.mp4" gives
            // "clip.mp4"; with no slash lastIndexOf returns -1, so the whole link is used.
            mFileName = media.getLink().substring(media.getLink().lastIndexOf('/') + 1);
            File f = new File(mLocalPath, mFileName);
            f.delete();


            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        }

        /**
         * Streams the response body to the file, then reports through DownloadCallBack; the
         * callbacks run on this background thread, not the UI thread.
         */
        @Override
        protected String doInBackground(String... params) {
            URL videoUrl = null;
            try {
                videoUrl = new URL(media.getLink());
            } catch (MalformedURLException e) {
                e.printStackTrace();
                downloadCallBack.callBackError(media, e.getMessage());
                // Returning null still lets onPostExecute run, where triggerPlayBack sees the
                // error flag set by callBackError.
                return null;
            }

            try {
                HttpURLConnection httpConnection = (HttpURLConnection) videoUrl
                        .openConnection();
                httpConnection.setDoInput(true);

                httpConnection.connect();

                InputStream is = httpConnection.getInputStream();
                try {
                    mLocalPath = Environment.getExternalStorageDirectory().getAbsolutePath().toString();
                    mFileName = media.getLink().substring(media.getLink().lastIndexOf('/') + 1);

                    File f = new File(mLocalPath, mFileName);
                    // Output stream
                    FileOutputStream fos = new FileOutputStream(f);
                    try {
                        byte[] buffer = new byte[1024];
                        int len1 = 0;
                        if (is != null) {
                            // Copies in 1024-byte chunks until read returns -1 at end of stream.
                            while ((len1 = is.read(buffer)) > 0) {
                                fos.write(buffer, 0, len1);
                            }
                        }
                    } finally {
                        if (fos != null) {
                            fos.close();
                        }
                    }
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    httpConnection.disconnect();
                }

                // The local path is stored only after both streams are closed, so the callback
                // sees a complete file.
                media.setLocal_path(mLocalPath + "/" + mFileName);
                downloadCallBack.callBackSuccess(media);
            } catch (IOException e) {
                e.printStackTrace();
                downloadCallBack.callBackError(media,e.getMessage());
            }


            // Returned even after an IO error; onPostExecute ignores the result and relies on the
            // callback's state.
            return mLocalPath + "/" + mFileName;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog.show();
        }

        /**
         * Dismisses the dialog on the UI thread and then hands control to triggerPlayBack.
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            downloadCallBack.triggerPlayBack();
        }

        /**
         * Implements the listener interface with the same stop-and-close behaviour as the dialog's
         * own listener.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            this.cancel(true);
            finish();
        }
    }

    /**
     * Collects the download outcome from GetMediaFromUrl and then shows the file; callBackSuccess
     * or callBackError must run before triggerPlayBack.
     */
    class DownloadCallBack {
        private Context mContext;
        /**
         * Starts true and only callBackError clears it, so a download that reports success leaves
         * it true.
         */
        private boolean isSuccessful = true;
        private Media media;

        public DownloadCallBack(Context c) {
            mContext = c;
        }

        /**
         * The message is not kept; only the failure flag matters to triggerPlayBack.
         */
        public void callBackError(Media media, String result) {
            isSuccessful = false;
        }

        /**
         * Saves the media row with its new local path and updates the static cached path.
         */
        public void callBackSuccess(Media media) {
            this.media = media;
            AbiApplication.db.mediaDAO().addMedia(this.media);

            updateCacheMedia(this.media);

        }

        /**
         * Chooses the view by file type, as onCreate does, but works on the freshly downloaded
         * path.
         */
        public void triggerPlayBack() {
            if (isSuccessful) {
                Uri mediaURL = Uri.parse(media.getLocal_path());
                //check if its a video file and play
                if (media.getFiletype().equals(IS_VIDEO)) {
                    mediaImageDisplay.setVisibility(View.GONE);
                    mediaVideoDisplay.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    mediaVideoDisplay.suspend();
                    mediaVideoDisplay.setMediaController(new MediaController(mContext));
                    mediaVideoDisplay.setVideoURI(mediaURL);
                    mediaVideoDisplay.start();
                }
                //check if its a image file and display
                if (media.getFiletype().equals(IS_IMAGE)) {
                    mediaVideoDisplay.suspend();
                    mediaVideoDisplay.setVisibility(View.GONE);
                    mediaImageDisplay.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    mediaImageDisplay.setImageURI(mediaURL);
                }
                //check if its a pdf file and open it
                if (media.getFiletype().equals(IS_PDF)) {
                    mediaVideoDisplay.suspend();
                    mediaVideoDisplay.setVisibility(View.GONE);
                    mediaImageDisplay.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                    File fileToChk = new File(media.getLocal_path());
                    // If the file is missing, the original remote link is handed to ACTION_VIEW
                    // instead of the local file.
                    if (!fileToChk.exists()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri data1 = Uri.parse(media.getLink());
                        intent.setData(data1);
                        mContext.startActivity(intent);
                        finish();
                    } else {

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri data = Uri.fromFile(fileToChk);
                        intent.setData(data);
                        mContext.startActivity(intent);
                        finish();
                    }

                }
            } else {
                // A failed download shows a network message and closes the screen.
                Toast.makeText(getApplication(), "Load error, please check your network.",
                        Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }
}
