/*
 * Builds a stock-take screen where the user searches the outlet's products, picks one into an add
 * form with a quantity, or sends every text match to a multi-add activity. The chosen lines live
 * in the holder list returned by the host's getStocks(), not in this fragment. Search text of
 * three or more characters queries the DAO and shows the matches in a popup; picking one opens the
 * add form unless a line with the same description is already listed. Accepting the form or
 * returning from the multi-add activity appends holders to that list and rebuilds the rows with
 * createList. The host must implement OnStockTakeListener before onCreateView runs, because
 * history loading and row building read its list and outlet.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.OrderMultiAddActivity;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.StockTakeHistoryView;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

public class StockTakeFragment extends Fragment implements TextView.OnEditorActionListener, AdapterView.OnItemClickListener, View.OnClickListener
{

    /**
     * Set in onAttach and cleared in onDetach; its holder list is the only store of stock lines,
     * so the lines outlive any rebuild of this view.
     */
    private OnStockTakeListener   mListener;
    private EditText              mSearchView;
    /**
     * Full product list for the outlet, loaded on each onCreateView; addToCart resolves a
     * description back to a product here and displayMultiAddForm filters it by substring.
     */
    private List<ProductLayer>    mProducts;
    /**
     * Latest wildcard results; replaced on each query and cleared when the search text drops below
     * three characters.
     */
    private List<ProductLayer>    searchedProducts;
    private View                  mAddToCartView;
    private Button                mAddToCartAcceptBtn;
    private EditText              mAddToCartQty;
    private TextView              mAddToCartTitleView;
    private View                  mSearchBtn;
    /**
     * Matched in onActivityResult to recognise the multi-add result.
     */
    private static final int      MULTI_ADD_REQUEST = 2781;
    /**
     * Reused buffer, cleared and refilled on every multi-add request.
     */
    private ArrayList<ProductLayer>     mFilteredProducts;
    private ViewGroup             mContainer;

    ListPopupWindow popupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_stock_take, container, false);
        popupWindow = new ListPopupWindow(getActivity());
        mSearchView = (EditText) rootView.findViewById(R.id.stock_take_atv_search);

        searchedProducts = new ArrayList<>();
        mProducts = AbiApplication.db.productLayerTempDAO().getAllProductsForOutlet();
        new ArrayAdapter<ProductLayer>(getActivity(), android.R.layout.simple_list_item_1, mProducts)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                View view = super.getView(position, convertView, parent);
                TextView productDescrTv = (TextView) view.findViewById(android.R.id.text1);
                ViewGroup.LayoutParams params = productDescrTv.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                productDescrTv.setLayoutParams(params);
                productDescrTv.setGravity(Gravity.CENTER_VERTICAL);
                productDescrTv.setTextColor(Color.BLACK);
                productDescrTv.setTextSize(13);
                return view;

            }
        };

        mSearchView.addTextChangedListener(new TextChangedListener()
        {

            @Override
            public void onTextChanged(CharSequence s, EditText field)
            {

                // Fewer than three characters hides the popup instead of querying; "ca" hides it,
                // "cas" searches.
                if(s.length() >= 3) {
                    // The text is wrapped in % on both sides, the SQL wildcard for a match at any
                    // position, so "cas" becomes "%cas%".
                    searchedProducts = AbiApplication.db.productLayerTempDAO().getProductsByWildCard("%" + s.toString() + "%");
                    showListMenu(mSearchView, searchedProducts);
                } else {
                    searchedProducts.clear();
                    popupWindow.dismiss();
                }
            }

        });

        mAddToCartView = rootView.findViewById(R.id.stock_take_add_form);

        mAddToCartTitleView = (TextView) rootView.findViewById(R.id.stock_take_product_name);

        mAddToCartAcceptBtn = (Button) rootView.findViewById(R.id.stock_take_accept_btn);

        mAddToCartQty = (EditText) rootView.findViewById(R.id.stock_take_qty);

        mAddToCartQty.addTextChangedListener(new TextChangedListener(mAddToCartQty)
        {

            @Override
            public void onTextChanged(CharSequence s, EditText field)
            {
                boolean enable = false;

                // Whitespace-only input counts as empty, so "  " disables Accept just as "" does.
                if(s.toString().trim().length() > 0) {
                    enable = true;
                }
                mAddToCartAcceptBtn.setEnabled(enable);
                // Skips setting the error while the fragment is being removed.
                if(!isRemoving()) {
                    if(field != null) {
                        field.setError(enable ? null : "required");
                    }
                }

            }
        });

        mAddToCartAcceptBtn.setOnClickListener(this);

        mSearchBtn = rootView.findViewById(R.id.stock_take_btn_multi_add);

        mSearchBtn.setOnClickListener(this);

        mFilteredProducts = new ArrayList<>();

        mContainer = (ViewGroup) rootView.findViewById(R.id.stock_take_ll_container);

        // History is added to the shared list once per host; the listener's flag stops a recreated
        // view from appending the same history rows again.
        if(!mListener.isHistoryLoaded()) {

            loadHistory();

        }

        // Runs after loadHistory so history lines get rows on the first build.
        createList();
        return rootView;
    }

    /**
     * Builds a fresh adapter for the given list on each call and reattaches it to the one shared
     * popup, together with a click handler that fills the add form.
     */
    private void showListMenu(final View anchor, List<ProductLayer> list) {
        ArrayAdapter<ProductLayer> adapter = null;

        adapter = new ArrayAdapter<ProductLayer>(getActivity(), android.R.layout.simple_list_item_1, list){
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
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

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final String product = ((TextView) view).getText().toString();
                        // The description is the row text after the first "="; "123 = Lager" gives
                        // "Lager", and text with no "=" is kept whole because indexOf returns -1.
                        String productName = product.substring(product.indexOf("=") + 1).trim();
                        ProductLayer temp = new ProductLayer();
                        temp.setDescription(productName);
                        // contains relies on QuantifiableHolder equality against a probe that
                        // carries only the description, so a product already listed is refused.
                        if (mListener.getStocks().contains(new QuantifiableHolder(0, temp))) {
                            mSearchView.setText("");
                            Utils.hideSoftKeyboard(mSearchView);
                            Toast.makeText(getActivity(), "Item already in the list.", Toast.LENGTH_SHORT).show();
                        } else {
                            mAddToCartTitleView.setText(productName);
                            // The form opens with a default quantity of 1.
                            mAddToCartQty.setText("1");
                            mAddToCartView.setVisibility(View.VISIBLE);
                            popupWindow.dismiss();
                        }
                    }
                });

            }
        });

        // Dismissing first lets show() display the popup again with the new adapter.
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        popupWindow.show();
    }

    /**
     * Fills the shared list with one holder per history record, choosing the DAO query by whether
     * the outlet's mlp indicator is non-null and non-empty.
     */
    private void loadHistory() {
        List<StockTakeHistoryView> history = new ArrayList<>();

        if(mListener.getOutlet().getMlp_indicator() != null && !mListener.getOutlet().getMlp_indicator().isEmpty()) {

            history = AbiApplication.db.stockTakeHistoryViewDAO().getAllByAccountTrue(mListener.getOutlet().getAccount());

        }else {

            history = AbiApplication.db.stockTakeHistoryViewDAO().getAllByAccount(mListener.getOutlet().getAccount());

        }

        for(StockTakeHistoryView item : history) {

            // Only code and description come from the record; the two remaining fields are set to
            // 0.
            ProductLayer layer = new ProductLayer(item.getProductCode(),item.getDescription(),0L,0L);

            // Passes 0 and the recorded history quantity to the holder.
            QuantifiableHolder holder = new QuantifiableHolder(0,item.getQuantity(),layer);
            mListener.getStocks().add(holder);

        }

        // Set after adding, so a later onCreateView skips loadHistory.
        mListener.setHistoryLoaded();

    }

    private void createList()
    {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        mContainer.removeAllViews();
        for (int position = 0; position < mListener.getStocks().size(); position++) {
            final QuantifiableHolder holder = mListener.getStocks().get(position);
            // Each row's widgets and listeners capture its own holder, so edits and removals
            // affect only that line.
            final View view = getActivity().getLayoutInflater().inflate(R.layout.quantifiable_list_item, null, false);
            TextView descr = (TextView) view.findViewById(R.id.quantifiable_ls_description);
            descr.setText(holder.getQuantifiable().getDescription());
            EditText qty = (EditText) view.findViewById(R.id.quantifiable_ls_quantity);
            qty.setText(String.valueOf(holder.getQuantity()));

            TextView old = (TextView) view.findViewById(R.id.quantifiable_ls_old);
            // A positive old quantity is shown on a grey background; if the current quantity is
            // still 0 the field is left blank for a fresh count instead of showing "0".
            if(holder.getOldQuantity() > 0) {
                old.setText(String.valueOf(holder.getOldQuantity()));
                old.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
                if(holder.getQuantity() == 0) qty.setText("");
            }
            qty.addTextChangedListener(new TextChangedListener(qty)
            {

                @Override
                public void onTextChanged(CharSequence s, EditText field)
                {
                    // isDigitsOnly("") returns true, hence the length check; empty or non-digit
                    // text sets quantity 0.
                    if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString()))
                    {

                        int value;
                        try
                        {
                            // A digit-only value too large for an int, such as "99999999999",
                            // fails here and falls back to 0.
                            value = Integer.parseInt(s.toString());
                        }
                        catch (NumberFormatException e)
                        {
                            value = 0;
                        }
                        holder.setQuantity(value);
                    }
                    else
                    {
                        holder.setQuantity(0);
                    }
                }
            });
            view.findViewById(R.id.quantifiable_ls_remove_btn).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Removes the holder from the shared list and its row directly, without
                    // rebuilding the other rows.
                    mListener.getStocks().remove(holder);
                    mContainer.removeView(view);
                }
            });
            mContainer.addView(view);
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        boolean handled = false;
        // Only the Done action is handled; other actions return false so default handling
        // continues.
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            Utils.hideSoftKeyboard(v);
            handled = true;
        }
        return handled;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // A host that does not implement the interface fails here, with its own name in the
            // message.
            mListener = (OnStockTakeListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement OnStockTakeListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }

    /**
     * Same description parsing and duplicate check as the popup handler, but the popup is not
     * dismissed here.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id)
    {
        final String product = ((TextView) view).getText().toString();
        String productName = product.substring(product.indexOf("=") + 1).trim();
        ProductLayer temp = new ProductLayer();
        temp.setDescription(productName);
        if (mListener.getStocks().contains(new QuantifiableHolder(0, temp)))
        {
            mSearchView.setText("");
            Utils.hideSoftKeyboard(mSearchView);
            Toast.makeText(getActivity(), "Item already in the list.", Toast.LENGTH_SHORT).show();
        }
        else
        {
            mAddToCartTitleView.setText(productName);
            mAddToCartQty.setText("1");
            mAddToCartView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.stock_take_accept_btn:
            addToCart();
            break;
        case R.id.stock_take_btn_multi_add:
            // Multi-add needs search text; with none only a toast is shown.
            if (mSearchView.getText().length() > 0)
            {
                displayMultiAddForm();
            }
            else
            {
                Toast.makeText(getActivity(), "No text", Toast.LENGTH_LONG).show();
            }
            break;
        }

    }

    /**
     * Lowercases the search text in the UK locale, keeps every product whose lowercased toString
     * contains it, and either reports no matches or opens OrderMultiAddActivity with the matches
     * under "products".
     */
    private void displayMultiAddForm()
    {
        String searchTerm = mSearchView.getText().toString().toLowerCase(Locale.UK);

        mFilteredProducts.clear();
        for (ProductLayer l : mProducts)
        {
            if (l.toString().toLowerCase(Locale.UK).contains(searchTerm))
            {
                mFilteredProducts.add(l);
            }
        }
        if (mFilteredProducts.isEmpty())
        {
            Toast.makeText(getActivity(), String.format("No matches for %s", searchTerm), Toast.LENGTH_SHORT).show();
        }
        else
        {
            Intent intent = new Intent(getActivity(), OrderMultiAddActivity.class);
            intent.putParcelableArrayListExtra("products", mFilteredProducts);
            startActivityForResult(intent, MULTI_ADD_REQUEST);
        }
        // Runs on both branches, so the search text is cleared and the add form hidden whether or
        // not the activity starts.
        dismissAddProductForm();
    }

    private void dismissAddProductForm()
    {
        mSearchView.setText("");
        mAddToCartView.setVisibility(View.GONE);
        Utils.hideSoftKeyboard(mSearchView);
    }

    /**
     * Turns the add form into a stock line: finds the product by its description, parses the
     * quantity and appends only a positive amount before rebuilding the rows.
     */
    private void addToCart()
    {
        String qty = mAddToCartQty.getText().toString();
        String productName = mAddToCartTitleView.getText().toString();
        ProductLayer temp = new ProductLayer();
        temp.setDescription(productName);
        // indexOf relies on ProductLayer equality against a probe holding only the description; -1
        // means no product matched and the "retry" toast is shown.
        int location = mProducts.indexOf(temp);
        if (location >= 0)
        {
            ProductLayer data = mProducts.get(location);
            int amount = 0;
            try
            {
                // The text is trimmed first, so " 5 " parses as 5; a value that cannot be parsed
                // falls back to 0.
                amount = Integer.parseInt(qty.trim());
            }
            catch (NumberFormatException e)
            {
                amount = 0;
            }
            QuantifiableHolder line = new QuantifiableHolder(amount, data);
            // Zero or negative amounts are refused; "0" or "-3" shows "Item not added."
            if (line.getQuantity() > 0)
            {
                mListener.getStocks().add(line);
                createList();
            }
            else
            {
                Toast.makeText(getActivity(), "Item not added.", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(getActivity(), "Not added. Please retry.", Toast.LENGTH_SHORT).show();
        }
        // The form is reset after every outcome, so a failed add must be re-entered.
        dismissAddProductForm();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Pairs returned products with quantities by index and appends each holder not already
        // listed; repeats are skipped and reported by toast.
        if (requestCode == MULTI_ADD_REQUEST)
        {
            boolean hasDuplicates = false;
            if (resultCode == Activity.RESULT_OK)
            {
                ArrayList<ProductLayer> products = data.getParcelableArrayListExtra("products");
                ArrayList<Integer> qtys = data.getIntegerArrayListExtra("qtys");
                // When the two lists differ in size nothing is added and the rows are not rebuilt.
                if (products.size() == qtys.size())
                {
                    for (int pos = 0; pos < qtys.size(); pos++)
                    {
                        QuantifiableHolder holder = new QuantifiableHolder(qtys.get(pos), products.get(pos));
                        if(!mListener.getStocks().contains(holder)) {
                            mListener.getStocks().add(holder);
                        }else{
                            hasDuplicates = true;
                        }

                    }
                    createList();
                }
            }
            // The keyboard is hidden whatever the result code, including a cancelled activity.
            Utils.hideSoftKeyboard(mSearchView);
            if (hasDuplicates)
            {
                Toast.makeText(getActivity(), "Duplicates omited. Update quantities.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("New Stock Take");
    }

    /**
     * Contract the host activity must meet: it owns the stock list, supplies the outlet and keeps
     * the history-loaded flag across fragment instances.
     */
    public interface OnStockTakeListener
    {
        List<QuantifiableHolder> getStocks();

        Outlet getOutlet();

        boolean isHistoryLoaded();

        void setHistoryLoaded();
    }
}
