/*
 * Collects a vehicle registration form (registration text, make and four Yes/No spinner answers),
 * checks it when submit is pressed, and posts it in the background as a nested "details" JSON
 * object under the session's employee number. onCreate builds one request reference from the
 * device ANDROID_ID plus the start time in milliseconds. The post and the sync-queue save both
 * receive that same reference. The company-owned answer controls the rented spinner, which is
 * enabled only when the answer is "No". Any non-empty error result puts the map in the sync queue,
 * and on every outcome the user is sent on to MainActivity.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

public class VehicleRegistrationActivity extends Activity implements
		android.view.View.OnClickListener {

	Spinner mCompanyOwnedSp;
	Spinner mVehicleTakeHomeSp;
	Spinner mVehicleRentedSp;
	Spinner mDeclarationSp;
	Button mSubmit;
	EditText mRegistration;
	EditText mMake;
	TextView mQ1no;
	/**
	 * Set once per activity instance in onCreate; HttpHelper.postJson and Utils.saveToSync both
	 * get this exact value.
	 */
	String requestRef = "";
	/**
	 * Holds the rented answer as it is sent, with the placeholder text replaced by an empty
	 * string.
	 */
	private String carRented = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle_registration);

		Date started = new Date();
		String android_id = Settings.Secure.getString(this.getApplication()
				.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Plain string concatenation of the ID and the epoch milliseconds, e.g. ID "abc123" and
		// getTime() 1234 give "abc1231234".
		requestRef = android_id + "" + started.getTime();
		mQ1no = (TextView) findViewById(R.id.vehicle_if_no_q1);
		mCompanyOwnedSp = (Spinner) findViewById(R.id.vehicle_company_owned_spinner);
		mRegistration = (EditText) findViewById(R.id.vehicle_registration_et_registration);
		mMake = (EditText) findViewById(R.id.vehicle_registration_et_make);
		mVehicleTakeHomeSp = (Spinner) findViewById(R.id.vehicle_take_home_spinner);
		mVehicleRentedSp = (Spinner) findViewById(R.id.vehicle_rented_spinner);
		mDeclarationSp = (Spinner) findViewById(R.id.vehicle_declaration_spinner);
		mSubmit = (Button) findViewById(R.id.vehicle_registration_btn_submit);

		// Index 0 is a placeholder, 1 is "Yes" and 2 is "No"; the position check in the listener
		// and the placeholder string comparison in doInBackground both depend on this order and
		// text.
		String[] spinnerChoices = { "Please select answer", "Yes", "No" };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, spinnerChoices);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mVehicleTakeHomeSp.setAdapter(adapter);
		// A single adapter instance is shared by all four spinners, so they all offer the same
		// three choices.
		mVehicleRentedSp.setAdapter(adapter);
		mCompanyOwnedSp.setAdapter(adapter);
		mDeclarationSp.setAdapter(adapter);

		mSubmit.setOnClickListener(this);
		mCompanyOwnedSp
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Position 2 is "No", and only that answer shows the follow-up label and
						// lets the rented question be answered.
						if (position == 2) {

							mQ1no.setVisibility(View.VISIBLE);
							mVehicleRentedSp.setEnabled(true);
						} else {
							mQ1no.setVisibility(View.GONE);
							mVehicleRentedSp.setEnabled(false);
							// Resets rented to the placeholder whenever company-owned is not "No",
							// so an earlier rented answer is not kept; doInBackground then sends
							// it as an empty string.
							mVehicleRentedSp.setSelection(0);
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
	}

	@Override
	public void onClick(View v) {
		// Nothing is posted unless isDataValid returns true; otherwise the screen stays as it is.
		if (isDataValid()) {
			new SubmitVehicleTask().execute();
		}
	}

	/**
	 * Each Validation call is its own statement, so all six run before the results are combined,
	 * even when an earlier one fails. The rented check also receives the company-owned spinner,
	 * pairing the two answers.
	 */
	private boolean isDataValid() {

		boolean registrationHasText = Validation.hasText(mRegistration, "");
		boolean makeHasText = Validation.hasText(mMake, "");
		boolean takeHomeValueSelected = Validation
				.valueSelected(mVehicleTakeHomeSp);
		boolean vehicleRentedValueSelected = Validation.valueSelected2(
				mCompanyOwnedSp, mVehicleRentedSp);

		boolean vehicleCompanyOwnedSelected = Validation
				.valueSelected(mCompanyOwnedSp);
		boolean vehicleDeclarationSelected = Validation
				.valueSelected(mDeclarationSp);

		return makeHasText && registrationHasText && takeHomeValueSelected
				&& vehicleCompanyOwnedSelected && vehicleDeclarationSelected
				&& vehicleRentedValueSelected;
	}

	/**
	 * Takes no arguments and publishes no progress. The result string is empty on success and
	 * otherwise holds a server error, a parse message or the network message.
	 */
	private class SubmitVehicleTask extends AsyncTask<String, String, String> {
		private ProgressDialog dialog;

		@Override
		protected String doInBackground(String... params) {
			Map<String, Object> map = new HashMap<String, Object>();
			SessionManager mgr = new SessionManager(getApplication());
			// The employee number from the current session goes at the top level of the map, and
			// the form fields are nested under "details".
			map.put("employee_nr", mgr.getSessionInfo().getEmployeeNumber());

			JSONObject details = new JSONObject();
			String methodName = "saveVehicleRegistration";

			carRented = mVehicleRentedSp.getSelectedItem().toString();
			if (carRented.equals("Please select answer")) {
				carRented = "";
			}

			String response = "";
			try {
				details.put("vehicle_registration", mRegistration.getText()
						.toString());
				details.put("vehicle_make", mMake.getText().toString());
				details.put("vehicle_taken_home", mVehicleTakeHomeSp
						.getSelectedItem().toString());
				details.put("vehicle_rented", carRented);
				details.put("vehicle_company_owned", mCompanyOwnedSp
						.getSelectedItem().toString());
				details.put("declaration", mDeclarationSp.getSelectedItem()
						.toString());
				map.put("details", details);
				// The raw response is parsed as JSON and replaced by what getError returns, and an
				// empty string counts as success. If the response is not valid JSON, the
				// JSONException message becomes the result.
				response = HttpHelper.postJson(methodName, map,
						getApplication(), requestRef);
				JSONObject jsonObj = new JSONObject(response);
				response = HttpHelper.getError(jsonObj);
			} catch (JSONException e) {
				e.printStackTrace();
				response = e.getMessage();

			}
			// A non-empty result of any kind saves the same map to the sync queue, with the same
			// method name and request reference, before connectivity is checked.
			if (!response.isEmpty()) {
				Utils.saveToSync(map, methodName, getApplication(), requestRef);
				ConnectivityManager connectionMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				final NetworkInfo networkInfo = connectionMgr
						.getActiveNetworkInfo();
				// When connected, the server or parse message is kept as the result.
				if ((networkInfo != null) && networkInfo.isConnected()) {

				} else {// no network: report it instead of the server error
					response = "No network connection.";
				}

			}

			return response;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (dialog != null) {
				dialog.dismiss();
			}
			// An empty result means success. Both branches start MainActivity and differ only in
			// the toast text.
			if (result.isEmpty()) {
				Toast.makeText(getApplication(),
						"Vehicle Registration Complete", Toast.LENGTH_LONG)
						.show();
				Intent main = new Intent(getApplication(), MainActivity.class);
				startActivity(main);

			} else {
				Toast.makeText(getApplication(),
						"ERROR! Data added to the sync queue",
						Toast.LENGTH_LONG).show();
				Intent main = new Intent(getApplication(), MainActivity.class);
				startActivity(main);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(VehicleRegistrationActivity.this);
			// Not cancelable, so the dialog stays up until onPostExecute dismisses it.
			dialog.setCancelable(false);
			dialog.setTitle("Vehicle Registration");
			dialog.setMessage("Sending data. Please wait...");
			dialog.show();
		}

	}
}
