package za.co.draratia.app.abidirect.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.CompleteModule;
import za.co.draratia.app.abidirect.beans.db.Media;
import za.co.draratia.app.abidirect.beans.db.Sync;

public class Utils {

    public static Gson gson = new Gson();

    /**
     * Date and time formats, read in the device's time zone. "yyyy-MM-dd HH:mm:ss" is the stamp
     * the server sends (date_modified) and AbiApplication logs with; "yyyy-MM-dd" is the day
     * format of the server's dates (future call dates, order status range), so delivery dates and
     * completion ticks compare as equal strings.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "HH:mm:ss";

    /**
     * Passed to setFinishOrderActionBar; onQuote receives the action bar's quote view when it is
     * tapped.
     */
    public interface QuoteOrder {
        void onQuote(TextView tv);
    }

    public static String toDateTime(Date date) {
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).format(date);
    }

    public static String toSimpleDate(Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    public static String toTime(Date date) {
        return new SimpleDateFormat(TIME_FORMAT, Locale.US).format(date);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes, two digits per byte, as sha256Password in
     * LoginActivity writes its hash.
     */
    public static String MD5(String text) {
        StringBuilder hexString = new StringBuilder();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes("UTF-8"));
            for (int i = 0; i < hash.length; i++) {
                String hex = Integer.toHexString(0xff & hash[i]);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return hexString.toString();
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it. Read errors, such as a socket timeout,
     * reach the caller.
     */
    public static String convertToString(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            is.close();
        }
        return out.toString("UTF-8");
    }

    /**
     * Queues a failed submission in the Sync table. The row keeps the method and the per-call map
     * as JSON, with the request reference of the failed attempt under "request_ref": a replay
     * puts the stored keys into the request after its own reference, so the server sees the
     * same reference again and can answer "Request already processed".
     */
    public static void saveToSync(Map<String, Object> args, String method, Context context, String requestRef) {
        Map<String, Object> data = new HashMap<>(args);
        if (requestRef != null) {
            data.put("request_ref", requestRef);
        }
        Sync sync = new Sync();
        sync.setAccount(new SessionManager(context).getAccount());
        sync.setMethod(method);
        sync.setJson(new JSONObject(data).toString());
        sync.setTimestamp(new Date().getTime());
        AbiApplication.db.syncDAO().addSync(sync);
    }

    /**
     * Records that a module was completed today for an account; the CRM tiles show a tick for
     * account, module and toSimpleDate(today).
     */
    public static void saveCompleteModule(long account, String module, Context context) {
        CompleteModule completeModule = new CompleteModule();
        completeModule.setAccount(account);
        completeModule.setModule(module);
        completeModule.setDate(toSimpleDate(new Date()));
        AbiApplication.db.completeModuleDAO().addCompleteModule(completeModule);
    }

    public static boolean isAppInstalled(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkWifi(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean checkMobileNetwork(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isConnected(Context context, int type) {
        ConnectivityManager connectionMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectionMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == type;
    }

    /**
     * A null view (nothing has focus) leaves the keyboard as it is.
     */
    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Rounds qty up to the next multiple of step; a multiple stays as it is. A step of 0 or less
     * leaves qty unchanged.
     */
    public static int ceilQty(int qty, int step) {
        int down = floorQty(qty, step);
        return down == qty ? qty : down + step;
    }

    /**
     * Rounds qty down to a multiple of step. A step of 0 or less leaves qty unchanged.
     */
    public static int floorQty(int qty, int step) {
        if (step <= 0) {
            return qty;
        }
        int remainder = qty % step;
        if (remainder < 0) {
            remainder += step;
        }
        return qty - remainder;
    }

    /**
     * Deletes what the app keeps in its data directory, except the native libraries, the
     * databases and the shared preferences: a same-day login of the same user skips the download
     * and uses the stored data and last-login values, and the Sync queue must survive logout.
     */
    public static void clearApplicationData(Context context) {
        File appDir = new File(context.getApplicationInfo().dataDir);
        String[] children = appDir.list();
        if (children == null) {
            return;
        }
        for (String child : children) {
            if (!child.equals("lib") && !child.equals("databases") && !child.equals("shared_prefs")) {
                deleteDir(new File(appDir, child));
            }
        }
    }

    private static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
        }
        return dir.delete();
    }

    /**
     * Queues the media file with the system download manager, which shows the progress in the
     * status bar. The file goes to the root of external storage under the link's last path
     * segment, as MediaDisplayActivity saves it, and the stored media row gets that local path.
     */
    public static void downloadMedia(Context context, Media media) {
        String fileName = media.getLink().substring(media.getLink().lastIndexOf('/') + 1);
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        if (file.exists()) {
            file.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(media.getLink()));
        request.setTitle(media.getDescription());
        request.setDescription("Downloading");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(file));
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);

        media.setLocal_path(file.getAbsolutePath());
        AbiApplication.db.mediaDAO().addMedia(media);
    }

    /**
     * Queues a look-of-success file (PDF or image) with the system download manager into
     * Download/los_media/los/ under the given name, where the LOS screens look for it. A name with
     * a leading slash lands in the same folder.
     */
    public static void downloadLOSImage(Context context, String url, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "los_media/los");
        dir.mkdirs();
        File file = new File(dir, name);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("LOS");
        request.setDescription("Downloading");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(file));
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }

    /**
     * Title, and a subtitle that ends with the page position, e.g. "1/3".
     */
    public static void setCustomActionBar(Context context, ActionBar actionBar, String title, String subtitle, String position) {
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
        actionBar.setSubtitle(subtitle == null || subtitle.isEmpty() ? position : subtitle + " " + position);
    }

    /**
     * Title and subtitle, plus a "Quote" view at the end of the bar that passes itself to
     * quoteOrder.onQuote when tapped.
     */
    public static void setFinishOrderActionBar(Context context, ActionBar actionBar, String title, String subtitle, final QuoteOrder quoteOrder) {
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
        actionBar.setSubtitle(subtitle);

        final TextView quoteView = (TextView) LayoutInflater.from(context).inflate(R.layout.action_bar_quote, null);
        quoteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quoteOrder.onQuote(quoteView);
            }
        });
        actionBar.setCustomView(quoteView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        actionBar.setDisplayShowCustomEnabled(true);
    }

    /**
     * Title and subtitle only; the quote view is no longer shown.
     */
    public static void setFinishOrderActionBarAfterSubmit(Context context, ActionBar actionBar, String title, String subtitle) {
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
        actionBar.setSubtitle(subtitle);
    }

    /**
     * Shows a quote: the order (content, containers, total), the returns (content, containers,
     * total) and the totals (excluding VAT, VAT, including VAT).
     */
    public static void showDialog(Activity activity, String orderContent, String orderContainers, String orderTotal,
                                  String returnsContent, String returnsContainers, String returnsTotal,
                                  String totalExcl, String vat, String totalIncl) {
        String message = "Order\n"
                + "Content: " + orderContent + "\n"
                + "Containers: " + orderContainers + "\n"
                + "Total: " + orderTotal + "\n\n"
                + "Returns\n"
                + "Content: " + returnsContent + "\n"
                + "Containers: " + returnsContainers + "\n"
                + "Total: " + returnsTotal + "\n\n"
                + "Totals\n"
                + "Total excl. VAT: " + totalExcl + "\n"
                + "VAT: " + vat + "\n"
                + "Total incl. VAT: " + totalIncl;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Quote");
        builder.setMessage(message);
        builder.setPositiveButton("OK", null);
        builder.show();
    }
}
