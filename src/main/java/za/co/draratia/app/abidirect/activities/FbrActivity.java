/*
 * Lets the user build a list of FBR products with quantities, kept in mFbrs and saved to the
 * session. Typing three or more characters queries products by a wildcard match and shows the
 * results in a popup. Picking a result opens a quantity form unless the product is already listed.
 * Accepting the form looks the product up in mProducts by description, adds a holder, and rebuilds
 * the row views. The list is saved on both next and back. Next then goes to MLP returns or to the
 * order summary, depending on the outlet and session.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

public class FbrActivity extends Activity implements TextView.OnEditorActionListener,
		AdapterView.OnItemClickListener, View.OnClickListener {

	private ViewGroup mContainer;
	/**
	 * Loaded from the session and changed in place by the row editors, remove buttons and
	 * addToCart. It is written back on next and back.
	 */
	private List<QuantifiableHolder> mFbrs;

	private EditText mSearchView;
	/**
	 * The outlet's full product list. addToCart takes its ProductLayer from here, so a chosen
	 * product must be present in it.
	 */
	private List<ProductLayer> mProducts;

	private RelativeLayout mPopupView;
	private TextView mPopupTitleView;
	private EditText mPopupQtyView;
	private Button mPopupAcceptBtn;
	public static final String ARG_FROM_SUMMARY = "from_summary";
	private boolean mIsFromSummary;
	private List<ProductLayer> searchedProducts;
	String productCode = "";
	/**
	 * One popup is reused for every search; showListMenu swaps its adapter and listener each time.
	 */
	ListPopupWindow popupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fbr);

		Bundle b = getIntent().getExtras();
		if (b != null && b.containsKey(ARG_FROM_SUMMARY)) {
			mIsFromSummary = b.getBoolean(ARG_FROM_SUMMARY);
		}

		this.mSearchView = (EditText) findViewById(R.id.fbr_atv_search);
		this.mSearchView.setOnEditorActionListener(this);

		SessionManager sm = new SessionManager(getActivity());
		mFbrs = sm.getFbrs();

		sm.getOutletInfo();

		searchedProducts = new ArrayList<>();

		this.mProducts = AbiApplication.db.productLayerTempDAO().getAllProductsForOutlet();
		productCode = "";

		popupWindow = new ListPopupWindow(this);

		mSearchView.addTextChangedListener(new TextChangedListener() {
			@Override
			public void onTextChanged(CharSequence s, EditText field) {
				// Example: "lag" queries "%lag%", a contains-match pattern. Under three
				// characters, including when the field is cleared after an add, the results are
				// emptied and the popup closed.
				if (s.length() >= 3) {
					searchedProducts = AbiApplication.db.productLayerTempDAO().getProductsByWildCard
							("%" + s.toString() + "%");
					showListMenu(mSearchView, searchedProducts);
				} else {
					searchedProducts.clear();
					popupWindow.dismiss();
				}

			}
		});

		mPopupView = (RelativeLayout) findViewById(R.id.fbr_add_form);
		mPopupTitleView = (TextView) findViewById(R.id.quantifiable_title);
		mPopupAcceptBtn = (Button) findViewById(R.id.quantifiable_accept_btn);
		mPopupAcceptBtn.setOnClickListener(this);

		mPopupQtyView = (EditText) findViewById(R.id.quantifiable_qty);
		mPopupQtyView.addTextChangedListener(new TextChangedListener(mPopupQtyView) {

			@Override
			public void onTextChanged(CharSequence s, EditText field) {
				// A blank or whitespace-only quantity disables the accept button, so addToCart
				// only sees some text, which it still parses.
				boolean isValid = s.toString().trim().length() > 0;
				field.setError(isValid ? null : "required");
				mPopupAcceptBtn.setEnabled(isValid);
			}
		});

		mContainer = (ViewGroup) findViewById(R.id.new_order_ll_container);
		createList();
	}

	private void showListMenu(View anchor, List<ProductLayer> list) {

		// Rows show each ProductLayer's toString text, restyled to full width, black, 12sp and
		// vertically centred.
		ArrayAdapter<ProductLayer> adapter = new ArrayAdapter<ProductLayer>(
				getActivity(), android.R.layout.simple_list_item_1, list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);

				TextView productDescrTv = (TextView) view.findViewById(android.R.id.text1);

				ViewGroup.LayoutParams params = productDescrTv.getLayoutParams();
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
				productDescrTv.setLayoutParams(params);
				productDescrTv.setGravity(Gravity.CENTER_VERTICAL);
				productDescrTv.setTextColor(Color.BLACK);
				productDescrTv.setTextSize(12);

				return view;
			}

		};

		popupWindow.setAnchorView(anchor);
		popupWindow.setAdapter(adapter);
		popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				// Handles a pick the same way as onItemClick and also closes the popup when the
				// quantity form opens.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						String product = ((TextView) view).getText().toString();
						// Takes the text after the first '=' and trims it. Example: "x = Lager"
						// gives "Lager". With no '=', indexOf returns -1, so the whole text is
						// used.
						String productName = product.substring(product.indexOf("=") + 1).trim();
						ProductLayer temp = new ProductLayer();
						temp.setDescription(productName);
						// Compares against a holder wrapping a ProductLayer that carries only the
						// description, so the duplicate check relies on how equality treats that
						// field.
						if (mFbrs.contains(new QuantifiableHolder(0, temp))) {
							mSearchView.setText("");
							Utils.hideSoftKeyboard(mSearchView);
							Toast.makeText(getActivity(), "Item already in the list.", Toast.LENGTH_SHORT).show();
						} else {
							mPopupTitleView.setText(productName);
							mPopupQtyView.setText("1");
							mPopupView.setVisibility(View.VISIBLE);

							popupWindow.dismiss();
						}
					}
				});
			}
		});

		// Dismissing first lets show() refresh an already open popup with the new adapter.
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		popupWindow.show();
	}

	private Context getActivity() {
		return this;
	}

	/**
	 * Rebuilds every row from mFbrs; addToCart calls it after each add.
	 */
	private void createList() {
		mContainer.removeAllViews();

		for (int i = 0; i < mFbrs.size(); i++) {
			final QuantifiableHolder holder = mFbrs.get(i);
			final View view = getLayoutInflater().inflate(
					R.layout.quantifiable_list_item, mContainer, false);

			TextView descr = (TextView) view
					.findViewById(R.id.quantifiable_ls_description);
			descr.setText(holder.getQuantifiable().getDescription());

			final EditText qty = (EditText) view
					.findViewById(R.id.quantifiable_ls_quantity);
			qty.setText(String.valueOf(holder.getQuantity()));
			qty.addTextChangedListener(new TextChangedListener(qty) {

				@Override
				public void onTextChanged(CharSequence s, EditText field) {
					// Only a non-empty, digits-only text updates the holder, so a blank field or a
					// '-' sign keeps the previous quantity.
					if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
						try {
							int value = Integer.parseInt(s.toString());
							holder.setQuantity(value);
						} catch (NumberFormatException e) {
							// Too large for an int; the last valid value is kept.
						}
					}
				}
			});

			view.findViewById(R.id.quantifiable_ls_remove_btn).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Removes by holder rather than by index, because earlier removals
							// shift indices and captured positions would go stale.
							mFbrs.remove(holder);
							mContainer.removeView(view);
						}
					}
			);
			mContainer.addView(view);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.fbr, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;
		int id = item.getItemId();

		if (id == android.R.id.home) {
			onBackPressed();
		} else if (id == R.id.action_next) {
			nextPage();
		} else {
			flag = super.onOptionsItemSelected(item);
		}
		return flag;
	}

	private void nextPage() {
		SessionManager sm = new SessionManager(this);

		try {
			sm.saveFbrs(mFbrs);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String mlp = sm.getOutletInfo().getMlp_indicator();
		// Goes to MLP returns only when returns have not been collected yet and the outlet's MLP
		// indicator has non-whitespace text; otherwise it goes straight to the summary.
		if (!sm.returnsCollected() && mlp != null && mlp.trim().length() > 0) {
			Intent i = new Intent(FbrActivity.this, MlpReturnsActivity.class);
			startActivity(i);
		} else {
			Intent i = new Intent(FbrActivity.this, OrderSummaryActivity.class);
			startActivity(i);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Same description extraction and duplicate check as the popup's click handler, but it
		// leaves the popup open.
		String product = ((TextView) view).getText().toString();
		String productName = product.substring(product.indexOf("=") + 1).trim();
		ProductLayer temp = new ProductLayer();
		temp.setDescription(productName);
		if (mFbrs.contains(new QuantifiableHolder(0, temp))) {
			mSearchView.setText("");
			Utils.hideSoftKeyboard(mSearchView);
			Toast.makeText(getActivity(), "Item already in the list.", Toast.LENGTH_SHORT).show();
		} else {
			mPopupTitleView.setText(productName);
			mPopupQtyView.setText("1");
			mPopupView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.quantifiable_accept_btn:
				addToCart();
				break;
		}
	}

	private void addToCart() {
		String productName = mPopupTitleView.getText().toString();
		String qty = mPopupQtyView.getText().toString();

		ProductLayer temp = new ProductLayer();
		temp.setDescription(productName);
		// The lookup uses a description-only ProductLayer, so it depends on equality matching that
		// description. The product must be present, because the index is used without a check.
		int location = mProducts.indexOf(temp);

		ProductLayer data = mProducts.get(location);
		int quantity;
		try {
			// Text that is not a number flags the field and returns, leaving the form open and
			// mFbrs unchanged.
			quantity = Integer.parseInt(qty);
		} catch (NumberFormatException e) {
			mPopupQtyView.setError("invalid");
			return;
		}
		QuantifiableHolder line = new QuantifiableHolder(quantity, data);

		mFbrs.add(line);
		createList();
		// Clearing the search text also fires its watcher, which empties the results and closes
		// the popup.
		mSearchView.setText("");
		mPopupView.setVisibility(View.GONE);
		searchedProducts.clear();
		Utils.hideSoftKeyboard(mSearchView);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the Done action is consumed, after hiding the keyboard; other actions fall back to
		// default handling.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			Utils.hideSoftKeyboard(v);
			return true;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		SessionManager sm = new SessionManager(FbrActivity.this);
		try {
			// Saving here means edits survive going back, where fast order capture instead forgets
			// the order.
			sm.saveFbrs(mFbrs);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.onBackPressed();
	}
}
