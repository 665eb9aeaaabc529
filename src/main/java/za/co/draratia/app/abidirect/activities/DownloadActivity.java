/*
 * Runs a single download on an AsyncTask and then hands the result to the installer. onCreate
 * reads the intent extras and, given a link, starts DownloadTask. Its background step streams the
 * response into a local file and returns null or an error text. onPostExecute then runs on the
 * main thread and calls install or showError, both of which use the two views set up in onCreate.
 * onDestroy cancels the task, so a closed screen stops the copy loop.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import za.co.draratia.app.abidirect.R;

/**
 * Downloads the app update from the "url" extra into the app's files and hands it to the package
 * installer. A failure is shown on the screen.
 */
public class DownloadActivity extends Activity {
    private static final String TAG = DownloadActivity.class.getSimpleName();
    /**
     * Intent extra keys read in onCreate: the link must be under url, and the optional text shown
     * while downloading is under message.
     */
    private static final String ARG_URL = "url";
    private static final String ARG_MESSAGE = "message";
    /**
     * The name is fixed, so each run overwrites the file left by the previous download in the same
     * directory.
     */
    private static final String APK_FILE_NAME = "update.apk";
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private TextView mMessageView;
    private ProgressBar mProgressBar;
    private DownloadTask mTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        mMessageView = (TextView) findViewById(R.id.download_tv_message);
        mProgressBar = (ProgressBar) findViewById(R.id.download_pb_progress);
        mProgressBar.setMax(100);

        String url = getIntent().getStringExtra(ARG_URL);
        String message = getIntent().getStringExtra(ARG_MESSAGE);
        if (message != null && !message.isEmpty()) {
            mMessageView.setText(message);
        }

        if (url == null || url.isEmpty()) {
            showError("No update link was given.");
        } else {
            mTask = new DownloadTask();
            mTask.execute(url);
        }
    }

    @Override
    protected void onDestroy() {
        if (mTask != null) {
            // cancel(true) interrupts the worker and makes isCancelled return true, so the loop
            // stops at its next chunk; AsyncTask then skips onPostExecute, so install is never
            // reached.
            mTask.cancel(true);
        }
        super.onDestroy();
    }

    private void showError(String error) {
        // Hides the bar and prefixes the reason, e.g. a 404 shows "Update failed: Server returned
        // HTTP 404" followed by the server's reason phrase.
        mProgressBar.setVisibility(View.GONE);
        mMessageView.setText("Update failed: " + error);
    }

    /**
     * Starts the package installer on the downloaded file. The app's VM policy allows file URIs.
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), APK_MIME_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
            // The screen closes only after the installer has started; if no installer is found it
            // stays open to show the error.
            finish();
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "No installer", e);
            showError("No package installer found.");
        }
    }

    /**
     * Fetches the file and returns null on success, or the error text.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {
        private File mFile;

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            try {
                // App-specific external storage can be unavailable, in which case this is null and
                // the internal cache directory is used instead.
                File dir = getExternalFilesDir(null);
                if (dir == null) {
                    dir = getCacheDir();
                }
                mFile = new File(dir, APK_FILE_NAME);

                connection = (HttpURLConnection) new URL(params[0]).openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(60000);
                connection.connect();
                // Any status other than 200 ends the task with a text built from the code and
                // reason phrase, and nothing is written to the file.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                }

                // This is -1 when the server sends no Content-Length, and the length check in the
                // loop then publishes no progress.
                int length = connection.getContentLength();
                InputStream is = connection.getInputStream();
                FileOutputStream fos = new FileOutputStream(mFile);
                try {
                    byte[] buffer = new byte[4096];
                    long total = 0;
                    int count;
                    while ((count = is.read(buffer)) != -1) {
                        if (isCancelled()) {
                            return "Cancelled.";
                        }
                        total += count;
                        // Without a content length the bar stays indeterminate.
                        if (length > 0) {
                            // total is a long, so total * 100 cannot overflow on large files; e.g.
                            // 2,000,000 of 8,000,000 bytes gives 25.
                            publishProgress((int) (total * 100 / length));
                        }
                        fos.write(buffer, 0, count);
                    }
                } finally {
                    // These closes also run when the loop returns on cancel or a read or write
                    // throws; that IOException then reaches the outer catch.
                    fos.close();
                    is.close();
                }
                return null;
            } catch (IOException e) {
                Log.e(TAG, "Download failed", e);
                return e.toString();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            mProgressBar.setIndeterminate(false);
            mProgressBar.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String error) {
            // A screen that is already closing has no use for the result, so neither install nor
            // the error text runs.
            if (isFinishing()) {
                return;
            }
            if (error == null) {
                // The bar is set to full here because a download without a content length never
                // published any progress.
                mProgressBar.setProgress(100);
                mMessageView.setText("Download complete. Installing...");
                install(mFile);
            } else {
                showError(error);
            }
        }
    }
}
