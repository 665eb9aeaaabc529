/*
 * Builds a list of products and quantities that lives in the host ProductsActivity's getFbrs list.
 * The user searches with an autocomplete over the outlet's products, picks one, confirms a
 * quantity in a popup (default 1), and the accept button adds a QuantifiableHolder and rebuilds
 * the rows. Each row edits its holder's quantity in place or removes it. The host must be a
 * ProductsActivity, because getActivityX casts to it, and it must implement
 * OnFrbInteractionListener, which onAttach enforces.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.ProductsActivity;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.dao.ProductExclusionUtil;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

public class FbrFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
		TextView.OnEditorActionListener {

    private static final String FRAGMENT_TITLE = "FBR";

    /**
     * Set in onAttach and cleared in onDetach, so onButtonPressed does nothing while the fragment
     * is detached.
     */
    private OnFrbInteractionListener mListener;

    private ViewGroup mContainer;
    private AutoCompleteTextView mSearchView;
    private RelativeLayout mPopupView;
    private TextView mPopupTitleView;
    private EditText mPopupQtyView;
    private Button mPopupAcceptBtn;
    /**
     * The same list backs the autocomplete and the description lookup in addToCart.
     */
    private List<ProductLayer> mProducts;

    public static FbrFragment newInstance() {

        return new FbrFragment();
    }

    public FbrFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_fbr_nolist, container, false);
		mSearchView = (AutoCompleteTextView) view.findViewById(R.id.fbr_atv_search);
		// Lets the Done key on the search field hide the keyboard through onEditorAction.
		mSearchView.setOnEditorActionListener(this);

		SessionManager sm = new SessionManager(getActivity());
		Outlet outlet = sm.getOutletInfo();
		// The same list feeds the autocomplete and the lookup in addToCart. It refills the temp
		// table, so that is cleared first, as the outlet hub's LoadExclusion does.
		AbiApplication.db.productLayerTempDAO().deleteAll();
		mProducts = ProductExclusionUtil.getAllByOutlet(outlet, getActivity());
		mSearchView.setAdapter(new ArrayAdapter<ProductLayer>
						   (getActivity(), android.R.layout.simple_list_item_1, mProducts));
		mSearchView.setOnItemClickListener(this);

        mPopupView = (RelativeLayout) view.findViewById(R.id.fbr_add_form);
        mPopupTitleView = (TextView) view.findViewById(R.id.quantifiable_title);
        mPopupAcceptBtn = (Button) view.findViewById(R.id.quantifiable_accept_btn);
        mPopupAcceptBtn.setOnClickListener(this);
        mPopupQtyView = (EditText) view.findViewById(R.id.quantifiable_qty);
        mPopupQtyView.addTextChangedListener(new TextChangedListener(mPopupQtyView) {

			@Override
			public void onTextChanged(CharSequence s, EditText field) {

				// Whitespace-only text counts as empty. For example, " " trims to length 0, which
				// marks the field "required" and disables the accept button.
				boolean enabled = s.toString().trim().length() > 0;
				field.setError(enabled ? null : "required");
                mPopupAcceptBtn.setEnabled(enabled);
			}
		});
		
		mContainer = (ViewGroup) view.findViewById(R.id.new_order_ll_container);
		createList();

		return view;
	}
	
	/**
	 * Clears every row and inflates a new one per holder in the activity's list. Each row's
	 * listeners hold its holder object, so edits and removals act on the shared list directly.
	 */
	private void createList() {

        mContainer.removeAllViews();
		for (int position  = 0; position < getActivityX().getFbrs().size(); position++) {
		    final QuantifiableHolder holder = getActivityX().getFbrs().get(position);
			// With a null parent, the row root's layout_ attributes are not applied, and addView
			// gives the row default parameters.
			final View view = getActivity().getLayoutInflater().inflate(
					R.layout.quantifiable_list_item, null, false);
			
			TextView descr = (TextView) view.findViewById(R.id.quantifiable_ls_description);
			descr.setText(holder.getQuantifiable().getDescription());
			
			EditText qty = (EditText) view.findViewById(R.id.quantifiable_ls_quantity);
			// Shows the holder's current quantity, so rebuilding the list keeps the edits already
			// made.
			qty.setText(String.valueOf(holder.getQuantity()));
			qty.addTextChangedListener(new TextChangedListener(qty) {

				@Override
				public void onTextChanged(CharSequence s, EditText field) {
					
					// Only all-digit text updates the holder; empty text keeps the previous
					// quantity. A digit string too long for an int also keeps the previous quantity.
					if (s.length() > 0
                        && TextUtils.isDigitsOnly(s.toString())) {
						
						try {
							final int value = Integer.parseInt(s.toString());
							holder.setQuantity(value);
						} catch (NumberFormatException e) {
							// Out of int range: keep the previous quantity.
						}
					}
				}
			});
			
			view.findViewById(R.id.quantifiable_ls_remove_btn).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Removes the holder from the shared list and drops only this row; the other
					// rows are not rebuilt.
					getActivityX().getFbrs().remove(holder);
					mContainer.removeView(view);
				}
			});
			
			mContainer.addView(view);
		}
	}
	
	
	private ProductsActivity getActivityX() {
		// Throws ClassCastException if the host is not a ProductsActivity.
		return (ProductsActivity) getActivity();
	}

    @Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Fails attachment with a message naming the host when it does not implement the
			// listener.
			mListener = (OnFrbInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFrbInteractionListener");
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Keeps the text after the first '=' and trims it, so "A = B" gives "B". Text with no '='
		// is kept whole, because indexOf returns -1 and the substring then starts at 0.
		final String product = ((TextView) view).getText().toString();
        final String productName = product.substring(product.indexOf("=") + 1).trim();
		final ProductLayer temp = new ProductLayer();
		temp.setDescription(productName);
		// Probes the list with a holder of quantity 0 whose product carries only the description.
		// A match clears the search and shows a toast instead of opening the popup.
		if (getActivityX().getFbrs().contains(
                new QuantifiableHolder(0, temp))) {

            mSearchView.setText("");
			Utils.hideSoftKeyboard(mSearchView);
			Toast.makeText(getActivity(), "Item already in the list.", Toast.LENGTH_SHORT).show();
		} else {

            mPopupTitleView.setText(productName);
            // Pre-fills a quantity of 1 so the user can accept at once.
            mPopupQtyView.setText("1");
            mPopupView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		//Fragment isNow on top
		getActivity().setTitle(FRAGMENT_TITLE);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// The title is set in both onStart and onResume, so it is restored whenever the fragment
		// becomes visible again.
		getActivity().setTitle(FRAGMENT_TITLE);
	}

	@Override
	public void onClick(View view) {

        // Only the popup's accept button is routed here; any other id does nothing.
        switch (view.getId()) {
        
	        case R.id.quantifiable_accept_btn:
                addToCart();
	            break;
        }	
	}
	
	private void addToCart() {
		
		final String productName = mPopupTitleView.getText().toString();
        final String qty = mPopupQtyView.getText().toString();

		final ProductLayer temp = new ProductLayer();
		temp.setDescription(productName);
		// The popup title must match a description in mProducts. Otherwise indexOf gives -1 and
		// the get call below throws.
		final int location = mProducts.indexOf(temp);
		final ProductLayer data = mProducts.get(location);
		
		final int quantity;
		try {
			// Non-numeric text, or a number beyond int range, shows "invalid" and returns with the
			// popup still open and nothing added. A leading minus sign, as in "-3", parses.
			quantity = Integer.parseInt(qty);
		} catch (NumberFormatException e) {
			mPopupQtyView.setError("invalid");
			return;
		}
		final QuantifiableHolder line = new QuantifiableHolder(quantity, data);
		getActivityX().getFbrs().add(line);
		// Rebuilds every row so the new line appears. The search and popup are reset only after a
		// successful add.
		createList();
		// reset
		mSearchView.setText("");
		mPopupView.setVisibility(View.GONE);
		Utils.hideSoftKeyboard(mSearchView);
	}

    public void onButtonPressed() {
        // Notifies the host that the FBR step is complete.
        if (mListener != null) {
            mListener.onFrbComplete();
        }
    }
    
	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		
		boolean handled = false;
		// Only the Done action is consumed. Other actions return false, so the system's default
		// handling still runs.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			
			Utils.hideSoftKeyboard(view);
			handled = true;
		}
		return handled;
	}

	/**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    @SuppressWarnings("UnusedDeclaration")
    public interface OnFrbInteractionListener {

        public void onFrbComplete();
    }

}
