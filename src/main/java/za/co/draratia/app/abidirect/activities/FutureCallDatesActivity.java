/*
 * Fetches an employee's future call dates from the server in the background and shows them in two
 * text views, one for entries typed ACM and one for entries typed MOT. onCreate starts the task.
 * onPreExecute shows a blocking progress dialog. doInBackground posts the request and parses the
 * reply into builders and string fields on the activity. onPostExecute either shows an error
 * dialog whose OK button opens CrmNewActivity, or writes the collected dates. onDestroy cancels
 * the task and dismisses its dialog.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.FutureCallDates;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class FutureCallDatesActivity extends Activity implements
		AdapterView.OnItemClickListener {
	/**
	 * Set to "No data found" when any entry has that type; onPostExecute then puts the empty-state
	 * text in both views, whatever dates were collected.
	 */
	String noData = "";
	/**
	 * Each ACM or MOT date is passed to setDate in turn, so after the loop this holds the last
	 * such date parsed.
	 */
	FutureCallDates mFutureCallDates = new FutureCallDates();
	public static final String ARG_POSITION = "position";
	public static final String ARG_TITLE = "title";

	TextView mAcmDatesTv;
	TextView mMotDatesTv;
	/**
	 * Written on the background thread and read in onPostExecute; an empty string means no dates
	 * of that type arrived.
	 */
	public String mAcmDatesStr = "";
	public String mMotDatesStr = "";
	String mDate;
	String mType;
	/**
	 * Accumulate one date per line; they are fields so the loop in doInBackground can fill them
	 * and copy them into the string fields.
	 */
	StringBuilder acmBuilder = new StringBuilder();
	StringBuilder motBuilder = new StringBuilder();
	/**
	 * Kept so onDestroy can cancel the task and close its progress dialog.
	 */
	FutureCallDatesTask mTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_future_call_dates);

		mAcmDatesTv = (TextView) findViewById(R.id.activity_future_call_dates_acm_tv);
		mMotDatesTv = (TextView) findViewById(R.id.activity_future_call_dates_mot_tv);

		mTask = new FutureCallDatesTask();
		mTask.execute();

	}

	@Override
	protected void onDestroy() {
		if (mTask != null) {
			// cancel(false) does not interrupt a request already running; AsyncTask then skips
			// onPostExecute. The dialog is dismissed here because that callback will not do it.
			mTask.cancel(false);
			if (mTask.dialog != null && mTask.dialog.isShowing())
				mTask.dialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	public class FutureCallDatesTask extends AsyncTask<String, String, String> {

		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(FutureCallDatesActivity.this);
			dialog.setTitle("Future Call Dates");
			// Not cancelable, so the dialog stays up until onPostExecute or onDestroy dismisses
			// it.
			dialog.setCancelable(false);
			dialog.setMessage("Retrieving data. Please wait...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			// An empty result means success; any non-empty text is treated as an error by
			// onPostExecute.
			String result = "";
			Map<String, Object> tmpParam = new HashMap<String, Object>();
			String URL = "getFutureCallDates";
			SessionManager sessionManager = new SessionManager(getApplication());
			Session session = sessionManager.getSessionInfo();
			JSONObject details = new JSONObject();

			// The employee number goes at the top level of the request, and the account is nested
			// under "details".
			tmpParam.put("employee_nr", session.getEmployeeNumber());
			try {
				details.put("account", sessionManager.getAccount());
				tmpParam.put("details", details);

				Date thedate = new Date();

				String android_id = Settings.Secure.getString(getApplication()
						.getContentResolver(), Settings.Secure.ANDROID_ID);
				// Device ANDROID_ID joined with the current epoch milliseconds, e.g. id "abc" at
				// time 1000 gives "abc1000"; passed as the last argument to postJson.
				String appdate = android_id + thedate.getTime();

				String results = HttpHelper.postJson(URL, tmpParam,
						FutureCallDatesActivity.this, appdate);
				JSONObject string = new JSONObject(results);

				// A top-level "error" key takes precedence. Otherwise HttpHelper.getError supplies
				// the error text, and the data is parsed only when that text is empty.
				if (string.has("error")) {
					result = string.getString("error");

				} else {

					result = HttpHelper.getError(string);

					if (result.isEmpty()) {
						JSONObject response = string.getJSONObject("response");
						JSONObject data = response.getJSONObject("data");

						JSONArray futureCallDatesArr = data
								.getJSONArray("future_call_dates");

						// Entries of any other type are ignored. Example: entries ACM d1, MOT d2,
						// ACM d3 give mAcmDatesStr "d1\nd3\n" and mMotDatesStr "d2\n".
						for (int y = 0; y < futureCallDatesArr.length(); y++) {

							JSONObject language_obj = futureCallDatesArr
									.getJSONObject(y);
							if (language_obj.getString("type").equals(
									"No data found")) {

								noData = "No data found";
							} else if (language_obj.getString("type").equals(
									"ACM")) {

								mFutureCallDates.setDate(language_obj
										.getString("date"));
								acmBuilder.append(language_obj
										.getString("date"));
								acmBuilder.append("\n");
							} else if (language_obj.getString("type").equals(
									"MOT")) {

								mFutureCallDates.setDate(language_obj
										.getString("date"));
								motBuilder.append(language_obj
										.getString("date"));
								motBuilder.append("\n");
							}

							// Refreshed after every entry, so the strings hold the dates parsed so
							// far even if a later entry throws JSONException.
							mAcmDatesStr = acmBuilder.toString();
							mMotDatesStr = motBuilder.toString();
						}

					}
				}

			} catch (JSONException e) {
				// A malformed reply, or a missing "response", "data" or "future_call_dates", ends
				// here, and the exception message becomes the error result.
				result = e.getMessage();
				e.printStackTrace();
			}

			// If there is an error and no network connection, report that
			// instead
			if (!result.isEmpty()) {
				// Checked only on error. A null active network or a disconnected one replaces the
				// message with the exact text that onPostExecute compares against.
				ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
				if (networkInfo == null
						|| (networkInfo != null && !networkInfo.isConnected())) {
					result = "No network connection.";
				}
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Closed before any alert is shown, so the two dialogs never overlap.
			if (dialog != null)
				dialog.dismiss();

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					FutureCallDatesActivity.this);
			// Both error branches open CrmNewActivity on OK; only the message differs between
			// them.
			if (!result.isEmpty()) {
				if (result.equals("No network connection.")) {
					alertDialog
							.setMessage("No internet access. Please recharge or change network.");
					alertDialog.setTitle("Error");
					alertDialog.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									Intent intent = new Intent(
											getApplication(),
											CrmNewActivity.class);

									startActivity(intent);
								}
							});
					alertDialog.show();
				} else {
					// Failed to connect to server.
					alertDialog
							.setMessage("Failed to connect to server. Please try again later.");
					alertDialog.setTitle("Error");
					alertDialog.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									Intent intent = new Intent(
											getApplication(),
											CrmNewActivity.class);

									startActivity(intent);
								}
							});
					alertDialog.show();
				}

				// Leaves the text views as they are on any error.
				return;
			}

			if (mAcmDatesStr.equals("")) {
				mAcmDatesTv.setText("No future call date(s) available");
			} else {
				mAcmDatesTv.setText(mAcmDatesStr);
			}

			if (mMotDatesStr.equals("")) {
				mMotDatesTv.setText("No future call date(s) available");
			} else {
				mMotDatesTv.setText(mMotDatesStr);
			}

			// Runs after the per-type setText calls, so the no-data flag overrides any dates
			// shown.
			if (noData.equals("No data found")) {
				mAcmDatesTv.setText("No future call date(s) available");
				mMotDatesTv.setText("No future call date(s) available");

			}

			if (result != null && result.length() > 0) {

				if (result.contains("cannot be converted")) {

				}

			} else {
				if (result.contains("No data found")) {
					alertDialog.setMessage("No data available.");
					alertDialog.setTitle("Info");
					alertDialog.setPositiveButton("OK", null);
					alertDialog.show();
				}
			}
		}

	}

}
