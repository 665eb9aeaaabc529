/*
 * Fetches the cooler verification history and tag numbers for the session's account and replaces
 * the local copies in the database. A non-cancelable progress dialog is shown first, the
 * background step posts a "fetchVerificationHistory" request and streams the JSON reply through
 * Jackson, and the dialog is dismissed before the callback gets the outcome. That outcome is an
 * empty string on success, a user-facing message on network or parse errors, or null after a
 * JSONException. Each table is cleared as soon as its array is reached, and rows are added one at
 * a time as they are read.
 */
package za.co.draratia.app.abidirect.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.beans.db.TagNumber;
import za.co.draratia.app.abidirect.beans.db.VerificationHistory;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class CoolerVerificationTask extends AsyncTask<String, Object, String> {

    private OnFetchDataFinishCallback mCallback;
    private ProgressDialog mProgressDialog;
    private Context mContext;

    private static final String TYPE_FETCH_DATA = "fetchVerificationHistory";
    private static final String UNKNOWN_HOST_ERROR_MSG = "No internet access. Please recharge or change network.";
    private static final String IO_ERROR_MSG = "Error contacting server.";
    private static final String JSON_IO_ERROR_MSG = "Expected data to start with an Object";
    private static final String TIMEOUT_ERROR_MSG = "Connection lost.";
    /**
     * Same text as the timeout message, so the caller cannot tell the two cases apart by result.
     */
    private static final String FILE_NOT_FOUND_ERROR_MSG = "Connection lost.";
    private static final String DIALOG_TITLE = "Cooler History";
    private static final String DIALOG_MSG = "Retrieving data. Please wait...";

    private static final String HTTP_METHOD = "POST";

    private static final String TAG_EMPLOYEE_NUMBER = "employee_nr";

    // verification history
    private static final String TAG_VERIFICATION_HISTORY = "verification_history";
    private static final String TAG_COUNT = "count";
    private static final String TAG_COUNT_DONE = "count_done";
    private static final String TAG_TAG_NUMBER = "tag_number";
    private static final String TAG_DESCRIPTION = "description";

    // tag numbers
    private static final String TAG_TAG_NUMBERS = "tag_numbers";

    private static final String TAG_DATA = "data";

    public CoolerVerificationTask(Context ctx, OnFetchDataFinishCallback callback) {
        this.mContext = ctx;
        mCallback = callback;
        // Built on the thread that creates the task and shown in onPreExecute.
        mProgressDialog = new ProgressDialog(ctx);
    }

    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection conn = null;
        String result = null;
        SessionManager session = new SessionManager(mContext);
        final Map<String, Object> args = new HashMap<>();
        // Employee number, plus a details object holding the account added below, form the request
        // arguments.
        args.put(TAG_EMPLOYEE_NUMBER, session.getSessionInfo().getEmployeeNumber());

        try {
            URL url = new URL(Globals.getServiceUrl());
            conn = getConnection(url);
            JSONObject details = new JSONObject();
            details.put("account", session.getAccount());
            args.put("details", details);
            final Date now = new Date();
            String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Android id followed by the current time in milliseconds.
            String requestRef = androidId + now.getTime();
            // The body must be written and closed before getInputStream, which sends the request
            // and waits for the reply.
            PrintWriter out = new PrintWriter(conn.getOutputStream());
            String request = HttpHelper.createRequest(TYPE_FETCH_DATA, args, mContext, requestRef);
            out.write(request);
            out.close();
            // The reply is parsed and stored before result is set, so "" is returned only when
            // parsing finished without throwing.
            parseResult(conn.getInputStream());
            conn.disconnect();
            result = "";
            // The finally block disconnects whichever connection conn holds last, including this
            // one.
            conn = getConnection(url);
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            result = TIMEOUT_ERROR_MSG;
        } catch (FileNotFoundException e) {
            result = FILE_NOT_FOUND_ERROR_MSG;
            e.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            result = UNKNOWN_HOST_ERROR_MSG;
        } catch (IOException e) {
            e.printStackTrace();
            result = IO_ERROR_MSG;

        } catch (JSONException e) {
            // Leaves result null, so the callback receives null rather than a message.
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    /**
     * setDoOutput lets a request body be written before the reply is read.
     */
    private HttpURLConnection getConnection(URL url) throws IOException, ProtocolException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoOutput(true);
        conn.setRequestMethod(HTTP_METHOD);
        return conn;
    }

    /**
     * Walks every token of the reply and hands off at any field named "data", at any nesting
     * level; all other fields are passed over.
     */
    private void parseResult(InputStream inputStream) throws JsonParseException, IOException {
        JsonFactory factory = new JsonFactory();
        JsonParser parser = factory.createParser(inputStream);
        while (!parser.isClosed()) {
            JsonToken token = parser.nextToken();
            if (token == null) {
                break;
            }

            if (JsonToken.FIELD_NAME.equals(token)) {
                String token_name = parser.getCurrentName();

                if (TAG_DATA.equals(token_name)) {
                    parseCoolerVerificationData(parser);
                }
            }
        }
        // Closes the stream once the parser closes or runs out of tokens.
        inputStream.close();
    }

    /**
     * Entered with the parser on the "data" field name; the next token must open an object, as in
     * {"data":{"verification_history":[...],"tag_numbers":[...]}}, otherwise an IOException is
     * thrown.
     */
    private void parseCoolerVerificationData(JsonParser parser) throws JsonParseException, IOException {
        // first token should be a START_OBJECT token
        JsonToken token = parser.nextToken();
        if (token == JsonToken.START_OBJECT) {
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String label = parser.getCurrentName();
                // Moves onto the value, so each handler starts at its START_ARRAY and skipChildren
                // skips the whole unknown value.
                parser.nextToken();
                if (label.equals(TAG_VERIFICATION_HISTORY)) {
                    parseVerificationHistory(parser);
                } else if (label.equals(TAG_TAG_NUMBERS)) {
                    parseTagNumbers(parser);
                } else {
                    parser.skipChildren();
                }
            }
        } else {
            throw new IOException(JSON_IO_ERROR_MSG);
        }
    }

    /**
     * Entered with the parser on START_ARRAY; each turn of the outer loop reads one object into
     * one row.
     */
    private void parseVerificationHistory(JsonParser parser) throws JsonParseException, IOException {
        // first token should be a START_ARRAY token
        AbiApplication.db.verificationHistoryDAO().deleteAll();
        // The table was emptied just above, before any entry is read, so an empty array leaves it
        // empty.
        while (parser.nextToken() != JsonToken.END_ARRAY) {
            VerificationHistory verificationHistory = new VerificationHistory();
            // Every row takes the current session's account, not a value from the reply.
            verificationHistory.setAccount(new SessionManager(mContext).getAccount());
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String label = parser.getCurrentName();
                parser.nextToken();
                if (label.equals(TAG_COUNT)) {
                    String countStr = parser.getText();
                    // Only plain digit strings are stored, e.g. "12" sets 12 while "-1" or "1.5"
                    // leave the count unset; JSON numbers pass too, since getText returns their
                    // text.
                    if (TextUtils.isDigitsOnly(countStr)) {
                        verificationHistory.setCount(Long.parseLong(countStr));
                    }
                } else if (label.equals(TAG_COUNT_DONE)) {
                    String countDoneStr = parser.getText();
                    if (TextUtils.isDigitsOnly(countDoneStr)) {
                        verificationHistory.setCountDone(Long.parseLong(countDoneStr));
                    }
                } else if (label.equals(TAG_TAG_NUMBER)) {
                    verificationHistory.setTagNumber(parser.getText());
                } else if (label.equals(TAG_DESCRIPTION)) {
                    verificationHistory.setDescription(parser.getText());
                }
            }

            // Saved as soon as its object closes, before the next entry is read.
            AbiApplication.db.verificationHistoryDAO().addVerificationHistory(verificationHistory);
        }
    }

    /**
     * Same pattern as parseVerificationHistory, keeping only each entry's tag_number.
     */
    private void parseTagNumbers(JsonParser parser) throws JsonParseException, IOException {
        // first token should be a START_ARRAY token
        AbiApplication.db.tagNumberDAO().deleteAll();
        // The table was cleared just above, so the reply's array fully replaces it.
        while (parser.nextToken() != JsonToken.END_ARRAY) {
            TagNumber tagNumber = new TagNumber();
            // Account comes from the session, not from the reply.
            tagNumber.setAccount(new SessionManager(mContext).getAccount());
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String label = parser.getCurrentName();
                parser.nextToken();
                if (label.equals(TAG_TAG_NUMBER)) {
                    tagNumber.setTag_number(parser.getText());
                }
            }
            AbiApplication.db.tagNumberDAO().addTagNumber(tagNumber);
        }

    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Users cannot dismiss it; only onPostExecute does.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(DIALOG_MSG);
        mProgressDialog.setTitle(DIALOG_TITLE);
        mProgressDialog.show();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Called after the dialog is gone, with "", an error message, or null.
        mCallback.onFetchFinish(result);
    }

    public interface OnFetchDataFinishCallback {
        public void onFetchFinish(String result);
    }
}
