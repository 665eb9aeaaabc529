/*
 * HTTP helpers for the app's JSON web service. createRequest wraps caller data in an envelope with
 * app version, OS version, device id, method name and timestamp. postJson posts that envelope to
 * Globals.getServiceUrl() and, on several kinds of failure, resends it to FetchDataTask.URL,
 * turning a final failure into a JSON object with an error key. getError, getMessage and
 * getInTunePackage read fields from a parsed response, and the GET helpers fetch a URL as a stream
 * or a string. All network calls block, so Android requires callers to run them off the main
 * thread.
 */
package za.co.draratia.app.abidirect.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.tasks.FetchDataTask;

@SuppressWarnings("deprecation")
public class HttpHelper {
    static String TAG = "HttpHelper";
    public static String overwriteUrl = "";
    /**
     * User-facing texts placed under the error key by createJsonError; most retry failures reuse
     * the no-internet text whatever the actual cause.
     */
    private static final String IO_ERROR_MSG = "Error contacting server.";
    private static final String FILE_NOT_FOUND_ERROR_MSG = "No internet, connection lost.";
    private static final String TIMEOUT_ERROR_MSG = "Connection lost.";
    private static final String UNKNOWN_ERROR_MSG = "An unknown error has occurred.";
    private static final String UNKNOWN_HOST_ERROR_MSG = "No internet access. Please recharge or change network.";
    private static final String TAG_CONTENT_TYPE = "Content-type";
    private static final String JSON_CONTENT_TYPE = "application/json";
    private static final String HTTP_METHOD = "POST";
    private static final String TAG_ERROR = "error";
    /**
     * Timeouts in milliseconds: 60 s to wait for data and 30 s to open the connection. They apply
     * to each attempt, so a request with retries can take several times as long.
     */
    private static final int HTTP_READ_TIMEOUT = 60000;
    private static final int HTTP_CONNECT_TIMEOUT = 30000;

    /**
     * Runs a blocking GET and returns the raw body stream, which the caller must close. The status
     * code is not checked, so an error page's body is returned as well. Protocol errors are logged
     * and rethrown; other I/O errors pass up unchanged.
     */
    public static InputStream getInputStreamFromUrl(String url) throws IOException {
        InputStream content = null;
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpResponse response = httpclient.execute(new HttpGet(url));
            content = response.getEntity().getContent();
        } catch (ClientProtocolException e) {
            Log.e(HttpHelper.class.getName(), e.toString());
            throw e;
        }
        return content;
    }

    public static String getStringResultsFromUrl(String url) throws IOException {
        StringBuilder total = new StringBuilder(); // String is immutable, thus StringBuilder is more efficient
        // Lines are joined without separators, so a body with lines "a" and "b" yields "ab"; a
        // null stream gives an empty string.
        InputStream in = getInputStreamFromUrl(url);
        if (in != null) {
            BufferedReader rd = new BufferedReader(new InputStreamReader(in));
            try {
                String line;
                while ((line = rd.readLine()) != null) {
                    total.append(line);
                }
            } finally {
                // Closing in finally releases the stream even if a read fails midway; the
                // exception still propagates to the caller.
                in.close();
            }
            return total.toString();
        } else {
            return "";
        }
    }

    /**
     * Expects {"response": {"error_code": n, "error_message": ...}}. A code above 0 returns the
     * message, 0 or below returns an empty string, and a missing key throws JSONException.
     */
    public static String getError(JSONObject data) throws JSONException {
        return (data.getJSONObject("response").getInt("error_code") > 0 ? data.getJSONObject("response").getString("error_message") : "");
    }

    /**
     * Returns response.mdm_package_name as sent, or empty when the server sent an empty string;
     * throws JSONException if the field is absent.
     */
    public static String getInTunePackage(JSONObject data) throws JSONException {
        return (!data.getJSONObject("response").getString("mdm_package_name").equals("") ? data.getJSONObject("response").getString("mdm_package_name") : "");
    }

    /**
     * Same lookup as getError: returns error_message only when error_code is above 0, otherwise an
     * empty string.
     */
    public static String getMessage(JSONObject data) throws JSONException {
        return (data.getJSONObject("response").getInt("error_code") > 0 ? data.getJSONObject("response").getString("error_message") : "");
    }

    /**
     * Result shape: {"data": {app_version, os_version}, "request": {device_id, method,
     * device_date, request_ref, then each data entry}}. Caller entries are added after the fixed
     * keys, so a data key such as "method" replaces the fixed value.
     */
    public static String createRequest(String method, Map<String, Object> data, Context ctx, String requestRef) throws JSONException {
        JSONObject json = new JSONObject();
        // app data
        JSONObject apiData = new JSONObject();
        // Fallback used when the package lookup below fails for any reason; that exception is
        // swallowed.
        String appVersion = "2.3";
        try {
            // Reads the version through the AbiApplication instance rather than ctx; any exception
            // here, including one from a missing instance, leaves the fallback in place.
            Context context = AbiApplication.getInstance().getApplicationContext();
            String packageName = context.getPackageName();
            String appVersionNumber = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            appVersion = appVersionNumber;
        } catch (Exception e) {
        }
        apiData.put("app_version", appVersion);
        apiData.put("os_version", Build.VERSION.RELEASE);
        json.put("data", apiData);
        // end app data
        String deviceId = Settings.Secure.getString(ctx.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        JSONObject jsonData = new JSONObject();
        jsonData.put("device_id", deviceId);
        Date d = new Date();
        jsonData.put("method", method);
        jsonData.put("device_date", Utils.toDateTime(d));
        jsonData.put("request_ref", requestRef);
        // org.json's put removes the key when the value is null, so null entries in data are left
        // out of the request.
        for (Map.Entry<String, Object> e : data.entrySet()) {
            jsonData.put(e.getKey(), e.getValue());
        }
        json.put("request", jsonData);
        // Logs the whole request, device id included, at verbose level.
        Log.v("me", "request" + json.toString());
        return json.toString();
    }

    /**
     * Returns the raw response body on success, or {"error": message} when the last attempt fails.
     * Checked exceptions are all caught here, so each such failure still yields a string, and
     * callers tell the cases apart by looking for the error key.
     */
    public static String postJson(String method, Map<String, Object> data, Context context, String requestRef) {
        String response = "";
        HttpURLConnection connection = null;
        try {
            // The first attempt posts to Globals.getServiceUrl(); the catch branches below retry
            // against FetchDataTask.URL instead.
            String request = createRequest(method, data, context, requestRef);
            Log.i(TAG, "URL: " + Globals.getServiceUrl());
            Log.i(TAG, "REQ: " + request);
            URL url = new URL(Globals.getServiceUrl());
            connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(HTTP_READ_TIMEOUT);
            connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod(HTTP_METHOD);
            connection.setRequestProperty(TAG_CONTENT_TYPE, JSON_CONTENT_TYPE);
            // Closing the writer flushes the body before getInputStream, which sends the request
            // and waits for the reply. An HTTP 404 makes getInputStream throw
            // FileNotFoundException, which lands in that branch below.
            PrintWriter writer = new PrintWriter(connection.getOutputStream());
            writer.write(request);
            writer.close();
            response = Utils.convertToString(connection.getInputStream());
        }
        catch (JSONException e) {
            // A JSON failure while building the request lands here; the request is rebuilt and
            // sent to FetchDataTask.URL, and a second failure becomes an error object.
            e.printStackTrace();
            try {
                String request = createRequest(method, data, context, requestRef);
                Log.i(TAG, "URL: " + FetchDataTask.URL);
                Log.i(TAG, "REQ: " + request);
                URL url = new URL(FetchDataTask.URL);
                connection = (HttpURLConnection) url.openConnection();
                connection.setReadTimeout(HTTP_READ_TIMEOUT);
                connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setRequestMethod(HTTP_METHOD);
                connection.setRequestProperty(TAG_CONTENT_TYPE,
                        JSON_CONTENT_TYPE);
                PrintWriter writer = new PrintWriter(
                        connection.getOutputStream());
                writer.write(request);
                writer.close();
                response = Utils.convertToString(connection.getInputStream());
            } catch (IOException e1) {
                response = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
                e1.printStackTrace();
            } catch (JSONException e1) {
                response = createJsonError(UNKNOWN_ERROR_MSG);
                e1.printStackTrace();
            }
        }
        // socket time out
        catch (SocketTimeoutException e) {
            // Timeouts, and below them 404s, TLS handshake failures and unknown hosts, each get a
            // retry against FetchDataTask.URL. These catches must stay above the general
            // IOException catch, because catching the superclass first would make them
            // unreachable.
            e.printStackTrace();
            // Disconnect before connection is reassigned, since finally releases only the last
            // connection stored.
            if (connection != null) { connection.disconnect(); }

            try {
                String request = createRequest(method, data, context, requestRef);
                Log.i(TAG, "URL: " + FetchDataTask.URL);
                Log.i(TAG, "REQ: " + request);
                URL url = new URL(FetchDataTask.URL);
                connection = (HttpURLConnection) url.openConnection();
                connection.setReadTimeout(HTTP_READ_TIMEOUT);
                connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setRequestMethod(HTTP_METHOD);
                connection.setRequestProperty(TAG_CONTENT_TYPE,
                        JSON_CONTENT_TYPE);
                PrintWriter writer = new PrintWriter(
                        connection.getOutputStream());
                writer.write(request);
                writer.close();
                response = Utils.convertToString(connection.getInputStream());
            } catch (IOException e1) {
                response = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
                e1.printStackTrace();
            } catch (JSONException e1) {
                response = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
                e1.printStackTrace();
            }
        }
        // file not found
        catch (FileNotFoundException e) {
            // Usually means the server answered 404 or 410; the retry sends the same rebuilt body.
            e.printStackTrace();
            if (connection != null) { connection.disconnect(); }

            try {
                String request = createRequest(method, data, context, requestRef);
                Log.i(TAG, "URL: " + FetchDataTask.URL);
                Log.i(TAG, "REQ: " + request);
                URL url = new URL(FetchDataTask.URL);
                connection = (HttpURLConnection) url.openConnection();
                connection.setReadTimeout(HTTP_READ_TIMEOUT);
                connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setRequestMethod(HTTP_METHOD);
                connection.setRequestProperty(TAG_CONTENT_TYPE,
                        JSON_CONTENT_TYPE);
                PrintWriter writer = new PrintWriter(
                        connection.getOutputStream());
                writer.write(request);
                writer.close();

                response = Utils.convertToString(connection.getInputStream());
            } catch (IOException e1) {
                response = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
                e1.printStackTrace();
            } catch (JSONException e1) {
                response = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
                e1.printStackTrace();
            }
        }
        // ssl error
        catch (SSLHandshakeException e) {
            // TLS handshake failure on the first URL; the same request is tried once against
            // FetchDataTask.URL.
            e.printStackTrace();
            if (connection != null) { connection.disconnect(); }

            try {
                String request = createRequest(method, data, context, requestRef);
                Log.i(TAG, "URL: " + FetchDataTask.URL);
                Log.i(TAG, "REQ: " + request);
                URL url = new URL(FetchDataTask.URL);
                connection = (HttpURLConnection) url.openConnection();
                connection.setReadTimeout(HTTP_READ_TIMEOUT);
                connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setRequestMethod(HTTP_METHOD);
                connection.setRequestProperty(TAG_CONTENT_TYPE,
                        JSON_CONTENT_TYPE);
                PrintWriter writer = new PrintWriter(
                        connection.getOutputStream());
                writer.write(request);
                writer.close();
                response = Utils.convertToString(connection.getInputStream());
            } catch (IOException e1) {
                response = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
                e1.printStackTrace();
            } catch (JSONException e1) {
                response = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
                e1.printStackTrace();
            }
        }
        // unknown host
        catch (UnknownHostException e) {
            // Unknown host gets up to two retries against FetchDataTask.URL: if the first retry
            // fails with an IOException, the nested block tries once more before returning an
            // error object.
            e.printStackTrace();
            if (connection != null) { connection.disconnect(); }

            try {
                String request = createRequest(method, data, context, requestRef);
                Log.i(TAG, "URL: " + FetchDataTask.URL);
                Log.i(TAG, "REQ: " + request);
                URL url = new URL(FetchDataTask.URL);
                connection = (HttpURLConnection) url.openConnection();
                connection.setReadTimeout(HTTP_READ_TIMEOUT);
                connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setRequestMethod(HTTP_METHOD);
                connection.setRequestProperty(TAG_CONTENT_TYPE,
                        JSON_CONTENT_TYPE);
                PrintWriter writer = new PrintWriter(
                        connection.getOutputStream());
                writer.write(request);
                writer.close();
                response = Utils.convertToString(connection.getInputStream());
            } catch (IOException e1) {
                e.printStackTrace();
                if (connection != null) { connection.disconnect(); }
                try {
                    String request = createRequest(method, data, context, requestRef);
                    Log.i(TAG, "URL: " + FetchDataTask.URL);
                    Log.i(TAG, "REQ: " + request);
                    URL url = new URL(FetchDataTask.URL);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setReadTimeout(HTTP_READ_TIMEOUT);
                    connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
                    connection.setUseCaches(false);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setRequestMethod(HTTP_METHOD);
                    connection.setRequestProperty(TAG_CONTENT_TYPE,
                            JSON_CONTENT_TYPE);
                    PrintWriter writer = new PrintWriter(
                            connection.getOutputStream());
                    writer.write(request);
                    writer.close();
                    response = Utils.convertToString(connection.getInputStream());
                } catch (IOException e2) {
                    response = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
                    e2.printStackTrace();
                } catch (JSONException e2) {
                    response = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
                    e2.printStackTrace();
                }
            } catch (JSONException e1) {
                // A JSON failure while rebuilding the request also leads to one more full attempt
                // against the same URL.
                e1.printStackTrace();
                try {
                    String request = createRequest(method, data, context, requestRef);
                    Log.i(TAG, "URL: " + FetchDataTask.URL);
                    Log.i(TAG, "REQ: " + request);
                    URL url = new URL(FetchDataTask.URL);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setReadTimeout(HTTP_READ_TIMEOUT);
                    connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
                    connection.setUseCaches(false);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setRequestMethod(HTTP_METHOD);
                    connection.setRequestProperty(TAG_CONTENT_TYPE,
                            JSON_CONTENT_TYPE);
                    PrintWriter writer = new PrintWriter(
                            connection.getOutputStream());
                    writer.write(request);
                    writer.close();
                    response = Utils.convertToString(connection.getInputStream());
                } catch (IOException e3) {
                    response = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
                    e3.printStackTrace();
                } catch (JSONException e3) {
                    response = createJsonError(FILE_NOT_FOUND_ERROR_MSG);
                    e3.printStackTrace();
                }
            }
        }
        // general io error
        catch (IOException e) {
            // Any other I/O failure on the first attempt returns the generic server-contact error,
            // with no retry.
            e.printStackTrace();
            response = createJsonError(IO_ERROR_MSG);
        } finally {
            // Runs on every path, so whichever connection was last stored, first or retry, is
            // released.
            if (connection != null) {
                connection.disconnect();
            }
        }
        Log.v("me", "response" + response);
        return response;
    }

    /**
     * Builds {"error": msg}; if put fails, the empty object "{}" is returned.
     */
    private static String createJsonError(String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put(TAG_ERROR, msg.equals(null) ? UNKNOWN_ERROR_MSG : msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * True while the active network is connected or still connecting, false when there is no
     * active network; this does not show that the server itself is reachable.
     */
    public static boolean isConnectivityAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }
}
